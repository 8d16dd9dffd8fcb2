/*
 * Handles taps on rows of the new friends list. onItemClick boxes its arguments into an AspectJ
 * join point and passes a NewFriendItemClickClosure to ViewClickAop's around advice. When the
 * advice proceeds, onItemClickBody opens PSxx for the tapped friend. The friend is found through
 * the callback, which holds the activity and its mData.
 */
package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.my.PSxx;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NewFriendItemClickListener
  implements AdapterView.OnItemClickListener
{
  private static JoinPoint.StaticPart onItemClickPart;
  /**
   * Gives the listener its path to the activity and its current mData.
   */
  final NewFriendCallback callback;

  static
  {
    initJoinPointParts();
  }

  // Describes onItemClick for the ViewClickAop join point
  private static void initJoinPointParts()
  {
    // The source file named here is Message4Activity.java, not this class's own file.
    Factory factory = new Factory("Message4Activity.java", NewFriendItemClickListener.class);
    onItemClickPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemClick",
            "com.example.administrator.hlq.view.message.NewFriendItemClickListener",
            "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 76);
  }
  
  NewFriendItemClickListener(NewFriendCallback callback)
  {
    this.callback = callback;
  }
  
  // Routes the item click through ViewClickAop, which runs onItemClickBody
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    try
    {
      JoinPoint point = Factory.makeJP(onItemClickPart, this, this,
          new Object[] { adapterView, view, Conversions.intObject(position), Conversions.longObject(id) });
      ViewClickAop aop = ViewClickAop.aspectOf();
      // The order {listener, adapterView, view, position, id, join point} must match
      // NewFriendItemClickClosure's casts.
      Object[] args = { this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), point };
      aop.aroundOnItemClick(new NewFriendItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // This lets checked throwables from the advice leave onItemClick, which cannot declare them.
      throw rethrow(throwable);
    }
  }

  static final void onItemClickBody(NewFriendItemClickListener listener, AdapterView<?> adapterView, View view, int position, long id, JoinPoint point){
    Intent intent = new Intent(listener.callback.activity, PSxx.class);
    // Position indexes the same mData the adapter was built from. The "" prefix makes the uid
    // extra a String.
    intent.putExtra("uid", "" + listener.callback.activity.mData.get(position).getUid());
    listener.callback.activity.startActivity(intent);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so any Throwable is thrown without a throws clause.
    throw (T) thrown;
  }
}

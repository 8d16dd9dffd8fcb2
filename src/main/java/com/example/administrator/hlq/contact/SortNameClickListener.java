package com.example.administrator.hlq.contact;

import android.view.View;
import android.widget.Toast;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Name click listener. The click goes through ViewClickAop.aroundOnClick, which controls whether
 * the toast body runs.
 */
class SortNameClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint;
   final SortAdapter adapter;
   final int position;

   static {
      initJoinPoints();
   }

   SortNameClickListener(SortAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("SortAdapter.java", SortNameClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.SortNameClickListener", "android.view.View", "view", "", "void"), 105);
   }

   static final void onClick_aroundBody0(SortNameClickListener listener, View view, JoinPoint joinPoint) {
      // Duration 0 is Toast.LENGTH_SHORT. The name is read from the list at click time, using the
      // position captured at bind.
      Toast.makeText(listener.adapter.mContext, ((SortModel)listener.adapter.mData.get(listener.position)).getName(), 0).show();
   }

   // Routes the click through the ViewClickAop aspect
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         ViewClickAop aspect = ViewClickAop.aspectOf();
         // This order must match the indexes that the closure's run casts.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundOnClick(new SortNameClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Carries an item click from ViewClickAop's around advice to
 * NewFriendItemClickListener.onItemClickBody. The run method ignores its args and takes six values
 * from state in the order onItemClick stored them.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewFriendItemClickClosure
  extends AroundClosure
{
  public NewFriendItemClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    Object[] values = new Object[6];
    values[0] = state[0];
    values[1] = state[1];
    values[2] = state[2];
    values[3] = state[3];
    values[4] = state[4];
    values[5] = state[5];
    // Conversions.intValue and longValue unbox the stored position and id back to primitives.
    NewFriendItemClickListener.onItemClickBody((NewFriendItemClickListener)values[0], (AdapterView<?>)values[1], (View)values[2], Conversions.intValue(values[3]), Conversions.longValue(values[4]), (JoinPoint)values[5]);
    return null;
  }
}

/*
 * Carries a click back from ViewClickAop's around advice to Message3Activity.onClickBody. The run
 * method ignores its args, takes {activity, view, join point} from state in onClick's order, and
 * casts each one.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Message3ActivityClickClosure
  extends AroundClosure
{
  public Message3ActivityClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    Object[] values = new Object[3];
    values[0] = state[0];
    values[1] = state[1];
    values[2] = state[2];
    Message3Activity.onClickBody((Message3Activity)values[0], (View)values[1], (JoinPoint)values[2]);
    return null;
  }
}

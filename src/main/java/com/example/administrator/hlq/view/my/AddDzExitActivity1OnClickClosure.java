package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddDzExitActivity1OnClickClosure extends AroundClosure
{
  /**
   * state is the activity, the clicked view and the join point, as built in onClick.
   */
  public AddDzExitActivity1OnClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Unpacks them for handleClick, and nothing is returned.
    AddDzExitActivity1.handleClick((AddDzExitActivity1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}

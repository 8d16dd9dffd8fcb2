package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the onClick arguments into ViewClickAop's around advice. The state holds the activity
 * (AddDzActivity or MySFRZ), the view and the join point.
 */
public class OnClickClosure extends AroundClosure{
  public OnClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Ignores args and uses the state captured in onClick: activity, view, join point.
    if (state[0] instanceof MySFRZ) {
        MySFRZ.onClickAround((MySFRZ)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
    AddDzActivity.onClick_aroundBody0((AddDzActivity) state[0], (View) state[1],(JoinPoint) state[2]);
    return null;
  }
}

package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries listener, view and join point into ViewClickAop. run unpacks them and calls the
 * selection toggle.
 */
public class SortShareAdapter$3$AjcClosure1 extends AroundClosure {
  public SortShareAdapter$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SortShareAdapter$3.onClick_aroundBody0((SortShareAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

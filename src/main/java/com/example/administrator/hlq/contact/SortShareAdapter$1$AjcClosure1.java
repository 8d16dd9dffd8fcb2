package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries listener, view and join point into ViewClickAop. run unpacks them and calls the real
 * click body.
 */
public class SortShareAdapter$1$AjcClosure1 extends AroundClosure {
  public SortShareAdapter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SortShareAdapter$1.onClick_aroundBody0((SortShareAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

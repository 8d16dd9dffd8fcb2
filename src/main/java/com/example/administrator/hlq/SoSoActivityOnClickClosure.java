/*
 * Holds the activity, clicked view and join point of a click, so the around advice can run the
 * real onClick body through run().
 */
package com.example.administrator.hlq;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SoSoActivityOnClickClosure extends AroundClosure {
  public SoSoActivityOnClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SoSoActivity.onClick_aroundBody0((SoSoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

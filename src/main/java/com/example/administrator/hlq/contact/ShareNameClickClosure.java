/*
 * Wraps a contact-name click as an AspectJ around-closure: run unpacks the listener, view and join
 * point from state and calls the listener's static click body.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareNameClickClosure extends AroundClosure {
  public ShareNameClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ShareNameClickListener.onClick_aroundBody0((ShareNameClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

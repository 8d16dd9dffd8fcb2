/*
 * Wraps a contact-selection click as an AspectJ around-closure: run unpacks the listener, view and
 * join point from state and calls ShareSelectClickListener's static click body.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareSelectClickClosure extends AroundClosure {
  public ShareSelectClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ShareSelectClickListener.onClick_aroundBody0((ShareSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

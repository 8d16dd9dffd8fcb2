/*
 * Wraps a share-row click as an AspectJ around-closure: run unpacks the listener, view and join
 * point held in state and calls the listener's static click body.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareItemClickClosure extends AroundClosure {
  public ShareItemClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ShareItemClickListener.onClick_aroundBody0((ShareItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

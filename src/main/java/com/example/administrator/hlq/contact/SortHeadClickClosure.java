/*
 * Lets an around advice resume the head click: run unpacks the state as listener, clicked view and
 * join point, then calls SortHeadClickListener.onClick_aroundBody0 and returns null.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SortHeadClickClosure extends AroundClosure {
   public SortHeadClickClosure(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      SortHeadClickListener.onClick_aroundBody0((SortHeadClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}

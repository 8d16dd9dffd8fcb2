/*
 * Carries the listener, the view and the join point so the click logic can run later. run ignores
 * its argument, calls onClick_aroundBody0 with the stored state, and returns null because onClick
 * returns nothing.
 */
package com.example.administrator.hlq.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiClickClosure extends AroundClosure {
    public MultiClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MultiClickListener.onClick_aroundBody0((MultiClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

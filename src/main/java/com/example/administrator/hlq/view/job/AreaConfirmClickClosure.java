/*
 * Keeps the district confirm listener, the clicked view and the join point in its state array, and
 * calls AreaConfirmClickListener.doOnClick when the click advice proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AreaConfirmClickClosure extends AroundClosure {
    public AreaConfirmClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AreaConfirmClickListener.doOnClick((AreaConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Keeps the pay confirm listener, the clicked view and the join point, and calls
 * PriceConfirmClickListener.doOnClick when the click advice proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PriceConfirmClickClosure extends AroundClosure {
    public PriceConfirmClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PriceConfirmClickListener.doOnClick((PriceConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

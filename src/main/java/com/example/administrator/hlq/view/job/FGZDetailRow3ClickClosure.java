/*
 * Stores a FGZDetailRow3ClickListener, the clicked view and a join point, and on run hands that
 * stored state to FGZDetailRow3ClickListener.onClick_aroundBody0, returning null.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: FGZActivity.java */
public class FGZDetailRow3ClickClosure extends AroundClosure {
    public FGZDetailRow3ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FGZDetailRow3ClickListener.onClick_aroundBody0((FGZDetailRow3ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Stores a FGZDetailRow2ClickListener, the clicked view and a join point, and on run hands that
 * stored state to FGZDetailRow2ClickListener.onClick_aroundBody0, returning null.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: FGZActivity.java */
public class FGZDetailRow2ClickClosure extends AroundClosure {
    public FGZDetailRow2ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FGZDetailRow2ClickListener.onClick_aroundBody0((FGZDetailRow2ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Stores the activity, the clicked view and the join point, and when the aspect calls run it
 * passes them on to FGZActivity.onClick_aroundBody0.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: FGZActivity.java */
public class FGZActivityOnClickClosure extends AroundClosure {
    public FGZActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored; only the stored state is used, and run always returns
        // null.
        FGZActivity.onClick_aroundBody0((FGZActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

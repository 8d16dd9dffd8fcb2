package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: FGZActivity.java */
public class FGZActivity$3$AjcClosure1 extends AroundClosure {
    public FGZActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks state in stored order (listener, view, join point), runs the body and returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FGZActivity$3.onClick_aroundBody0((FGZActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

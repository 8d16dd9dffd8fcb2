package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* compiled from: FGZActivity.java */
public class FGZActivity$1$AjcClosure1 extends AroundClosure {
    public FGZActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Reads state in the order onClick stored it (listener, view, join point), runs the body and
     * returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FGZActivity$1.onClick_aroundBody0((FGZActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

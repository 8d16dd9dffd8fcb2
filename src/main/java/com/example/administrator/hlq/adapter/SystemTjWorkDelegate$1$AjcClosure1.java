package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemTjWorkDelegate$1$AjcClosure1 extends AroundClosure {
    public SystemTjWorkDelegate$1$AjcClosure1(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // The indexes must match the args array built in SystemTjWorkDelegate$1.onClick: listener
        // at 0, view at 1, join point at 2.
        SystemTjWorkDelegate$1.onClick_aroundBody0((SystemTjWorkDelegate$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

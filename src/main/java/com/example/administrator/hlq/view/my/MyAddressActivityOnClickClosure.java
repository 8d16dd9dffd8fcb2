package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure holding {activity, view, join point}. run unpacks them by index and calls
 * handleClick, returning null because onClick is void.
 */
public class MyAddressActivityOnClickClosure extends AroundClosure {
    public MyAddressActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        MyAddressActivity thiz = (MyAddressActivity)state[0];

        View view = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        MyAddressActivity.handleClick(thiz, view, joinPoint);
        return null;
    }
}

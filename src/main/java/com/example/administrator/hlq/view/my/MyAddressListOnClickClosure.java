package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure holding {list, view, join point}. run unpacks them by index and calls
 * handleClick.
 */
public class MyAddressListOnClickClosure extends AroundClosure {
    public MyAddressListOnClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        MyAddressList thiz = (MyAddressList) state[0];

        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        MyAddressList.handleClick(thiz, view, joinPoint);
        return null;
    }
}

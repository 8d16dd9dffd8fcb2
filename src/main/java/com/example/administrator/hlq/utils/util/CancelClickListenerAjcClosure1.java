/*
 * Holds the listener, clicked view and join point as AroundClosure state, and when run passes them
 * in that order to CancelClickListener.onClickBody, always returning null.
 */
package com.example.administrator.hlq.utils.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickListenerAjcClosure1 extends AroundClosure {
    public CancelClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelClickListener.onClickBody((CancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

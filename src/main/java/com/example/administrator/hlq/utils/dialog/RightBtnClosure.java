/*
 * Holds a right-button tap as a deferred call: run ignores its args and passes the listener, view
 * and JoinPoint captured at construction to RightBtnClickListener.onClickBody.
 */
package com.example.administrator.hlq.utils.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightBtnClosure extends AroundClosure {
    public RightBtnClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RightBtnClickListener.onClickBody((RightBtnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

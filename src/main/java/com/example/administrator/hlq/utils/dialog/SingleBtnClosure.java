/*
 * Holds a single-button tap as a deferred call: run ignores its args and passes the listener, view
 * and JoinPoint captured at construction to SingleBtnClickListener.onClickBody.
 */
package com.example.administrator.hlq.utils.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SingleBtnClosure extends AroundClosure {
    public SingleBtnClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SingleBtnClickListener.onClickBody((SingleBtnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

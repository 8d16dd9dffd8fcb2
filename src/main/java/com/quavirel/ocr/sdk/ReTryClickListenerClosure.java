/*
 * Lets the click aspect go on to the real click handling: run ignores its argument and calls
 * ReTryClickListener.onClickBody with the listener, view and join point stored when it was built.
 */
package com.quavirel.ocr.sdk;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReTryClickListenerClosure extends AroundClosure {
    public ReTryClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ReTryClickListener.onClickBody((ReTryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

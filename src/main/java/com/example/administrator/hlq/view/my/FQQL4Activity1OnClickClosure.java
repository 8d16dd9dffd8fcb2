/*
 * Carries the activity, clicked view and join point as state; when the advice proceeds, run passes
 * them to onClickBody, ignores its own args and returns null.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FQQL4Activity1OnClickClosure extends AroundClosure {
    public FQQL4Activity1OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FQQL4Activity1.onClickBody((FQQL4Activity1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Carries the activity, clicked view and join point as state; when the advice proceeds, run passes
 * them to onClickBody, ignores its own args and returns null.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FQQL2Activity1OnClickClosure extends AroundClosure {
    public FQQL2Activity1OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FQQL2Activity1.onClickBody((FQQL2Activity1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

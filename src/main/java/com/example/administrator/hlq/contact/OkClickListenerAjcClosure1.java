/*
 * Around-advice closure: when the advice proceeds, run passes the listener, view and join point
 * stored in its state array to handleClick.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickListenerAjcClosure1 extends AroundClosure {
    public OkClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OkClickListener.handleClick((OkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

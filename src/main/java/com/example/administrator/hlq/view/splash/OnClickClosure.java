/*
 * An around-closure that the click advice runs to go on with LoginScream4's real click handling,
 * unpacking the activity, view and join point from its state array in that order.
 */
package com.example.administrator.hlq.view.splash;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginScream4.onClick_aroundBody0((LoginScream4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

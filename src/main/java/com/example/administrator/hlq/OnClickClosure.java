/*
 * The closure the click aspect runs to proceed: run unpacks the activity, view and join point from
 * state and calls GZXQActivity.onClickBody.
 */
package com.example.administrator.hlq;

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
        GZXQActivity.onClickBody((GZXQActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

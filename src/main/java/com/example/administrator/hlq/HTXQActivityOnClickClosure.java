/*
 * Holds the activity, clicked view and join point for ViewClickAop; run unpacks state in that
 * order and calls HTXQActivity.onClickAroundBody, returning null.
 */
package com.example.administrator.hlq;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HTXQActivityOnClickClosure extends AroundClosure {
    public HTXQActivityOnClickClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HTXQActivity.onClickAroundBody((HTXQActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Carries the activity, clicked view and join point as state; when the advice proceeds, run passes
 * them to onClickBody, ignores its own args and returns null.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GYQListActivityOnClickClosure extends AroundClosure {
    public GYQListActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GYQListActivity.onClickBody((GYQListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

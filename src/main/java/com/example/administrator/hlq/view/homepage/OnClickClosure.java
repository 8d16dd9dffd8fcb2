/*
 * Passes control from the around advice back to HD1Activity.handleOnClick, unpacking the activity,
 * view and join point that onClick stored in that order; args is ignored and null is returned.
 */
package com.example.administrator.hlq.view.homepage;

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
        HD1Activity.handleOnClick((HD1Activity) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

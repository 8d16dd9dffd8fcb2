/*
 * Carries the activity, clicked view and join point for an onClick call; run casts them back from
 * the stored state and calls ListWork.onClickBody, returning null because the body is void.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListWorkClickClosure extends AroundClosure {
    public ListWorkClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ListWork.onClickBody((ListWork) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

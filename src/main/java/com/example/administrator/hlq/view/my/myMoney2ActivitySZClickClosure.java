/*
 * Adapts a management-screen click to AspectJ's AroundClosure. Its state array holds the activity,
 * view and join point in that order, and run unpacks them into myMoney2ActivitySZ.onClickBody.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class myMoney2ActivitySZClickClosure extends AroundClosure {
    public myMoney2ActivitySZClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        myMoney2ActivitySZ.onClickBody((myMoney2ActivitySZ) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

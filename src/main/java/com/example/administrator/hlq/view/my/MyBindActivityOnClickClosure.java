/*
 * Around-advice closure for MyBindActivity clicks that unpacks the activity, the view and the join
 * point from its state array and calls MyBindActivity.handleClick.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyBindActivityOnClickClosure extends AroundClosure {
    public MyBindActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyBindActivity.handleClick((MyBindActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

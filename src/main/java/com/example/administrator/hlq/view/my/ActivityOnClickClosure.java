/*
 * Wraps a pending activity click as an AspectJ around-closure. Its run method unpacks the stored
 * activity, view and join point, passes them to MyMakeMoneyActivity.handleClick and returns null.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityOnClickClosure extends AroundClosure {
    public ActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object [] state = (Object[]) this.state;
        MyMakeMoneyActivity.handleClick((MyMakeMoneyActivity) state[0],(View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

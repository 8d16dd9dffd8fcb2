package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MySFRZ.onClickAround when the aspect proceeds. The state holds the activity, the view and
 * the join point.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        MySFRZ.onClickAround((MySFRZ)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}

package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyMoneyActivityOnClickClosure extends AroundClosure {
    public MyMoneyActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state layout {activity, view, join point} comes from MyMoneyActivity.onClick. It
        // returns null because onClick is void.
        Object[] state = ((Object[]) this.state);
        MyMoneyActivity.onClick_aroundBody0((MyMoneyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

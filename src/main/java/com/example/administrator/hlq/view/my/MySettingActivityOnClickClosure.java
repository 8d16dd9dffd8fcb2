package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MySettingActivityOnClickClosure extends AroundClosure {
    public MySettingActivityOnClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and calls the activity's switch with the state built in onClick: activity,
     * view, join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        MySettingActivity.onClick_aroundBody0((MySettingActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

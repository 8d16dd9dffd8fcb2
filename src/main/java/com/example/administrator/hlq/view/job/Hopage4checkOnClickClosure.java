/*
 * Holds one click's activity, view and join point, and runs Hopage4check.onClick_aroundBody0 when
 * ViewClickAop proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Hopage4checkOnClickClosure extends AroundClosure {
    public Hopage4checkOnClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Uses the constructor's state, not its argument, casting indexes 0 to 2 back; returns null
     * for the void onClick.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        Hopage4check.onClick_aroundBody0((Hopage4check) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

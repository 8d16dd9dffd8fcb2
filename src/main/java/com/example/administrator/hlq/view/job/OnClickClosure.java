/*
 * Keeps the activity, the clicked view and the join point, and calls Hopage5check.doOnClick when
 * the click advice proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        Hopage5check.doOnClick((Hopage5check) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

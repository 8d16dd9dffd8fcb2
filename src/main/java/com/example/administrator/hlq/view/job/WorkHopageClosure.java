/*
 * An AroundClosure for Work_Hopage's onClick. It unpacks the activity, view and join point from
 * state by position and calls handleClick. It ignores args and returns null.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// runs Work_Hopage's click body when the aspect proceeds
public class WorkHopageClosure extends AroundClosure {
    public WorkHopageClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Work_Hopage.handleClick((Work_Hopage) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

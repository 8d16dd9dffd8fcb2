/*
 * An AroundClosure for GzxqClickListenerTwo. Its state array holds the listener, view and join
 * point, and run passes them to handleClick. run ignores its args parameter and returns null.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// runs GzxqClickListenerTwo's click body when the aspect proceeds
public class GzxqClickListenerTwoClosure extends AroundClosure {
    public GzxqClickListenerTwoClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GzxqClickListenerTwo.handleClick((GzxqClickListenerTwo) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

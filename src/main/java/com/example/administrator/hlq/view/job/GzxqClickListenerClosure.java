/*
 * An AroundClosure that holds the listener, view and join point in its state array. run passes
 * them to GzxqClickListener.handleClick, ignores args and returns null because onClick is void.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// runs GzxqClickListener's click body when the aspect proceeds
public class GzxqClickListenerClosure extends AroundClosure {
    public GzxqClickListenerClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GzxqClickListener.handleClick((GzxqClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

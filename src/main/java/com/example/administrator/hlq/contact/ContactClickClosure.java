package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the real click body when the around advice proceeds.
 */
public class ContactClickClosure extends AroundClosure {
    public ContactClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the state captured when the closure was built, in the order listener, view, join
        // point. The args passed in are not used.
        Object[] state = this.state;
        ContactClickListener.handleClick((ContactClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

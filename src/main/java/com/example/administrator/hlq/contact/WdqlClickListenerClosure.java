package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click state [listener, view, join point] so the aspect can proceed into the click
 * body.
 */
public class WdqlClickListenerClosure extends AroundClosure {
    public WdqlClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        // Index order must match the array built in WdqlClickListener.onClick.
        Object[] state = this.state;
        WdqlClickListener.onClickBody((WdqlClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

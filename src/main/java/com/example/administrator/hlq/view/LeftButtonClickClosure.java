/*
 * AspectJ around closure for a left-button click: run takes the listener, the clicked view and the
 * join point from state, in that order, and invokes the listener's original click body.
 */
package com.example.administrator.hlq.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftButtonClickClosure extends AroundClosure {
    public LeftButtonClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LeftButtonClickListener.onClick_aroundBody0((LeftButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

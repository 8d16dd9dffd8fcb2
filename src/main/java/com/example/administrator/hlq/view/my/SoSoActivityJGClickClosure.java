/*
 * Adapts a click to AspectJ's AroundClosure. Its state array holds the activity, view and join
 * point in that order, and run unpacks them into SoSoActivityJG.onClickBody, ignoring its own args
 * parameter.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SoSoActivityJGClickClosure extends AroundClosure {
    public SoSoActivityJGClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SoSoActivityJG.onClickBody((SoSoActivityJG) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

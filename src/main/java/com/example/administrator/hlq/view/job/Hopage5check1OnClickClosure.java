/*
 * Around-advice closure for Hopage5check1's click: it keeps the activity, view and join point it
 * was given, and run passes them to Hopage5check1.onClick_aroundBody0.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Hopage5check1OnClickClosure extends AroundClosure {
    public Hopage5check1OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Hopage5check1.onClick_aroundBody0((Hopage5check1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

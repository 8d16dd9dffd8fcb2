/*
 * Keeps the position confirm listener, the clicked view and the join point, and calls
 * KeywordConfirmClickListener.doOnClick when the click advice proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeywordConfirmClickClosure extends AroundClosure {
    public KeywordConfirmClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        KeywordConfirmClickListener.doOnClick((KeywordConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

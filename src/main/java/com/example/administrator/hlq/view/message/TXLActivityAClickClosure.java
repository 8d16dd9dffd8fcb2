/*
 * Holds the activity, the clicked view and the join point that TXLActivityA.onClick packs; when
 * the advice runs it, run unpacks them in that order and calls TXLActivityA.handleClick, returning
 * null.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TXLActivityAClickClosure extends AroundClosure {
    public TXLActivityAClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TXLActivityA.handleClick((TXLActivityA) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Packages a click listener, its clicked view and the join point, so the click advice can later
 * run the listener's click body by calling run.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] closureState = this.state;
        ItemClickListener.onClickBody((ItemClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);

    return null;
    }
}

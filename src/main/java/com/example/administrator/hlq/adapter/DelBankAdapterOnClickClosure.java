/*
 * AroundClosure that reads the adapter, the clicked view and the join point from its state array,
 * in the order DelBankAdapter.onClick stores them, and runs the click body. It ignores run's own
 * args and returns null, since onClick is void.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelBankAdapterOnClickClosure extends AroundClosure {
    public DelBankAdapterOnClickClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        DelBankAdapter adapter = (DelBankAdapter) state[0];
        View view = (View) state[1];
        JoinPoint point = (JoinPoint) state[2];
        DelBankAdapter.onClick_aroundBody0(adapter, view, point);
        return null;
    }
}

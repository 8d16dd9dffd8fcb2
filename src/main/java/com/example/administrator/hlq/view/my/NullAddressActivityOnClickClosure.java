package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NullAddressActivityOnClickClosure extends AroundClosure {
    public NullAddressActivityOnClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and replays the state captured in onClick: activity, view, join point, in that
     * order.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        NullAddressActivity.onClick_aroundBody0((NullAddressActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

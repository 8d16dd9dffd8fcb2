package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserProtocolClickClosure extends AroundClosure {
    public UserProtocolClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and replays the state captured in onClick: listener, view, join point, in that
     * order.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserProtocolClickListener.onClick_aroundBody0((UserProtocolClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

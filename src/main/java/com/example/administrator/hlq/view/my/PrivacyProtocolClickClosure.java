package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacyProtocolClickClosure extends AroundClosure {
    public PrivacyProtocolClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and replays the state captured in onClick: listener, view, join point, in that
     * order.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivacyProtocolClickListener.onClick_aroundBody0((PrivacyProtocolClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }
    @Override public Object run(Object[] args) {
        // Layout is {adapter, view, join point}, as packed by MsgNewFriendAdapter.onClick.
        Object[] state = (Object[]) this.state;
        MsgNewFriendAdapter.onClick_aroundBody0((MsgNewFriendAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

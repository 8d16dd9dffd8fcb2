package com.example.administrator.hlq.adapter;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the click body when the aspect proceeds, by the adapter in its state.
 * FangKeAdapter: index 2 is the row position and index 3 is the label (calls addFriend).
 * MsgNewFriendAdapter: layout is {adapter, view, join point}, as packed by MsgNewFriendAdapter.onClick.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof MsgNewFriendAdapter) {
            MsgNewFriendAdapter.onClick_aroundBody0((MsgNewFriendAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
            return null;
        }
        FangKeAdapter adapter = (FangKeAdapter)state[0];
        adapter.addFriend(Conversions.intValue(state[2]),(TextView)state[3]);
        return null;
    }
}

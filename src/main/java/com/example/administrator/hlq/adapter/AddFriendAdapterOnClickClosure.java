/*
 * Wraps one add-friend click for ViewClickAop. The state array holds the adapter, the clicked view
 * and the join point, and run unpacks them in that order to call
 * AddFriendAdapter.onClick_aroundBody0.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFriendAdapterOnClickClosure extends AroundClosure {

    public AddFriendAdapterOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddFriendAdapter adapter = (AddFriendAdapter) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        AddFriendAdapter.onClick_aroundBody0(adapter, view, joinPoint);
        // Returns null because the wrapped click body returns nothing.
        return null;
    }
}

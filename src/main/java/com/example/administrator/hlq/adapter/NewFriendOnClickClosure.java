/*
 * An AroundClosure holding the adapter, the tapped view and the join point. run ignores its
 * argument array, casts the stored state by index into NewFriendAdapter.onClickBody, and returns
 * null.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewFriendOnClickClosure extends AroundClosure {
    public NewFriendOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] itemView) {
        Object[] obj = this.state;
        NewFriendAdapter.onClickBody((NewFriendAdapter) obj[0],(View)obj[1],(JoinPoint)obj[2]);
        return null;
    }
}

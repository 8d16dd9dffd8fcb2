/*
 * An AroundClosure whose stored state holds the adapter, the tapped view and the join point. run
 * ignores its argument array, calls NoWorkFriendAdapter.onClickBody with that state, and returns
 * null.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoWorkFriendOnClickClosure extends AroundClosure {
    public NoWorkFriendOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] itemView) {
        Object[] obj = this.state;
        NoWorkFriendAdapter.onClickBody((NoWorkFriendAdapter) obj[0],(View)obj[1],(JoinPoint)obj[2]);

        return null;
    }
}

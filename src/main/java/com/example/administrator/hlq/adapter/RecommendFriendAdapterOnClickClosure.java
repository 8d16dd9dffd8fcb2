/*
 * Carries one RecommendFriendAdapter click into AspectJ's around-advice flow: run unpacks the
 * stored adapter, view and join point and calls onClick_aroundBody0, returning null because
 * onClick is void.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendFriendAdapterOnClickClosure extends AroundClosure {
    public RecommendFriendAdapterOnClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        RecommendFriendAdapter.onClick_aroundBody0((RecommendFriendAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class AddFriendActivityOnClickClosure extends AroundClosure {
	public AddFriendActivityOnClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks state in the order AddFriendActivity.onClick packed it: activity, view, join point.
	 * The args parameter is not read.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		AddFriendActivity.onClick_aroundBody0((AddFriendActivity)state[0], (View) state[1], (JoinPoint)state[2]);
		return null;
	}
}

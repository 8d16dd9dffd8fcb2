package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindCardClickClosure extends AroundClosure {
	public BindCardClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks the state in the order onClick packed it: listener, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		BindCardClickListener.handleClick((BindCardClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}

package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyMoney1ActivityOnClickClosure extends AroundClosure {
	public MyMoney1ActivityOnClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks the state in the order onClick packed it: activity, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		MyMoney1Activity.handleClick((MyMoney1Activity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}

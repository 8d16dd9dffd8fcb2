package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyMoney1Activity$2$1$OnClickClosure extends AroundClosure {
	public MyMoney1Activity$2$1$OnClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks the state in the order onClick packed it: listener, view, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		MyMoney1Activity$2$1.handleClick((MyMoney1Activity$2$1)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}

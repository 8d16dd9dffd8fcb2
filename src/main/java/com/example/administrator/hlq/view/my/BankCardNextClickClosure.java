package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class BankCardNextClickClosure extends AroundClosure {
	public BankCardNextClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks state in the order BankCardNextClickListener.onClick packed it: listener, view, join
	 * point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		BankCardNextClickListener.onClick_aroundBody0((BankCardNextClickListener)state[0], (View) state[1], (JoinPoint)state[2]);
		return null;
	}
}

package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class AffirmBankCardActivity$1$AjcClosure1 extends AroundClosure {
	public AffirmBankCardActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks state in the order AffirmBankCardActivity$1.onClick packed it: listener, view, join
	 * point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		AffirmBankCardActivity$1.onClick_aroundBody0((AffirmBankCardActivity$1)state[0], (View) state[1], (JoinPoint)state[2]);
		return null;
	}
}

/*
 * Closure given to the aspect's onClick advice: run ignores its own args, unpacks the saved
 * activity, view and join point, and calls ListWorkm.onClickBody.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListWorkmOnClickClosure extends AroundClosure {
	public ListWorkmOnClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ListWorkm.onClickBody((ListWorkm) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

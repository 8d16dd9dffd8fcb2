/*
 * Closure that lets the around advice run the Cancel click body.
 */
package com.example.administrator.hlq.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCancelClickClosure extends AroundClosure {
	public OnCancelClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		// run ignores its args and unpacks the state array built in onClick, in the order
		// listener, view, join point.
		Object[] state = (Object[])this.state;
		ProtocolDialogFragment.OnCancelClickListener.onClickBody((ProtocolDialogFragment.OnCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}

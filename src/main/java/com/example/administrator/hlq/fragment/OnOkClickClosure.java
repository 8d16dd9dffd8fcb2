/*
 * Closure that lets the around advice run the Ok click body.
 */
package com.example.administrator.hlq.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnOkClickClosure extends AroundClosure {
	public OnOkClickClosure(Object[] state){
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		// run ignores its args and unpacks the state array built in onClick, in the order
		// listener, view, join point.
		Object[] state = (Object[])this.state;
		ProtocolDialogFragment.OnOkClickListener.onClickBody((ProtocolDialogFragment.OnOkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}

}

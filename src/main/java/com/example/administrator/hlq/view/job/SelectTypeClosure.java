/*
 * Closure given to the aspect for a SelectTypeListener click: run unpacks the six saved values,
 * unboxes the position and id, and calls SelectTypeListener.onItemClickBody.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SelectTypeClosure extends AroundClosure {
	public SelectTypeClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The values come from the constructor array, not from run's own args, and run returns
		// null because the body returns nothing.
		Object[] state = this.state;
		SelectTypeListener.onItemClickBody((SelectTypeListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
		return null;
	}
}

package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class SearchResultItemClickClosure extends AroundClosure {
	public SearchResultItemClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks state in packing order. Position and id were boxed for the Object[] and are unboxed
	 * back to int and long through Conversions.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SearchResultItemClickListener.onItemClick_aroundBody0((SearchResultItemClickListener)state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
		return null;
	}
}

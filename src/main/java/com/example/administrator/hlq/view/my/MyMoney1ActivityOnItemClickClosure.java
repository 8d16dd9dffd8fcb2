package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyMoney1ActivityOnItemClickClosure extends AroundClosure {
	public MyMoney1ActivityOnItemClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Unpacks the state in the order onItemClick packed it. Indexes 3 and 4 hold the boxed int
	 * position and long id.
	 */
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		MyMoney1Activity.handleItemClick((MyMoney1Activity)state[0],(AdapterView<?>)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(JoinPoint)state[5]);
		return null;
	}
}

/*
 * Closure that the ViewClickAop around advice runs to carry out the cancel button's real click
 * body, unpacking listener, view and join point from its state.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DateTimeCancelClickClosure extends AroundClosure { 
public DateTimeCancelClickClosure(Object[] args) { super(args); } 
public Object run(Object[] args) { 
Object[] state = (Object[]) this.state; 
DateTimeCancelClickListener.onClickImpl((DateTimeCancelClickListener)state[0],(View)state[1],(JoinPoint)state[2]); 
return null; 
} 
}

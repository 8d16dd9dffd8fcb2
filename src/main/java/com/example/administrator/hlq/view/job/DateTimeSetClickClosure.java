/*
 * Closure that the ViewClickAop around advice runs to carry out the set button's real click body,
 * passing listener, view and join point from state.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DateTimeSetClickClosure extends AroundClosure { 
public DateTimeSetClickClosure(Object[] args) { super(args); } 
public Object run(Object[] args) { 
Object[] state = (Object[]) this.state; 
DateTimeSetClickListener.onClickImpl((DateTimeSetClickListener)state[0],(View)state[1],(JoinPoint)state[2]); 
return null; 
} 
}

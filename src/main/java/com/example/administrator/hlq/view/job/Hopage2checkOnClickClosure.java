/*
 * Closure that the ViewClickAop around advice runs for the Hopage2check activity's own clicks,
 * calling Hopage2check.onClickImpl with activity, view and join point.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Hopage2checkOnClickClosure extends AroundClosure { 
public Hopage2checkOnClickClosure(Object[] args) { super(args); } 
public Object run(Object[] args) { 
Object[] state = (Object[]) this.state; 
Hopage2check.onClickImpl((Hopage2check)state[0],(View)state[1],(JoinPoint)state[2]); 
return null; 
} 
}

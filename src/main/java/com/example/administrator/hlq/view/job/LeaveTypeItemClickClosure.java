/*
 * Closure that the around advice runs for a leave-type row click. Position and id travel boxed in
 * the state array and are unboxed with Conversions before onItemClickImpl is called.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LeaveTypeItemClickClosure extends AroundClosure { 
public LeaveTypeItemClickClosure(Object[] args) { super(args); } 
public Object run(Object[] args) { 
Object[] state = (Object[]) this.state; 
LeaveTypeItemClickListener.onItemClickImpl((LeaveTypeItemClickListener)state[0],(AdapterView)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(JoinPoint)state[5]); 
return null; 
} 
}

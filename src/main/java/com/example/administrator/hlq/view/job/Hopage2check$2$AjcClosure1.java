package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Hopage2check$2$AjcClosure1 extends AroundClosure { 
public Hopage2check$2$AjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { 
Object[] state = (Object[]) this.state; 
Hopage2check$2.onClickImpl((Hopage2check$2)state[0],(View)state[1],(JoinPoint)state[2]); 
return null; 
} 
}

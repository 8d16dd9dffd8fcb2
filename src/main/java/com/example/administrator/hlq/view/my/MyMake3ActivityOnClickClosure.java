package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its own argument and uses the constructor array, in the order onClick packed it.
 */
public class MyMake3ActivityOnClickClosure extends AroundClosure { public MyMake3ActivityOnClickClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[]) this.state; MyMake3Activity.onClick_aroundBody0((MyMake3Activity) state[0], (View) state[1], (JoinPoint) state[2]); return null; }}

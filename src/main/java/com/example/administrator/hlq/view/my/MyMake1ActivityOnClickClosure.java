package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its own argument and uses the constructor array, indexed as onClick packed it.
 */
public class MyMake1ActivityOnClickClosure extends AroundClosure { public MyMake1ActivityOnClickClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[]) this.state; MyMake1Activity.onClick_aroundBody0((MyMake1Activity) state[0], (View) state[1], (JoinPoint) state[2]); return null; }}

package com.example.administrator.hlq.view.job;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the activity, the clicked view and the join point in the order onClick packs them, then
 * runs the click body.
 */
public class ListCityActivityOnClickClosure extends AroundClosure { public ListCityActivityOnClickClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state;ListCityActivity.onClick_aroundBody0((ListCityActivity)state[0], (View)state[1], (JoinPoint)state[2]);return null; }
}

/*
 * Holds the activity, clicked view and join point passed from ActivityViewPager.onClick and, when
 * run, hands them in that order to ActivityViewPager.handleViewClick.
 */
package com.example.administrator.hlq.view.splash;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityViewPagerClickClosure extends AroundClosure {

    public ActivityViewPagerClickClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        ActivityViewPager.handleViewClick((ActivityViewPager) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;}
    
}

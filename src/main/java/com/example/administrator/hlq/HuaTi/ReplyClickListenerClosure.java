/*
 * Lets the ViewClickAop around advice continue a reply click: run reads the listener, view and
 * join point from the array given at construction and calls ReplyClickListener.handleClick.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyClickListenerClosure extends AroundClosure {

    public ReplyClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] objArr = this.state;
        // The constructor's array is used, not run's argument.
        ReplyClickListener.handleClick((ReplyClickListener) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}

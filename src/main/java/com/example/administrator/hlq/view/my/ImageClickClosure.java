/*
 * Around closure that keeps the listener, view and join point, ignores the arguments passed to
 * run, and calls ImageClickListener.onClickAround with the kept values.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickClosure extends AroundClosure {
    public ImageClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] args = this.state;
        ImageClickListener.onClickAround((ImageClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
        return null;
    }
}

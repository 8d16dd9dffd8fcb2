/*
 * Closure for the camera button click. run pulls the listener, the view and the join point from
 * state, in the order onClick packed them, and calls OpenCameraListener.handleClick.
 */
package com.example.administrator.hlq.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenCameraClosure extends AroundClosure
{
    public OpenCameraClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        OpenCameraListener.handleClick((OpenCameraListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

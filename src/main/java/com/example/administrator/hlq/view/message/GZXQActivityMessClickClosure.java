/*
 * Lets ViewClickAop's advice run GZXQActivityMess.onClickBody: the constructor keeps the activity,
 * view and join point array as state, and run casts those, ignoring its own args.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GZXQActivityMessClickClosure extends AroundClosure {
    public GZXQActivityMessClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GZXQActivityMess.onClickBody((GZXQActivityMess)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

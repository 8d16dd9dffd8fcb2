package com.example.administrator.hlq;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HTXQ2ActivityOnClickClosure extends AroundClosure {
    public HTXQ2ActivityOnClickClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        // state holds {activity, view, point} in the order onClick builds it; run's own args are
        // ignored.
        Object[] state = this.state;
        HTXQ2Activity.onClickAroundBody((HTXQ2Activity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

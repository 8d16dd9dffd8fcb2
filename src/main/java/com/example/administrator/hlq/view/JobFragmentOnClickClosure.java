/*
 * Holds the fragment, the clicked view and the join point, so ViewClickAop's around advice can run
 * the fragment's click switch through run.
 */
package com.example.administrator.hlq.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JobFragmentOnClickClosure extends AroundClosure {
    public JobFragmentOnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JobFragment.onClick_aroundBody0((JobFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Packs an item click's fragment, list, row view, boxed position and id, and join point, so
 * ViewClickAop's around advice can run the fragment's list handler through run.
 */
package com.example.administrator.hlq.view;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JobFragmentItemClickClosure extends AroundClosure {
    public JobFragmentItemClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JobFragment.onItemClick_aroundBody2((JobFragment) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}

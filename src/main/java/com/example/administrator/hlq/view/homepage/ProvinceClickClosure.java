/*
 * Passes control from the around advice back to ProvinceClickListener.handleItemClick. run ignores
 * args and unpacks the listener, adapter view, row view, boxed position, boxed id and join point
 * that onItemClick stored in that order. It unboxes the numbers with Conversions and returns null.
 */
package com.example.administrator.hlq.view.homepage;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProvinceClickClosure extends AroundClosure {
    public ProvinceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProvinceClickListener.handleItemClick((ProvinceClickListener) state[0],
                (AdapterView) state[1],
                (View) state[2],
                Conversions.intValue(state[3]),
                Conversions.longValue(state[4]),
                (JoinPoint) state[5]);
        return null;
    }
}

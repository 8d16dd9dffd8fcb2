/*
 * Holds the city list listener, the adapter view, the row view, the boxed position and id, and the
 * join point, and unboxes them to call CityItemClickListener.doOnItemClick when the item-click
 * advice proceeds.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CityItemClickClosure extends AroundClosure {
    public CityItemClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CityItemClickListener.doOnItemClick((CityItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}

/*
 * Around-advice closure for Hopage5check2's item click. It holds the six values built in
 * onItemClick; run unboxes position and id back to int and long and calls
 * Hopage5check2.onItemClick_aroundBody0.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class Hopage5check2OnItemClickClosure extends AroundClosure {
    public Hopage5check2OnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is not used; only the stored state is read, so its order must match
        // the array built in onItemClick.
        Hopage5check2.onItemClick_aroundBody0((Hopage5check2) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}

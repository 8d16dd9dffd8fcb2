/*
 * Wraps the saved arguments of a second-list item click so the click aspect can run the real
 * handler later: run unpacks the six stored values, unboxes position and id, and calls
 * ListItemClickListener.onItemClickBody.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ListItemClickClosure extends AroundClosure {
    public ListItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ListItemClickListener.onItemClickBody((ListItemClickListener) state[0], (AdapterView<?>) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}

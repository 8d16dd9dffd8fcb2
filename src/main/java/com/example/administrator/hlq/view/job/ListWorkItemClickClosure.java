/*
 * Holds the arguments of a list1 item click for the aspect: run reads the six stored values,
 * unboxes position and id with Conversions, and calls ListWorkItemClickListener.onItemClickBody,
 * returning null since that body returns nothing.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ListWorkItemClickClosure extends AroundClosure {
    public ListWorkItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ListWorkItemClickListener.onItemClickBody((ListWorkItemClickListener) state[0], (AdapterView<?>) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}

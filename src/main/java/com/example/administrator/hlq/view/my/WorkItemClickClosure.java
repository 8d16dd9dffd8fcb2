/*
 * Around-closure for a job-list item click. Its run method unpacks the listener, the adapter view,
 * the item view, the position and id (unboxed through Conversions) and the join point, then calls
 * WorkItemClickListener.onItemClickAround.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class WorkItemClickClosure extends AroundClosure {
    public WorkItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        WorkItemClickListener.onItemClickAround((WorkItemClickListener)state[0],(AdapterView)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(JoinPoint)state[5]);
        return null;
    }
}

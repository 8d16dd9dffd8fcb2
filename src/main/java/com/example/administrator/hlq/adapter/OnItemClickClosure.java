/*
 * Resumes an ExpandCateAdapter grid tap once the aspect proceeds: run unpacks the state array
 * packed in onItemClick and calls onItemClickAroundBody with the group from index 5, then parent,
 * view, position, id and join point.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnItemClickClosure extends AroundClosure {
    public OnItemClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ExpandCateAdapter adapter = (ExpandCateAdapter)state[0];
        adapter.onItemClickAroundBody(Conversions.intValue(state[5]),(AdapterView<?>)state[1],(View)state[2],Conversions.intValue(state[3]),Conversions.longValue(state[4]),(JoinPoint)state[6]);
        return null;
    }
}

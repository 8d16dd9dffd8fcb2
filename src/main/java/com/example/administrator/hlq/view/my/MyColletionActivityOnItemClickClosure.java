/*
 * Around-advice closure for MyColletionActivity item clicks. It unpacks its state array, unboxing
 * the position and row id with Conversions, and calls MyColletionActivity.handleItemClick.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyColletionActivityOnItemClickClosure extends AroundClosure {
    public MyColletionActivityOnItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes 3 and 4 hold the boxed int and long that onItemClick stored, and they are
        // unboxed back to primitives here.
        MyColletionActivity.handleItemClick((MyColletionActivity) state[0], (AdapterView<?>) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}

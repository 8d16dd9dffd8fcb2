/*
 * Holds one list click's arguments in its state array and, when ViewClickAop's around advice runs
 * it, unpacks them and calls CallerLastActivity.performItemClick.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class   CallerLastItemClickClosure extends AroundClosure {
    public CallerLastItemClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // The layout is fixed by onItemClick: activity, adapter view, view, boxed position, boxed
        // id, join point.
        Object[] state = (Object[]) this.state;

        // Runs the original item click handler with the arguments stored in state
        CallerLastActivity.performItemClick((CallerLastActivity) state[0], (AdapterView)state[1],(View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}

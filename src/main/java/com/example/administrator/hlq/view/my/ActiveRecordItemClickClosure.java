package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ActiveRecordItemClickClosure extends AroundClosure {
    public ActiveRecordItemClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Indexes follow the args array in onItemClick: listener, parent, view, boxed position, boxed
     * id, join point. Slots 3 and 4 are unboxed back to int and long.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActiveRecordItemClickListener.onItemClick_aroundBody0((ActiveRecordItemClickListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}

package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure for item clicks. It unboxes position and id from state slots 3 and 4 back
 * to int and long before calling handleItemClick.
 */
public class MyAddressListItemClickClosure extends AroundClosure {
    public MyAddressListItemClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        MyAddressListItemClickListener thiz = (MyAddressListItemClickListener) state[0];

        AdapterView parent = (AdapterView) state[1];
        View view = (View) state[2];
        int position = Conversions.intValue(state[3]);
        long id = Conversions.longValue(state[4]);

        JoinPoint joinPoint = (JoinPoint) state[5];
        MyAddressListItemClickListener.handleItemClick(thiz, parent, view, position, id, joinPoint);
        return null;
    }
}

package com.example.administrator.hlq.adapter;

import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Calls addFriend when the aspect proceeds. Index 1 is the row position and index 2 is the label.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FangKeAdapter adapter = (FangKeAdapter)state[0];
        adapter.addFriend(Conversions.intValue(state[1]),(TextView)state[2]);
        return null;
    }
}

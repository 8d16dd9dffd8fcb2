/*
 * Item click listener for the leave-type list that sends each row click through
 * ViewClickAop.aroundOnItemClick before acting. onItemClick boxes position and id into a join
 * point and a LeaveTypeItemClickClosure. If the advice runs the closure, onItemClickImpl copies
 * the row's label into the leavetype field, stores the matching category id in outer.cateId, and
 * hides sele and bg.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LeaveTypeItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart onItemClickPoint = null;
    final Hopage2check outer;

    static {
        initJoinPoints();
    }

    // Static join point describing onItemClick for the ViewClickAop advice
    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage2check.java", LeaveTypeItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.LeaveTypeItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 436);
    }

    LeaveTypeItemClickListener(Hopage2check activity) {
        this.outer = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Position and id are boxed with Conversions because the join point and the closure
            // state are Object arrays.
            JoinPoint point = Factory.makeJP(onItemClickPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The closure reads this array by fixed index: listener, parent, view, position, id,
            // join point. Reordering it breaks the casts there.
            Object[] state = new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), point};
            aop.aroundOnItemClick((new LeaveTypeItemClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onItemClickImpl(LeaveTypeItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint point) {
        // The label comes from the clicked row's view, not from leaveTypes, so the row layout must
        // contain R.id.tvleave. Otherwise tv is null and the next line throws.
        TextView tv = view.findViewById(R.id.tvleave);
        String leave = tv.getText().toString();
        listener.outer.leavetype.setText(leave);
        // Position indexes leaveTypes directly, which assumes the adapter's rows are in the same
        // order as that list, one to one.
        listener.outer.cateId = listener.outer.leaveTypes.get(position).getId();
        // Both views are hidden once a type is chosen, which closes the selection view.
        listener.outer.sele.setVisibility(View.GONE);
        listener.outer.bg.setVisibility(View.GONE);
    }

    // Rethrows any throwable from the advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on the first-level job type list. A tap goes through a join point, a
 * WorkTypeItemClickClosure and ViewClickAop's item-click advice to doOnItemClick. doOnItemClick
 * takes the tapped type's id from myBeanList, highlights the row and requests that type's
 * positions with workTypeNext. No filter is stored here; the keyword is set only when a position
 * is confirmed.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class WorkTypeItemClickListener implements AdapterView.OnItemClickListener {
    final Hopage5check activity;

    WorkTypeItemClickListener(Hopage5check activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new WorkTypeItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", WorkTypeItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.WorkTypeItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 558);
    }

    static final void doOnItemClick(WorkTypeItemClickListener En, AdapterView parent, View view, int position,
                                    long id, JoinPoint j) {
        // myBeanList holds job types here because workType refilled it when the position header
        // was tapped; position indexes that list.
        String id1 = En.activity.myBeanList.get(position).getId();
        En.activity.adapterCity1.setCurrentItem(position);
        // Fills listcity with the positions of this type. The confirm button is bound only after a
        // position is tapped.
        En.activity.workTypeNext(id1);
    }

    private static JoinPoint.StaticPart onItemClickPoint;

    static {
        initJoinPoints();
    }
    /**
     * Rethrows unchanged, letting checked throwables from the advice leave onItemClick without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }
}

/*
 * Opens the company check screen for a tapped row of the activity's job list. onItemClick packs
 * its arguments into a join point and a closure and hands them to ViewClickAop.aroundOnItemClick,
 * and running that closure leads to onItemClickAround.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.HopageCheck;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class WorkItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The activity whose overlay views and mData list the click handler reads directly.
     */
    final MyMakeMoneyActivity activity;

    WorkItemClickListener(MyMakeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击经由 ViewClickAop 切面分发到 onItemClickAround
        try {
            // Position and id are boxed with Conversions so that they fit the Object[] of
            // join-point arguments.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{ parent,  view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            aop.aroundOnItemClick(new WorkItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    private static JoinPoint.StaticPart onItemClickJoinPoint;
    /**
     * Hides the overlay and starts HopageCheck with "companyId" set to the id of mData at the
     * tapped position, as a string; position 0 with id 12 sends "12". It relies on adapter rows
     * following mData order.
     */
    static final void onItemClickAround(WorkItemClickListener listener,AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint){
        listener.activity.bg.setVisibility(View.GONE);
        listener.activity.sele.setVisibility(View.GONE);

        // The intent is built from the application context, but it is started from the activity,
        // so it opens in the activity's task.
        Intent intent=new Intent(listener.activity.getApplicationContext(),HopageCheck.class);
        intent.putExtra("companyId",listener.activity.mData.get(position).getId()+"");
        listener.activity.startActivity(intent);

    }
    private static void initJoinPoints() {
        // Builds the static description of the onItemClick execution once, in the static
        // initializer, for reuse on every click.
        Factory factory = new Factory("MyMakeMoneyActivity.java", WorkItemClickListener.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.WorkItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 199);

    }

    static {
        initJoinPoints();
    }

    /**
     * The same erased-cast rethrow as in the activity, used to let checked throwables leave
     * onItemClick undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package com.example.administrator.hlq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.message.Message8Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Team list click listener; every click passes through ViewClickAop's around advice before the
 * body runs.
 */
class TeamItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickJoinPoint = null;
    final MyQLActivity activity;

    static {
        initJoinPoints();
    }

    TeamItemClickListener(MyQLActivity myQLActivity) {
        this.activity = myQLActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyQLActivity.java", TeamItemClickListener.class);
        // Built once per class and reused for every click; the strings describe the real
        // onItemClick method.
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.TeamItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 58);
    }

    /**
     * Click body: opens Message8Activity with the tapped team's id under the key "account".
     */
    static final void onItemClick_aroundBody0(TeamItemClickListener listener, AdapterView<?> adapterView, View view, int i, long j, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, Message8Activity.class);
        // Reads list when clicked, so position i must index a row of the latest query result.
        intent.putExtra("account", listener.activity.list.get(i).getId());
        listener.activity.startActivity(intent);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            // Arguments are boxed in the same order as the method signature.
            JoinPoint makeJP = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new TeamItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(j), makeJP}).linkClosureAndJoinPoint(69648);
            // If the advice does not proceed, the body never runs and the click is dropped.
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast is erased, so any Throwable is thrown as is, without wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.example.administrator.hlq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.my.SoSoActivityJG;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * History grid click listener; every click passes through ViewClickAop's around advice before the
 * body runs.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickJoinPoint = null;
    final SoSoActivity activity;

    static {
        initJoinPoints();
    }

    HistoryItemClickListener(SoSoActivity soSoActivity) {
        this.activity = soSoActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SoSoActivity.java", HistoryItemClickListener.class);
        // Built once per class and reused for every click; the strings describe the real
        // onItemClick method.
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.HistoryItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 88);
    }

    /**
     * Click body: opens the result screen with the tapped history entry as the "type" extra.
     */
    static final void onItemClick_aroundBody0(HistoryItemClickListener listener, AdapterView<?> adapterView, View view, int i, long j, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, SoSoActivityJG.class);
        // Reads history when clicked, so position i refers to the reversed list the grid shows.
        intent.putExtra("type", "" + listener.activity.history.get(i));
        listener.activity.startActivity(intent);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            // Arguments are boxed in the same order as the method signature.
            JoinPoint makeJP = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new HistoryItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(j), makeJP}).linkClosureAndJoinPoint(69648);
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

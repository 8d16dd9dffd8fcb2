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
class MyQLActivity$2 implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyQLActivity this$0;

    static {
        ajc$preClinit();
    }

    MyQLActivity$2(MyQLActivity myQLActivity) {
        this.this$0 = myQLActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyQLActivity.java", MyQLActivity$2.class);
        // Built once per class and reused for every click; the strings describe the real
        // onItemClick method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.MyQLActivity$2", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 58);
    }

    /**
     * Click body: opens Message8Activity with the tapped team's id under the key "account".
     */
    static final void onItemClick_aroundBody0(MyQLActivity$2 listener, AdapterView<?> adapterView, View view, int i, long j, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$0, Message8Activity.class);
        // Reads list when clicked, so position i must index a row of the latest query result.
        intent.putExtra("account", listener.this$0.list.get(i).getId());
        listener.this$0.startActivity(intent);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            // Arguments are boxed in the same order as the method signature.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new MyQLActivity$2$AjcClosure1(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(j), makeJP}).linkClosureAndJoinPoint(69648);
            // If the advice does not proceed, the body never runs and the click is dropped.
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast is erased, so any Throwable is thrown as is, without wrapping or a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.homepage.HD1Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Set only after the records arrive, so dataList already holds the rows on screen.
 */
class MyZlfxActivity$1$1 implements AdapterView.OnItemClickListener {
    final MyZlfxActivity$1 this$1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyZlfxActivity.java", MyZlfxActivity$1$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.MyZlfxActivity$1$1", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 72);
    }

    MyZlfxActivity$1$1(MyZlfxActivity$1 callback) {
        this.this$1 = callback;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Position and id are boxed because the closure state is an Object[]. The order must
            // match MyZlfxActivity$1$1$AjcClosure1.
            Object[] args = new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint};
            aop.aroundOnItemClick((new MyZlfxActivity$1$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Position i indexes dataList directly. This matches the adapter rows because this list has no
     * header views.
     */
    static final void onItemClick_aroundBody0(MyZlfxActivity$1$1 listener, AdapterView adapterView, View view, int i, long l, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$1.this$0.getApplicationContext(), HD1Activity.class);
        // activeid is passed as a String, built from the record id by concatenation.
        intent.putExtra("activeid", "" + listener.this$1.this$0.dataList.get(i).getId());
        listener.this$1.this$0.startActivity(intent);
    }

    static {
        ajc$preClinit();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for userProtocolTv. Clicks pass through ViewClickAop before onClick_aroundBody0 runs.
 */
class MySettingActivity$2 implements View.OnClickListener {
    final MySettingActivity this$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MySettingActivity.java", MySettingActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MySettingActivity$2", "android.view.View", "v", "", "void"), 91);
    }

    MySettingActivity$2(MySettingActivity activity) {
        this.this$0 = activity;
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The args order this, v, joinPoint must match what MySettingActivity$2$AjcClosure1
            // reads.
            aop.aroundOnClick((new MySettingActivity$2$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens LActivity1 with protocol_type "protocol_user". MySettingActivity$3 differs only in
     * that value.
     */
    static final void onClick_aroundBody0(MySettingActivity$2 listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$0, LActivity1.class);
        intent.putExtra("protocol_type", "protocol_user");
        listener.this$0.startActivity(intent);
    }

    static {
        // Fills ajc$tjp_0 at class load, before any click needs it.
        ajc$preClinit();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for privacyProtocolTv. Clicks pass through ViewClickAop before onClick_aroundBody0
 * runs.
 */
class PrivacyProtocolClickListener implements View.OnClickListener {
    final MySettingActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MySettingActivity.java", PrivacyProtocolClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.PrivacyProtocolClickListener", "android.view.View", "v", "", "void"), 101);
    }

    PrivacyProtocolClickListener(MySettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The args order this, v, joinPoint must match what PrivacyProtocolClickClosure
            // reads.
            aop.aroundOnClick((new PrivacyProtocolClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens LActivity1 with protocol_type "protocol_privacy". UserProtocolClickListener differs only in
     * that value.
     */
    static final void onClick_aroundBody0(PrivacyProtocolClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, LActivity1.class);
        intent.putExtra("protocol_type", "protocol_privacy");
        listener.activity.startActivity(intent);
    }

    static {
        // Fills clickJoinPoint at class load, before any click needs it.
        initJoinPoints();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

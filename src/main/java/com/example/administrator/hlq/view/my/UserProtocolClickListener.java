package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for userProtocolTv. Clicks pass through ViewClickAop before onClick_aroundBody0 runs.
 */
class UserProtocolClickListener implements View.OnClickListener {
    final MySettingActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MySettingActivity.java", UserProtocolClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.UserProtocolClickListener", "android.view.View", "v", "", "void"), 91);
    }

    UserProtocolClickListener(MySettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The args order this, v, joinPoint must match what UserProtocolClickClosure
            // reads.
            aop.aroundOnClick((new UserProtocolClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens LActivity1 with protocol_type "protocol_user". PrivacyProtocolClickListener differs only in
     * that value.
     */
    static final void onClick_aroundBody0(UserProtocolClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, LActivity1.class);
        intent.putExtra("protocol_type", "protocol_user");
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

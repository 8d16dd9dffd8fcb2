/*
 * A splash screen that shows its layout and, after two seconds, opens ActivityViewPager and
 * finishes. Tapping the skip text does the same at once and cancels the pending delayed task.
 * Clicks do not run the handling directly: onClick builds a join point and passes an
 * OnClickClosure to ViewClickAop's around advice, and the closure calls onClick_aroundBody0 when
 * run. The handler and runnable fields are shared by the delayed path, the skip path and
 * onDestroy, so each of them acts on the same posted task.
 */
package com.example.administrator.hlq.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginScream4 extends BaseActivity implements View.OnClickListener {
    /**
     * Built once for the class and shared by every instance. It stays null until the static block
     * runs.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private TextView tvskip;
    private Handler handler;
    private Runnable runnable;

    static {
        // Must run before any onClick, because makeJP reads clickJoinPoint.
        initJoinPoints();
    }

    // Join point descriptor of onClick, handed to the ViewClickAop around advice
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginScream4.java", LoginScream4.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.splash.LoginScream4",
                        "android.view.View", "view", "", "void"), 44);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scream_logon_four);
        tvskip = findViewById(R.id.tvskip);
        // The activity is its own listener, so skip taps arrive in onClick below, not directly in
        // onClick_aroundBody0.
        tvskip.setOnClickListener(this);
        handler = new Handler();
        // The runnable is stored while being posted. removeCallbacks matches by instance, so the
        // skip path and onDestroy can cancel exactly this task.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                Log.d("startActivityViewpager", "LoginScream4-onCreate");
                Intent intent = new Intent(LoginScream4.this, ActivityViewPager.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Guards against the fields not being assigned yet when the activity is destroyed.
        if(handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    // Actual click handling, run by the advice through OnClickClosure
    static final void onClick_aroundBody0(LoginScream4 scream, View v, JoinPoint point) {
        // Only the skip view is handled. Any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tvskip:
                Log.d("startActivityViewpager", "LoginScream4-onClick");
                scream.initIntent(ActivityViewPager.class);
                scream.finish();
                // finish() does not stop the handler. Without this removal, the delayed task would
                // still open ActivityViewPager a second time after two seconds.
                Runnable runnable = scream.runnable;
                if (runnable != null) {
                    scream.handler.removeCallbacks(runnable);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point is made for each click, with this activity as both this and
            // target and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order {activity, view, join point} must match the indexes that
            // OnClickClosure.run reads.
            Object[] state = {this, v, point};
            aop.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Uses rethrow so that checked throwables from the advice leave onClick unchanged,
            // even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so any throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

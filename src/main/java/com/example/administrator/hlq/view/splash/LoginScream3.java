/*
 * Shows the third guide layout and moves on to LoginScream4. onCreate posts a runnable that after
 * 2000 ms starts LoginScream4 and finishes this screen. Tapping tvskip goes through the
 * ViewClickAop around advice to handleViewClick, which passes LoginScream4.class to initIntent,
 * finishes and removes the runnable. onDestroy removes it as well, so no timer outlives the
 * screen.
 */
package com.example.administrator.hlq.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginScream3 extends BaseActivity implements View.OnClickListener{
    /**
     * Join point for onClick(View), built once by preClinit at class load and read by every
     * onClick call.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private Handler handler;
    private Runnable runnable;
    private TextView tvskip;

    static {
        preClinit();
    }

    // 为onClick准备切面所需的连接点信息
    private static void preClinit() {
        Factory factory = new Factory("LoginScream3.java", LoginScream3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.splash.LoginScream3",
                        "android.view.View", "view", "", "void"), 41);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scream_logon_three);
        tvskip= findViewById(R.id.tvskip);
        tvskip.setOnClickListener(this);
        handler = new Handler();
        // runnable keeps the posted task so the skip handler and onDestroy can cancel it.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                Intent intent=new Intent(LoginScream3.this,LoginScream4.class);
                LoginScream3.this.startActivity(intent);
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        if(handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Reached through LoginScream3ClickClosure.run; clicks on any view other than tvskip do
     * nothing.
     */
    static final void handleViewClick(LoginScream3 scream, View view, JoinPoint point) {
        if(view.getId()==R.id.tvskip){
            scream.initIntent(LoginScream4.class);
            scream.finish();
            // Removing the task stops the 2-second timer from firing after the skip has already
            // moved on.
            if(scream.runnable != null){
                scream.handler.removeCallbacks(scream.runnable);
            }
        }
    }

    // 点击交给ViewClickAop的环绕通知处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            // The closure carries this, the view and the join point; its run calls
            // handleViewClick, so the click body runs when the advice proceeds.
            aop.aroundOnClick(new LoginScream3ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice pass on unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

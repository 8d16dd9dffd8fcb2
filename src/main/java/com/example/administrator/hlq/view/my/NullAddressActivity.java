/*
 * Screen with one control, tvf, that closes it. Its clicks take the same route as
 * MySettingActivity's: onClick builds a join point from the static clickJoinPoint and passes the
 * activity, the view and that join point to ViewClickAop.aroundOnClick inside a
 * NullAddressActivityOnClickClosure. The action itself is in onClick_aroundBody0. setStatusBar
 * runs before setContentView.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NullAddressActivity extends Activity implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    private TextView tvf;

    static {
        // Fills clickJoinPoint at class load, before any click needs it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NullAddressActivity.java", NullAddressActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.NullAddressActivity", "android.view.View", "view", "", "void"), 41);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.address_null);
        initView();

    }

    private void initView() {
        tvf = findViewById(R.id.tvf);
        tvf.setOnClickListener(this);
    }

    protected void setStatusBar() {
        // The light status-bar flag needs API 23, so below that the status bar keeps its theme
        // look. LAYOUT_FULLSCREEN lets content draw under the white bar, and the light flag turns
        // the bar's icons dark so they stay visible on it.
        if (Build.VERSION.SDK_INT >= 23) {
            int color = getResources().getColor(R.color.colorWhite);
            getWindow().setStatusBarColor(color);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //点击事件交给ViewClickAop切面处理
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aop.aroundOnClick(new NullAddressActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only tvf is handled; any other id does nothing.
     */
    static final void onClick_aroundBody0(NullAddressActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.tvf:
                activity.finish();
                break;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

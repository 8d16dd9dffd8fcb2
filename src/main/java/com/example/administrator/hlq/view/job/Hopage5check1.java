/*
 * Shows a search screen with three tappable views: one opens Hopage5check, one opens Hopage5check2
 * with the job type chosen earlier, and one opens ListWork to get a result back. Each tap goes
 * through onClick, which wraps the activity, the view and a join point in a
 * Hopage5check1OnClickClosure and hands it to ViewClickAop's around advice. The closure then calls
 * onClick_aroundBody0, where the navigation happens. The type field is the only state shared
 * between taps: onActivityResult fills it from ListWork's reply, and the tvpay branch forwards it.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Hopage5check1 extends Activity implements View.OnClickListener {

    private TextView textView1,  textView2;
    private TextView zgz_ok;
    private TitleView titleView;
    /** The job type picked in ListWork; Hopage5check2 lists the jobs of this type. */
    private String type;

    /**
     * Set once by initJoinPoints from the static block, so it is ready before any onClick builds
     * its join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.ss_zhiwei);

        // initView must run before initListener, because initListener calls setOnClickListener on
        // the fields that initView fills; in the reverse order those fields would still be null.
        initView();
        initListener();

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("搜索结果");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initListener() {
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        zgz_ok.setOnClickListener(this);
    }

    private void initView() {
        textView1 = findViewById(R.id.tvcity);
        textView2 = findViewById(R.id.tvpay);
        zgz_ok = findViewById(R.id.zgz_ok);
    }

    /**
     * It is static, so it takes the activity as a parameter; the closure reaches it that way. A
     * view whose id is not one of the three handled ids falls through the switch and does nothing.
     */
    static final void onClick_aroundBody0(Hopage5check1 activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tvcity:
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the front and
                // finishes the activities above it, instead of stacking a new instance.
                Intent intent = new Intent(activity, Hopage5check.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            case R.id.tvpay:
                Intent intent2 = new Intent(activity, Hopage5check2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // type stays at its default of null until ListWork has answered, so before that
                // Hopage5check2 receives a null "type" extra.
                intent2.putExtra("type", activity.type);
                activity.startActivity(intent2);
                break;
            case R.id.zgz_ok:
                // onActivityResult checks only the result code and never this request code 1.
                activity.startActivityForResult(new Intent(activity, ListWork.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ListWork answers with result code 1 and the picked type as "data".
        if (resultCode == 1 && data != null) {
            type = data.getStringExtra("data");
        }
    }

    // 点击事件交给 ViewClickAop 处理，再回调 onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            // The array order this, v, join point must match indices 0, 1 and 2 as read back in
            // Hopage5check1OnClickClosure.run.
            ViewClickAop.aspectOf().aroundOnClick(new Hopage5check1OnClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, propagates unchanged, because
            // onClick cannot declare them.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check1.java", Hopage5check1.class);
        // The static signature describes the public void onClick(View v) of this class, and the
        // join point built in onClick refers to it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.Hopage5check1", "android.view.View", "v", "", "void"), 47);
    }

    protected void setStatusBar() {
        // 手动设置拟态栏颜色
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the layout draw under the status bar, and LIGHT_STATUS_BAR
            // makes the bar's icons dark so they stay visible on the white colour.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }
}

/*
 * Runs a selection screen where six option labels each toggle a check marker and a running count.
 * A search button then shows a dialog with the count and ten times the count, and that dialog
 * leads to a second dialog or to MyMake2Activity. Both dialogs are the ts_ok and ts_ok1 layouts,
 * shown over the bj backdrop by changing visibility, and all screen state lives in the activity's
 * own fields. onCreate must run initView, then initListener, then setVisib, because each step uses
 * views the one before it looked up. Clicks pass a TXLActivityAClickClosure to
 * ViewClickAop.aroundOnClick, and the closure's run calls handleClick.
 */
package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.MyMake2Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TXLActivityA extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Set once at class load and combined with each clicked view in onClick to build the runtime
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private LinearLayout ra2;
    /**
     * Backdrop behind the dialogs; it stays visible when tvtime swaps ts_ok for ts_ok1 and is
     * hidden on each close.
     */
    private RelativeLayout bj;
    private TextView iv;
    private TextView tv1, tv2, tv3, tv_ss;
    private TextView tv4, tv5, tv6;
    private TextView tvo1, tvo2, tvo3;
    private TextView tvo4, tvo5, tvo6;
    private TitleView titleView;
    /**
     * The two dialog layouts: ts_ok is the first one shown, and ts_ok1 appears only after tvtime
     * is tapped.
     */
    private RelativeLayout ts_ok, ts_ok1;
    private TextView tvtime, tvqux, tvqux1, tvtime1; //确定退出的按钮
    private ImageView iv_1, iv_2, iv_5, iv_6, iv_7;
    private TextView tvname, tvname_1, tvname_2, tvname_5, tvname_6, tvname_7, tvqucz;
    /**
     * One flag per option, where 1 means unselected and 0 selected; each tap of tvoN flips flagN
     * and shows or hides tvN.
     */
    private int flag1 = 1;
    private int flag2 = 1;
    private int flag3 = 1;
    private int flag4 = 1;
    private int flag5 = 1;
    private int flag6 = 1;
    /**
     * Counts the options whose flag is 0, kept between 0 and 6 by the paired increments and
     * decrements. Example: tapping tvo1, then tvo3, then tvo1 again takes sum to 1, 2, then 1.
     */
    private Integer sum = 0;
    /**
     * tvadd shows sum and tvgold shows ten times sum; both are filled only when tv_ss is tapped,
     * so later toggles show up only at the next tap.
     */
    private TextView tvgold, tvadd;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TXLActivityA.java", TXLActivityA.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.TXLActivityA",
                        "android.view.View", "view", "", "void"), 136);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_txla);
        // bj is looked up here rather than in initView; handleClick needs it for every dialog.
        bj = findViewById(R.id.bj_color);
        titleView = findViewById(R.id.title_b);
        titleView.setTitle("找工友");
        // Order matters: initListener registers listeners on fields that initView fills, and it
        // also looks up tv1 to tv6, which setVisib then hides. Any other order throws
        // NullPointerException.
        initView();
        initListener();
        setVisib();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    //初始化选中的数据
    private void setVisib() {
        // INVISIBLE keeps the markers' space in the layout, while deselecting in handleClick uses
        // GONE, which removes that space.
        tv1.setVisibility(View.INVISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        tv3.setVisibility(View.INVISIBLE);
        tv4.setVisibility(View.INVISIBLE);
        tv5.setVisibility(View.INVISIBLE);
        tv6.setVisibility(View.INVISIBLE);
    }

    private void initListener() {
        ra2.setOnClickListener(this);
        tv_ss.setOnClickListener(this);
        iv.setOnClickListener(this);
        iv_1.setOnClickListener(this);
        iv_2.setOnClickListener(this);
        iv_5.setOnClickListener(this);
        iv_6.setOnClickListener(this);
        iv_7.setOnClickListener(this);

        tvname.setOnClickListener(this);
        tvname_1.setOnClickListener(this);
        tvname_2.setOnClickListener(this);
        tvname_5.setOnClickListener(this);
        tvname_6.setOnClickListener(this);
        tvname_7.setOnClickListener(this);
        tvtime.setOnClickListener(this);
        tvqux.setOnClickListener(this);

        tvtime1.setOnClickListener(this);
        tvqux1.setOnClickListener(this);

        tvqucz.setOnClickListener(this);
        // tv1 to tv6 and tvo1 to tvo6 are looked up here rather than in initView, so they stay
        // null until this method has run.
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);

        tvo1 = findViewById(R.id.tvo1);
        tvo2 = findViewById(R.id.tvo2);
        tvo3 = findViewById(R.id.tvo3);
        tvo4 = findViewById(R.id.tvo4);
        tvo5 = findViewById(R.id.tvo5);
        tvo6 = findViewById(R.id.tvo6);

        tvo1.setOnClickListener(this);
        tvo2.setOnClickListener(this);
        tvo3.setOnClickListener(this);
        tvo4.setOnClickListener(this);
        tvo5.setOnClickListener(this);
        tvo6.setOnClickListener(this);

    }

    private void initView() {
        tv_ss = findViewById(R.id.tv_ss);
        ra2 = findViewById(R.id.ra2);
        iv = findViewById(R.id.iv);
        iv_1 = findViewById(R.id.iv_1);
        iv_2 = findViewById(R.id.iv_2);
        iv_5 = findViewById(R.id.iv_5);
        iv_6 = findViewById(R.id.iv_6);
        iv_7 = findViewById(R.id.iv_7);

        tvname = findViewById(R.id.tvname);
        tvname_1 = findViewById(R.id.tvname_1);
        tvname_2 = findViewById(R.id.tvname_2);
        tvname_5 = findViewById(R.id.tvname_5);
        tvname_6 = findViewById(R.id.tvname_6);
        tvname_7 = findViewById(R.id.tvname_7);
        //详情页点击退出跳转
        ts_ok = findViewById(R.id.ts_ok);
        tvtime = findViewById(R.id.tvtime);
        tvqux = findViewById(R.id.tvqux);
        ts_ok1 = findViewById(R.id.ts_ok1);
        tvtime1 = findViewById(R.id.tvtime1);
        tvqux1 = findViewById(R.id.tvqux1);
        tvqucz = findViewById(R.id.tvqucz);
        tvadd = findViewById(R.id.tv_add);
        tvgold = findViewById(R.id.tv_gold);
    }

    /**
     * Static so the closure can call it; all state is read and written through the activity
     * argument. Every portrait and name id, including iv_2 and tvname_2 in their own case, shows
     * the backdrop and the first dialog.
     */
    static final void handleClick(TXLActivityA activity, View v, JoinPoint point) {
        switch (v.getId()) {
            //人名点击事件
            case R.id.iv:
            case R.id.tvname:
            case R.id.iv_1:
            case R.id.tvname_1:
                //点击弹框详情
            case R.id.iv_5:
            case R.id.tvname_5:

            case R.id.iv_6:
            case R.id.tvname_6:

            case R.id.iv_7:
            case R.id.tvname_7:
                activity.bj.setVisibility(View.VISIBLE);
                activity.ts_ok.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_2:
            case R.id.tvname_2:
                activity.bj.setVisibility(View.VISIBLE);
                activity.ts_ok.setVisibility(View.VISIBLE);

                break;

            // Toggles option 1: from flag 1 the marker appears, sum rises and the flag becomes 0,
            // and from flag 0 the reverse happens. Only these two values are ever stored. The five
            // cases below repeat this for options 2 to 6.
            case R.id.tvo1:
                if (activity.flag1 == 1) {
                    activity.tv1.setVisibility(View.VISIBLE);
                    activity.sum = activity.sum + 1;
                    activity.flag1 = 0;
                } else if (activity.flag1 == 0) {
                    activity.tv1.setVisibility(View.GONE);
                    activity.sum = activity.sum - 1;
                    activity.flag1 = 1;
                }
                break;
            case R.id.tvo2:
                if (activity.flag2 == 1) {
                    activity.tv2.setVisibility(View.VISIBLE);
                    activity.sum = activity.sum + 1;
                    activity.flag2 = 0;
                } else if (activity.flag2 == 0) {
                    activity.tv2.setVisibility(View.GONE);
                    activity.sum = activity.sum - 1;
                    activity.flag2 = 1;
                }
                break;
            case R.id.tvo3:
                if (activity.flag3 == 1) {
                    activity.tv3.setVisibility(View.VISIBLE);
                    activity.sum = activity.sum + 1;
                    activity.flag3 = 0;
                } else if (activity.flag3 == 0) {
                    activity.tv3.setVisibility(View.GONE);
                    activity.sum = activity.sum - 1;
                    activity.flag3 = 1;
                }
                break;
            case R.id.tvo4:
                if (activity.flag4 == 1) {
                    activity.tv4.setVisibility(View.VISIBLE);
                    activity.sum = activity.sum + 1;
                    activity.flag4 = 0;
                } else if (activity.flag4 == 0) {
                    activity.tv4.setVisibility(View.GONE);
                    activity.sum = activity.sum - 1;
                    activity.flag4 = 1;
                }
                break;
            case R.id.tvo5:
                if (activity.flag5 == 1) {
                    activity.tv5.setVisibility(View.VISIBLE);
                    activity.sum = activity.sum + 1;
                    activity.flag5 = 0;
                } else if (activity.flag5 == 0) {
                    activity.tv5.setVisibility(View.GONE);
                    activity.sum = activity.sum - 1;
                    activity.flag5 = 1;
                }
                break;
            case R.id.tvo6:
                if (activity.flag6 == 1) {
                    activity.tv6.setVisibility(View.VISIBLE);
                    activity.sum = activity.sum + 1;
                    activity.flag6 = 0;
                } else if (activity.flag6 == 0) {
                    activity.tv6.setVisibility(View.GONE);
                    activity.sum = activity.sum - 1;
                    activity.flag6 = 1;
                }
                break;

            case R.id.tv_ss:
                // Shows the count at the moment of the tap: with three options picked, tvadd shows
                // "3" and tvgold shows "30".
                activity.tvadd.setText(String.valueOf(activity.sum));
                activity.tvgold.setText(String.valueOf(activity.sum * 10));

                activity.bj.setVisibility(View.VISIBLE);
                activity.ts_ok.setVisibility(View.VISIBLE);
                break;
            //退出跳转发布页面
            case R.id.tvtime:
                // Swaps the first dialog for the second while the backdrop stays.
                activity.ts_ok.setVisibility(View.INVISIBLE);
                activity.ts_ok1.setVisibility(View.VISIBLE);
                break;
            case R.id.tvqux:
                activity.bj.setVisibility(View.INVISIBLE);
                activity.ts_ok.setVisibility(View.INVISIBLE);

                break;

            case R.id.tvtime1:
                // Starts MyMake2Activity first, then closes the second dialog and the backdrop so
                // they are gone when the user comes back.
                Intent intent = new Intent(activity, MyMake2Activity.class);
                activity.startActivity(intent);

                activity.bj.setVisibility(View.INVISIBLE);
                activity.ts_ok1.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvqux1:
                activity.bj.setVisibility(View.INVISIBLE);
                activity.ts_ok1.setVisibility(View.INVISIBLE);
                break;

            case R.id.tvqucz:
                // Closes the second dialog and the backdrop, then opens MyMake2Activity, which is
                // tvtime1's result with the steps in reverse order.
                activity.ts_ok1.setVisibility(View.INVISIBLE);
                activity.bj.setVisibility(View.INVISIBLE);
                //详情发布
                Intent intent1 = new Intent(activity, MyMake2Activity.class);
                activity.startActivity(intent1);

                break;

        }
    }

    // Routes the click through ViewClickAop's around advice, which then runs handleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Order must match the casts in TXLActivityAClickClosure.run.
            Object[] args = {this, view, point};
            aop.aroundOnClick(new TXLActivityAClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable from the advice leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Below API 23 nothing changes. From 23 on, it colours the status bar with R.color.beijin,
     * lets the layout extend under the bar, and asks for dark status-bar icons.
     */
    protected void setStatusBar() {
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.beijin));
            getWindow().getDecorView()
                    .setSystemUiVisibility(View
                            .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original throwable is thrown unchanged;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Shows a job screen whose tiles either open other activities or reveal one of two panels over a
 * shared background layer, and whose panel buttons hide them again. onCreate sets the layout, then
 * initView looks up views and attaches separate listener objects to the three rows, then
 * initListener registers the activity itself on the remaining views. Those clicks do not run the
 * switch directly: onClick builds a join point from the static part made in the static initializer
 * and passes a FGZActivityOnClickClosure to ViewClickAop, and the closure calls
 * onClick_aroundBody0 with the activity, the view and that join point.
 */
package com.example.administrator.hlq.view.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.WDGZActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FGZActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout ra1;
    private RelativeLayout ra2;
    /**
     * Background layer that is made visible together with ra1 or ra2 and hidden whenever either
     * panel closes.
     */
    private RelativeLayout bj;
    private TextView imageView4;
    private TextView imageView1;
    private TextView imageView2;
    private TextView imageView3;
    private TextView tvseek;
    private TextView mywork;
    private Button textView1;
    private TextView tvb1;
    private TextView tvb;
    private TextView tvtime,tvtime1;
    private TextView tv_quxaio,tv_quxaio1;
    private RelativeLayout ww1;
    private RelativeLayout ww2;
    private RelativeLayout ww3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhao_gz_no);
        // initView must run first, since initListener dereferences the fields it assigns;
        // textView1, for example, is found only at the end of initView.
        initView();
        initListener();
    }
    private void initListener() {
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        textView1.setOnClickListener(this);
        tv_quxaio.setOnClickListener(this);
        tvtime.setOnClickListener(this);
        tvb1.setOnClickListener(this);
        tvb.setOnClickListener(this);
        tv_quxaio1.setOnClickListener(this);
        tvtime1.setOnClickListener(this);

        // tvseek and mywork get their values here rather than in initView, so nothing that runs
        // before this point may use them.
        tvseek = findViewById(R.id.tv_seek);
        tvseek.setOnClickListener(this);
        mywork = findViewById(R.id.my_work);
        mywork.setOnClickListener(this);

    }
    private void initView() {
        tvb = findViewById(R.id.tvb);
        tvb1 = findViewById(R.id.tvb1);
        tvtime = findViewById(R.id.tvtime);
        tv_quxaio = findViewById(R.id.tv_quxiao);

        tvtime1 = findViewById(R.id.tvtime1);
        tv_quxaio1 = findViewById(R.id.tv_quxiao1);

        bj = findViewById(R.id.bj);
        ra1 = findViewById(R.id.ra_xs);
        ra2 = findViewById(R.id.ra_xs1);

        imageView1 = findViewById(R.id.work_kq);
        imageView2 = findViewById(R.id.imageview2);
        imageView3 = findViewById(R.id.imageview3);
        imageView4 = findViewById(R.id.imageview4);

        ww1 =  findViewById(R.id.ww1);
        ww2 =  findViewById(R.id.ww2);
        ww3 =  findViewById(R.id.ww3);

        // Each row gets its own listener object holding this activity, so row clicks are handled
        // by those listeners instead of being registered with this activity.
        ww1.setOnClickListener(new FGZDetailRow1ClickListener(this));
        ww2.setOnClickListener(new FGZDetailRow2ClickListener(this));
        ww3.setOnClickListener(new FGZDetailRow3ClickListener(this));
        textView1 = findViewById(R.id.tvw1);

    }
    /**
     * Must stay above the static block: the null initializer runs in textual order and would
     * otherwise wipe the value initJoinPoints stores.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FGZActivity.java", FGZActivity.class);
        // The static part describes execution of onClick(View) in this class; the join point built
        // for each click in onClick refers to it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZActivity", "android.view.View", "v", "", "void"), 100);
    }

    // Click handling is routed through ViewClickAop, which then runs onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            // A new join point is made for each click, carrying this activity as both this and
            // target and the clicked view as the only argument.
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The array order (this, view, join point) must match the indexes
            // FGZActivityOnClickClosure.run reads back.
            aspectOf.aroundOnClick(new FGZActivityOnClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the switch leaves onClick unchanged and unwrapped
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(FGZActivity fGZActivity, View view, JoinPoint joinPoint) {
        // Dispatch is by view id, so a click on a view whose id is not listed here does nothing.
        switch (view.getId()) {
            case R.id.my_work:
                fGZActivity.initIntent(WDGZActivity.class);
                break;
            // All overlays are hidden before Hopage5check starts, so the screen is in its base
            // state when the user comes back.
            case R.id.tv_seek:
                fGZActivity.bj.setVisibility(View.INVISIBLE);
                fGZActivity.ra1.setVisibility(View.INVISIBLE);
                fGZActivity.ra2.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(fGZActivity, Hopage5check.class);
                fGZActivity.startActivity(intent);
                break;
            // Example: tapping work_kq shows bj and ra1; tapping tvtime or tv_quxiao in that panel
            // then hides both again.
            case R.id.work_kq:
                fGZActivity.bj.setVisibility(View.VISIBLE);
                fGZActivity.ra1.setVisibility(View.VISIBLE);
                break;
            case R.id.imageview2:
                fGZActivity.bj.setVisibility(View.VISIBLE);
                fGZActivity.ra2.setVisibility(View.VISIBLE);
                break;
            case R.id.imageview3:

                Intent intent31 = new Intent(fGZActivity, Hopage3check.class);
                fGZActivity.startActivity(intent31);
                break;
            case R.id.imageview4:

                Intent intent4 = new Intent(fGZActivity, Hopage4check.class);
                fGZActivity.startActivity(intent4);
                break;

            // These two close the second panel, pairing with imageview2, which opened it.
            case R.id.tv_quxiao1:
            case R.id.tvtime1:

                fGZActivity.bj.setVisibility(View.INVISIBLE);
                fGZActivity.ra2.setVisibility(View.INVISIBLE);
                break;


            case R.id.tvtime:
            case R.id.tv_quxiao:
                fGZActivity.bj.setVisibility(View.INVISIBLE);
                fGZActivity.ra1.setVisibility(View.INVISIBLE);
                break;

            // Same path as tv_seek: hide every overlay, then open Hopage5check.
            case R.id.tvb1:
            case R.id.tvb:
            case R.id.tvw1:
                fGZActivity.bj.setVisibility(View.INVISIBLE);
                fGZActivity.ra1.setVisibility(View.INVISIBLE);
                fGZActivity.ra2.setVisibility(View.INVISIBLE);
                Intent intent3 = new Intent(fGZActivity, Hopage5check.class);
                fGZActivity.startActivity(intent3);
                break;

        }

    }

    /**
     * T is inferred at the call site and erased, so the cast is unchecked and the original
     * throwable is thrown as it is; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows a job detail screen whose clicks toggle panels, collapsible sections and a favourite
 * marker, with a three-page image pager and a page counter. onCreate styles the status bar,
 * inflates the layout, wires the views in initView and then loads the arrow and star drawables
 * that the handlers swap in. A click goes to onClick, which wraps it in an AspectJ join point and
 * hands a GZXQActivityMessClickClosure to ViewClickAop. When the closure runs, it calls the static
 * onClickBody, which reaches the views and flag fields through the activity it is given.
 */
package com.example.administrator.hlq.view.message;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GZXQActivityMess extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * AspectJ description of the onClick execution, built once in the static initializer and
     * reused for the join point of each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private TitleView titleView;
    private TextView tv_fx;
    private TextView tv_wybm;
    private TextView xx_sz;
    private TextView tv_sz;
    private RelativeLayout x1;
    private RelativeLayout bj;
    private TextView tvok;
    private TextView tvexit;
    private TextView tv_zk;
    private LinearLayout line;
    private RelativeLayout zkyc;
    private TextView tvzk;
    //轮播图设置
    private TextView tv_zk1;
    private LinearLayout line1;
    ViewPager tvhd;
    private ArrayList<View> views = new ArrayList<>();
    private TextView tvflag;
    /**
     * img_off and img_on are the arrows beside expanded and collapsed toggles; onCreate sets their
     * bounds because setCompoundDrawables draws with each drawable's own bounds.
     */
    Drawable img_off;
    Drawable img_on;
    private int flag = 0; //用于记录是选中还是没选
    /**
     * flag1, flag3 and flag2 track the tv_zk, tv_zk1 and tvzk sections: 1 means collapsed and
     * labelled 展开, 0 means expanded; starting at 1 makes the first click expand.
     */
    private int flag1 = 1;
    private int flag3 = 1;
    private int flag2 = 1;
    private TextView wxpy;
    private TextView wxpy1;
    private RelativeLayout x2;
    private RelativeLayout ra5;
    //设置按钮改变图标
    Drawable drawable;
    Drawable drawable1;

    static {
        initJoinPoints();
    }

    // 为 onClick 创建切面所需的连接点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("GZXQActivityMess.java", GZXQActivityMess.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.message.GZXQActivityMess",
                        "android.view.View", "view", "", "void"), 114);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.mees_view_workbm_gz);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("工作详情");
        initView();

        Resources resources =this.getResources();
        img_off = resources.getDrawable(R.mipmap.sq);
        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        img_on = resources.getDrawable(R.mipmap.zk);
        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());

        // drawable is the star background for the not-collected state and drawable1 for the
        // collected one; as backgrounds they are sized by the view, so no bounds are set.
        drawable = resources.getDrawable(R.mipmap.pic_xxn);
        drawable1 = resources.getDrawable(R.mipmap.pic_xxy);

    }


    private void initView() {
        // The three pages are inflated once and kept in views, and the adapter adds and removes
        // these same instances as the user swipes.
        views.add(getLayoutInflater().inflate(R.layout.pic2, null));
        views.add(getLayoutInflater().inflate(R.layout.pic1, null));
        views.add(getLayoutInflater().inflate(R.layout.pic3, null));

        tvhd = findViewById(R.id.tv_hd);
        tvhd.setOnPageChangeListener(this);// 监听事件
        tvhd.setAdapter(new MyPagerAdapter()); // 设置适配器
        tvflag = findViewById(R.id.tvflag);

        wxpy = findViewById(R.id.wxpy);
        wxpy1 = findViewById(R.id.wxpy1);

        wxpy.setOnClickListener(this);
        wxpy1.setOnClickListener(this);

        tv_zk1 = findViewById(R.id.tv_zk1);
        tv_zk1.setOnClickListener(this);
        line1 = findViewById(R.id.line1);


        x2 = findViewById(R.id.x2);
        ra5 = findViewById(R.id.ra5);
        tv_fx = findViewById(R.id.tv_fx);
        tv_wybm = findViewById(R.id.tv_wybm);
        xx_sz = findViewById(R.id.xx_sz);
        tv_sz = findViewById(R.id.tv_sz);


        xx_sz.setOnClickListener(this);
        tv_wybm.setOnClickListener(this);
        tv_fx.setOnClickListener(this);
        bj = findViewById(R.id.bj);
        x1 = findViewById(R.id.x1);
        tvok = findViewById(R.id.tvtime1);
        tvexit = findViewById(R.id.tvqux1);

        tvexit.setOnClickListener(this);
        tvok.setOnClickListener(this);

        tv_zk = findViewById(R.id.tv_zk);
        tv_zk.setOnClickListener(this);
        line = findViewById(R.id.line);

        tvzk = findViewById(R.id.tvzk);
        tvzk.setOnClickListener(this);
        zkyc = findViewById(R.id.zkyc);
    }

    /**
     * Handles a click by view id, reaching every field through the activity argument; ids not
     * listed match no case and change nothing.
     */
    static final void onClickBody(final GZXQActivityMess activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.wxpy:
            case R.id.wxpy1:
                activity.x2.setVisibility(View.GONE);
                activity.bj.setVisibility(View.GONE);
                break;
            // Cancel in the sign-up panel hides the backdrop and panel as INVISIBLE, so they keep
            // their layout space, unlike the GONE used for x2.
            case R.id.tvqux1:
                activity.bj.setVisibility(View.INVISIBLE);
                activity.x1.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvtime1:
                // Confirming sign-up removes tv_wybm's listener, so the panel cannot be reopened
                // from it, then greys the button and relabels it as signed up.
                activity.tv_wybm.setOnClickListener(null);
                activity.tv_wybm.setBackgroundColor(Color.parseColor("#d7d7d4"));
                activity.tv_wybm.setText("已报名");
                activity.bj.setVisibility(View.INVISIBLE);
                activity.x1.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_fx:
                // Share shows x2 alone; bj keeps its current visibility.
                activity.x2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_wybm:
                activity.bj.setVisibility(View.VISIBLE);
                activity.x1.setVisibility(View.VISIBLE);
                break;
            case R.id.xx_sz:
                // flag moves between 0 (not collected) and 1 (collected): each click flips it,
                // swaps the star background and shows a status label.
                if (activity.flag == 0) {
                    activity.tv_sz.setText("收藏成功");
                    activity.tv_sz.setVisibility(View.VISIBLE);
                    activity.xx_sz.setBackgroundDrawable(activity.drawable1);
                    activity.flag = 1;
                } else if (activity.flag == 1) {
                    activity.flag = 0;
                    activity.tv_sz.setVisibility(View.VISIBLE);
                    activity.tv_sz.setText("已取消收藏");
                    activity.xx_sz.setBackgroundDrawable(activity.drawable);


                }
                // The label is hidden one second later on the main looper; each click posts its
                // own timer, so a second click within that second can see its label hidden by the
                // first timer.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        activity.tv_sz.setVisibility(View.INVISIBLE);

                    }
                }, 1000);
                break;
            case R.id.tv_zk:

                // From 1, this shows line, labels the toggle 收起 with img_off and sets 0; from 0,
                // it hides line with GONE and restores 展开 with img_on. tv_zk1 and tvzk repeat the
                // pattern with their own flags and sections.
                if (activity.flag1 == 1) {
                    activity.line.setVisibility(View.VISIBLE);
                    activity.tv_zk.setText("收起");
                    activity.tv_zk.setCompoundDrawables(null, null, activity.img_off, null);
                    activity.flag1 = 0;
                } else if (activity.flag1 == 0) {
                    activity.line.setVisibility(View.GONE);
                    activity.tv_zk.setText("展开");
                    activity.tv_zk.setCompoundDrawables(null, null, activity.img_on, null);
                    activity.flag1 = 1;
                }

                break;
            case R.id.tv_zk1:

                if (activity.flag3 == 1) {
                    activity.line1.setVisibility(View.VISIBLE);
                    activity.tv_zk1.setText("收起");
                    activity.tv_zk1.setCompoundDrawables(null, null, activity.img_off, null);
                    activity.flag3 = 0;
                } else if (activity.flag3 == 0) {
                    activity.line1.setVisibility(View.GONE);
                    activity.tv_zk1.setText("展开");
                    activity.tv_zk1.setCompoundDrawables(null, null, activity.img_on, null);
                    activity.flag3 = 1;
                }

                break;
            case R.id.tvzk:

                if (activity.flag2 == 1) {
                    activity.zkyc.setVisibility(View.VISIBLE);
                    activity.tvzk.setText("收起");
                    activity.tvzk.setCompoundDrawables(null, null, activity.img_off, null);
                    activity.flag2 = 0;
                } else if (activity.flag2 == 0) {
                    activity.zkyc.setVisibility(View.GONE);
                    activity.tvzk.setText("展开");
                    activity.tvzk.setCompoundDrawables(null, null, activity.img_on, null);
                    activity.flag2 = 1;
                }
                break;
        }
    }

    // 点击事件交由 ViewClickAop 切面处理后再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order activity, view, join point must match the state[0..2] casts in
            // GZXQActivityMessClickClosure.run.
            Object[] args = {this, view, point};
            aop.aroundOnClick(new GZXQActivityMessClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundOnClick may throw any Throwable; sneakyThrow rethrows it unchanged, including
            // checked ones that onClick cannot declare.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Serves the pre-inflated views list: the count is its size, and instantiateItem attaches the
     * stored view and returns it as the page key. Because of that, isViewFromObject can compare by
     * identity, and destroyItem detaches that same view.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager positions start at 0, so the counter shows position plus one over the fixed
        // total of three; position 1 becomes 2/3.
        int pos = position + 1;
        tvflag.setText(pos + "/3");
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * On API 23 and up, sets a white status bar with dark icons (LIGHT_STATUS_BAR) and lets
     * content lay out beneath it; older versions keep the default bar.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased, and T is inferred as
     * RuntimeException at the call site. It never returns; the RuntimeException return type only
     * lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

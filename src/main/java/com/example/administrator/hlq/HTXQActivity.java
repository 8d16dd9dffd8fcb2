/*
 * Shows the topic list screen. It has a title bar, two tabs that switch between two list fragments
 * stacked in R.id.frame, a collect toggle, and a button that opens FBDTActivity. onCreate styles
 * the status bar, replaces any fragments the manager already holds with fresh ones, wires the
 * views, and requests records for list "1". Clicks go through onClick, which hands the activity,
 * the view and a join point to ViewClickAop inside an HTXQActivityOnClickClosure. The closure's
 * run calls the static onClickAroundBody, which holds the click handling. Tab and collect clicks
 * also send requests whose results appear only as toasts and console output.
 */
package com.example.administrator.hlq;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.HuatiRecordsBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.message.FBDTActivity;
import com.example.administrator.hlq.view.message.FragmentActivityJX;
import com.example.administrator.hlq.view.message.FragmentActivityZX;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HTXQActivity extends FragmentActivity implements View.OnClickListener {

    // Join point describing onClick, handed to ViewClickAop on every click
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("HTXQActivity.java", HTXQActivity.class);
        // Built once when the class loads, so each click only creates the per-call JoinPoint from
        // this static part.
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.HTXQActivity",
                        "android.view.View", "view", "", "void"), 116);
    }

    private TitleView titleView;

    private TextView tvjx, tvnew, tvkeep, fatian;
    private FragmentActivityJX fragmentActivityJX;
    private FragmentActivityZX fragmentActivityZX;

    /**
     * Collect toggle for tvkeep: 1 means the next click highlights it, 0 means the next click
     * restores grey.
     */
    private int flag = 1;

    /**
     * in_off is the highlighted tvkeep background and in_no the plain one.
     */
    Drawable in_off, in_no;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_topic);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("话题");
        fatian = findViewById(R.id.fatian);
        fatian.setOnClickListener(this);
        // Runs before any click can arrive. Tab clicks show and hide the two fragments it creates,
        // so both fields must be set by then.
        initFragment();
        initView();
        Resources re = getResources();
        in_no = re.getDrawable(R.mipmap.news_keep1);
        in_off = re.getDrawable(R.mipmap.news_keep2);
        recordsRequest();
    }

    private void initView() {
        tvkeep = findViewById(R.id.tvkeep);
        tvkeep.setOnClickListener(this);
        tvjx = findViewById(R.id.tvjx);
        tvjx.setOnClickListener(this);
        tvnew = findViewById(R.id.tvnew);
        tvnew.setOnClickListener(this);

    }

    /**
     * Each helper opens and commits its own transaction. Commits are queued and run in order, so a
     * later hide or show applies after the earlier add.
     */
    private void addFragment(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame, fragment);
        ft.commit();

    }

    private void showFragment(Fragment ft) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft1 = fm.beginTransaction();
        ft1.show(ft).commit();

    }

    private void hideFragment(Fragment ft) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft1 = fm.beginTransaction();
        ft1.hide(ft).commit();

    }

    private void initFragment() {
        // Everything the manager already holds is removed first. After the activity is recreated,
        // the manager can bring back the old fragments, and without this step new copies would
        // pile up in R.id.frame.
        FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            restoredTransaction.remove(restored);
        }
        restoredTransaction.commit();
        // Both fragments are added and hidden, then JX is shown, leaving JX visible and ZX hidden
        // at start.
        fragmentActivityJX = new FragmentActivityJX();
        fragmentActivityZX = new FragmentActivityZX();
        addFragment(fragmentActivityJX);
        addFragment(fragmentActivityZX);
        hideFragment(fragmentActivityJX);
        hideFragment(fragmentActivityZX);
        showFragment(fragmentActivityJX);
    }

    /**
     * Hides both so the caller can show exactly one afterwards.
     */
    private void hideData() {
        hideFragment(fragmentActivityJX);
        hideFragment(fragmentActivityZX);
    }


    /**
     * Static, so every field is reached through the activity argument. Ids not listed in the
     * switch do nothing.
     */
    static final void onClickAroundBody(HTXQActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.fatian:
                activity.startActivity(new Intent(activity, FBDTActivity.class));
                break;
            case R.id.tvkeep:
                // collectRequest is sent on every click, whether the toggle turns on or off; the
                // request carries no on/off state.
                activity.collectRequest();
                if (activity.flag == 1) {
                    // Flag 1 sets the in_off background and blue text, then stores 0. Flag 0 sets
                    // in_no and grey, then stores 1.
                    activity.tvkeep.setBackgroundDrawable(activity.in_off);
                    activity.tvkeep.setTextColor(Color.parseColor("#17adf4"));
                    activity.flag = 0;
                } else if (activity.flag == 0) {
                    activity.tvkeep.setBackgroundDrawable(activity.in_no);
                    activity.tvkeep.setTextColor(Color.parseColor("#999999"));
                    activity.flag = 1;
                }

                break;
            case R.id.tvjx:
                // Both tabs re-request list "1" and then switch. The chosen tab turns blue #17adf4
                // and the other near-black #090909, and hideData followed by showFragment leaves
                // only its fragment visible.
                activity.recordsRequest();
                activity.tvjx.setTextColor(Color.parseColor("#17adf4"));
                activity.tvnew.setTextColor(Color.parseColor("#090909"));
                activity.hideData();
                activity.showFragment(activity.fragmentActivityJX);
                break;
            case R.id.tvnew:
                activity.recordsRequest();
                activity.tvnew.setTextColor(Color.parseColor("#17adf4"));
                activity.tvjx.setTextColor(Color.parseColor("#090909"));
                activity.hideData();
                activity.showFragment(activity.fragmentActivityZX);
                break;

        }
    }

    // Routes the click through ViewClickAop, which decides whether the handler runs
    @Override
    public void onClick(View v) {
        try {
            // A new join point per click, with this activity as both this and target and the
            // clicked view as its argument.
            JoinPoint point = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, point};
            // The order {activity, view, point} must match the indexes
            // HTXQActivityOnClickClosure.run reads.
            aop.aroundOnClick(new HTXQActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or handler, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Posts user id, user token, list id "1" and time without a computed token, unlike
     * collectRequest. The parsed records reach only a toast and console output; the fragments are
     * not touched.
     */
    private void recordsRequest() {
        String url = Url.getUrl() + "user/huati/records";
        // If the saved-bean lookup returns null, bean.getId() throws NullPointerException.
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(HTXQActivity.this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String list_id = "1";
        String time = Url.getTime() + "";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("list_id", list_id);
        params.put("user_token", user_token);
        params.put("time", time);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Gson gson = new Gson();
                HuatiRecordsBean bindCode = gson.fromJson(response.body(), HuatiRecordsBean.class);
                Toast.makeText(HTXQActivity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                System.out.println("js= " + bindCode.getData());
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(HTXQActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void collectRequest() {
        String url = Url.getUrl() + "user/huati/collect";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(HTXQActivity.this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String list_id = "1";
        String time = Url.getTime() + "";
        // No separators: user_id "7", user_token "ab" and time "100" give the prefix plus
        // "7ab1100", whose md5 is sent as token. The same time string goes into the time
        // parameter.
        String token = Url.getToken() + user_id + user_token + list_id + time;
        String tokens = Url.md5(token);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("list_id", list_id);
        params.put("time", time);
        params.put("token", tokens);
        OkGo.<String>get(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                Toast.makeText(HTXQActivity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                String s = response.body();
                System.out.println("s= " + s);

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(HTXQActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });


    }


    protected void setStatusBar() {


        // LIGHT_STATUS_BAR exists only from API 23, hence the M check. LAYOUT_FULLSCREEN lays
        // content behind the bar, and dark icons stay visible on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();

            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }


    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable unwrapped. The method never
        // returns, so callers write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Shows the detail screen for one topic record with the fixed id "2". onCreate styles the status
 * bar, makes this activity the click listener of the like counters and comment labels, loads four
 * like icons, and starts two requests: record detail and comments. Every click goes through
 * onClick, which packs the activity, the view and a join point into a closure for ViewClickAop.
 * The static onClickAroundBody takes the activity as a parameter and does the actual click
 * handling. Each like counter keeps its own 0/1 flag and swaps its text, icon and colour on each
 * click. restoreClick posts the input box text as a new comment.
 */
package com.example.administrator.hlq;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.HuatiCommentsBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.HttpRequestZan;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HTXQ2Activity extends BaseActivity implements View.OnClickListener {

    // Join point describing onClick, handed to ViewClickAop on every click
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("HTXQ2Activity.java", HTXQ2Activity.class);
        // Built once when the class loads, so each click only has to create the per-call JoinPoint
        // from this static part.
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.HTXQ2Activity",
                        "android.view.View", "view", "", "void"), 102);
    }

    private TitleView titleView;

    /**
     * tvdianz and dianzan1 to dianzan3 are like toggles. pl and the three tvpinglun labels only
     * open or close the soft keyboard.
     */
    private TextView tvdianz, pl, dianzan1, tvpinglun, tvpinglun_1, tvpinglun_2, dianzan2, dianzan3;
    private EditText et;

    /**
     * Toggle state, read and flipped in onClickAroundBody: flag1, flag2 and flag3 belong to
     * dianzan1 to dianzan3, and flag belongs to tvdianz. Each click checks for 1 or 0 and stores
     * the other value.
     */
    private int flag1 = 1;
    private int flag = 1;
    private int flag2 = 1;
    /**
     * flag3 has no initializer, so it starts at 0. The first click on dianzan3 takes the else
     * branch and shows "2" in grey, while dianzan1 and dianzan2 start at 1 and first show "3" in
     * blue.
     */
    private int flag3;

    /**
     * img_off and img_on are the icons for tvdianz. img_off1 and img_on1 are single instances
     * shared by all three dianzan views, and every use sets the same bounds first.
     */
    Drawable img_off, img_on, img_on1, img_off1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView because it only changes window settings and needs no views.
        setStatusBar();
        setContentView(R.layout.news_view_topic_pinglun);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("动态");
        initView();
        Resources re = getResources();
        // Loaded once and reused on every click. onClickAroundBody reads these fields, and they
        // are set before onCreate returns, which is before any click can be handled.
        img_off = re.getDrawable(R.mipmap.dianzan_1);
        img_on = re.getDrawable(R.mipmap.dz);
        img_off1 = re.getDrawable(R.mipmap.dz_pic);
        img_on1 = re.getDrawable(R.mipmap.dz1_pic);
        // Both requests start as soon as the screen opens and complete asynchronously. Their
        // results show up only as toasts.
        HutaiDetaRequest();
        commentRequest();

    }

    private void initView() {
        tvdianz = findViewById(R.id.tvdianz);
        tvdianz.setOnClickListener(this);
        dianzan1 = findViewById(R.id.dianzan1);
        dianzan2 = findViewById(R.id.dianzan2);
        dianzan3 = findViewById(R.id.dianzan3);
        dianzan3.setOnClickListener(this);
        dianzan2.setOnClickListener(this);
        dianzan1.setOnClickListener(this);
        pl = findViewById(R.id.pl);
        tvpinglun = findViewById(R.id.tvpinglun);
        tvpinglun_1 = findViewById(R.id.tvpinglun_1);
        tvpinglun_2 = findViewById(R.id.tvpinglun_2);
        pl.setOnClickListener(this);
        tvpinglun_2.setOnClickListener(this);
        tvpinglun_1.setOnClickListener(this);
        tvpinglun.setOnClickListener(this);
        //输入框
        et = findViewById(R.id.et);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        // Focus goes to the input box at once, so the keyboard that the comment labels toggle
        // types into et.
        et.requestFocus();
    }


    protected void setStatusBar() {


        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the M check. On older
        // devices the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();

            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));

            // LAYOUT_FULLSCREEN lets the content lay out behind the status bar. LIGHT_STATUS_BAR
            // draws dark icons so they stay visible on the white bar set above.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }


    }


    /**
     * Static, so it reaches every field through the activity argument. Ids not listed in the
     * switch fall through and do nothing.
     */
    static final void onClickAroundBody(HTXQ2Activity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.pl:
            case R.id.tvpinglun:
            case R.id.tvpinglun_1:
            case R.id.tvpinglun_2:
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                // With show flags 0 and HIDE_NOT_ALWAYS, toggleSoftInput shows the keyboard when
                // it is hidden and hides it when it is shown, so repeated taps on any comment
                // label alternate.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.dianzan1:
                if (activity.flag1 == 1) {
                    activity.dianzan1.setText("3");

                    // setCompoundDrawables draws the drawable with its current bounds, so they are
                    // set to its minimum size first. Without this the icon would have empty bounds
                    // and not appear.
                    activity.img_off1.setBounds(0, 0, activity.img_off1.getMinimumWidth(), activity.img_off1.getMinimumHeight());

                    activity.dianzan1.setCompoundDrawables(activity.img_off1, null, null, null);
                    // Highlighted state is the fixed text "3" in blue #17adf4 with img_off1. The
                    // other branch restores "2" in grey #999999 with img_on1.
                    activity.dianzan1.setTextColor(Color.parseColor("#17adf4"));
                    activity.flag1 = 0;
                } else if (activity.flag1 == 0) {
                    activity.dianzan1.setText("2");
                    activity.img_on1.setBounds(0, 0, activity.img_on1.getMinimumWidth(), activity.img_on1.getMinimumHeight());
                    activity.dianzan1.setCompoundDrawables(activity.img_on1, null, null, null);
                    activity.dianzan1.setTextColor(Color.parseColor("#999999"));
                    activity.flag1 = 1;
                }

                break;
            case R.id.dianzan2:
                // Same two-state toggle as dianzan1, driven by flag2.
                if (activity.flag2 == 1) {
                    activity.dianzan2.setText("3");
                    activity.img_off1.setBounds(0, 0, activity.img_off1.getMinimumWidth(), activity.img_off1.getMinimumHeight());
                    activity.dianzan2.setCompoundDrawables(activity.img_off1, null, null, null);
                    activity.dianzan2.setTextColor(Color.parseColor("#17adf4"));
                    activity.flag2 = 0;
                } else if (activity.flag2 == 0) {
                    activity.dianzan2.setText("2");

                    activity.img_on1.setBounds(0, 0, activity.img_on1.getMinimumWidth(), activity.img_on1.getMinimumHeight());

                    activity.dianzan2.setCompoundDrawables(activity.img_on1, null, null, null);
                    activity.dianzan2.setTextColor(Color.parseColor("#999999"));
                    activity.flag2 = 1;
                }

                break;

            case R.id.dianzan3:
                // Same toggle, driven by flag3, which starts at 0.
                if (activity.flag3 == 1) {
                    activity.dianzan3.setText("3");
                    activity.img_off1.setBounds(0, 0, activity.img_off1.getMinimumWidth(), activity.img_off1.getMinimumHeight());
                    activity.dianzan3.setCompoundDrawables(activity.img_off1, null, null, null);
                    activity.dianzan3.setTextColor(Color.parseColor("#17adf4"));
                    activity.flag3 = 0;
                } else if (activity.flag3 == 0) {
                    activity.dianzan3.setText("2");

                    activity.img_on1.setBounds(0, 0, activity.img_on1.getMinimumWidth(), activity.img_on1.getMinimumHeight());

                    activity.dianzan3.setCompoundDrawables(activity.img_on1, null, null, null);
                    activity.dianzan3.setTextColor(Color.parseColor("#999999"));
                    activity.flag3 = 1;
                }

                break;
            case R.id.tvdianz:
                // Toasts whatever HttpRequestZan.hatiZan returns. It is called on every click,
                // before the local toggle and regardless of its state.
                Toast.makeText(activity, HttpRequestZan.hatiZan(activity), Toast.LENGTH_SHORT).show();
                // Colours are the reverse of dianzan1 to dianzan3. Flag 1 moves to "18" in grey
                // with img_off; flag 0 moves to "19" in blue with img_on. Since flag starts at 1,
                // the first click shows "18".
                if (activity.flag == 1) {
                    activity.tvdianz.setText("18");

                    activity.img_off.setBounds(0, 0, activity.img_off.getMinimumWidth(), activity.img_off.getMinimumHeight());

                    activity.tvdianz.setCompoundDrawables(activity.img_off, null, null, null);
                    activity.tvdianz.setTextColor(Color.parseColor("#999999"));
                    activity.flag = 0;
                } else if (activity.flag == 0) {
                    activity.tvdianz.setText("19");

                    activity.img_on.setBounds(0, 0, activity.img_on.getMinimumWidth(), activity.img_on.getMinimumHeight());

                    activity.tvdianz.setCompoundDrawables(activity.img_on, null, null, null);
                    activity.tvdianz.setTextColor(Color.parseColor("#17adf4"));
                    activity.flag = 1;
                }
                break;
        }
    }

    // Routes the click through ViewClickAop, which decides whether the handler runs
    @Override
    public void onClick(View v) {
        try {
            // A new join point per click, with this activity as both this and target and the
            // clicked view as its single argument.
            JoinPoint point = Factory.makeJP(CLICK_STATIC_PART, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, point};
            // The order {activity, view, point} must match the indexes
            // HTXQ2ActivityOnClickClosure.run reads.
            aop.aroundOnClick(new HTXQ2ActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or handler, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Posts the user's id and token with record id "2" and a signed time, and shows only the msg
     * of the reply.
     */
    private void HutaiDetaRequest() {
        String url = Url.getUrl() + "user/huati/record_detail";
        // Requires a user bean saved under "user"/"userBean". If the call returns null,
        // bean.getId() throws NullPointerException.
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(HTXQ2Activity.this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String record_id = "2";
        // Read once and used for both the signature and the time parameter, so the signed value
        // and the sent value always match.
        String time = Url.getTime() + "";
        // Concatenation has no separators. For user_id "7", user_token "ab" and time "100", the
        // hashed string is the prefix plus "7ab2100", and its md5 goes out as token.
        String token = Url.getToken() + user_id + user_token + record_id + time;
        String tokens = Url.md5(token);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("record_id", record_id);
        params.put("time", time);
        params.put("token", tokens);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The reply is parsed as BindCode only to read its msg.
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                Toast.makeText(HTXQ2Activity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(HTXQ2Activity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * GET with no user fields. The signature covers only the Url.getToken() prefix, the record id
     * and the time.
     */
    private void commentRequest() {
        String url = Url.getUrl() + "user/huati/comments";
        Map<String, String> params = new HashMap<>();
        // A Long is used here. Both the concatenation below and String.valueOf produce its plain
        // decimal digits, so the signed and the sent time match.
        Long time = Url.getTime();
        // The literal "2" is the record id inside the signature, so it must change together with
        // record_id below. For example, the prefix plus "2" plus time "123" gives prefix + "2123".
        String token = Url.getToken() + "2" + time;
        String tokens = Url.md5(token);
        String record_id = "2";
        params.put("record_id", record_id);
        params.put("time", String.valueOf(time));
        params.put("token", tokens);
        OkGo.<String>get(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                System.out.println("帖子评论= " + s);
                Gson gson = new Gson();
                // Parsed into HuatiCommentsBean, but only msg is shown.
                HuatiCommentsBean bindCode = gson.fromJson(response.body(), HuatiCommentsBean.class);
                Toast.makeText(HTXQ2Activity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onError(Response<String> response) {
                // Failures stay silent here, whereas the other requests in this class toast
                // "error".
                super.onError(response);
            }
        });


    }


    /**
     * Posts the input box text as a comment on record "2"; the View argument is not read. An empty
     * box is sent as an empty content value.
     */
    public void restoreClick(View view) {
        String url = Url.getUrl() + "user/huati/add_comment";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(HTXQ2Activity.this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String content = et.getText().toString();
        String record_id = "2";
        String time = Url.getTime() + "";
        // Content sits between record_id and time. For user "7", token "ab", content "hi" and time
        // "100", the hashed string is the prefix plus "7ab2hi100".
        String token = Url.getToken() + user_id + user_token + record_id + content + time;
        String tokens = Url.md5(token);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("record_id", record_id);
        params.put("content", content);
        params.put("time", time);
        params.put("token", tokens);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                // Only the server's msg is shown. The input box is not cleared and the comment
                // list is not reloaded.
                Toast.makeText(HTXQ2Activity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(HTXQ2Activity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });


    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is, without
        // wrapping. The method never returns; its RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Settings screen: it wires its views to one click handler, fetches a support phone number to show
 * and dial, logs the user out, and opens a hidden configuration screen. Every click on a view
 * registered with this goes through onClick, which packs the activity, the view and a join point
 * into a MySettingActivityOnClickClosure for ViewClickAop.aroundOnClick. The actions for each view
 * live in the static onClick_aroundBody0. onCreate must run initView before getPhone, because the
 * network callback writes into tvPhone.
 */
package com.example.administrator.hlq.view.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.GetContactBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ClickTimesUtil;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.ConfigActivity;
import com.example.administrator.hlq.view.LActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//设置
public class MySettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point for onClick. initJoinPoints fills it once, and every click reuses it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private Button bt_exit;
    private RelativeLayout aboutUsLayout;
    private TextView backTv;
    private TextView tvPhone;
    private TextView pageTitle;
    /**
     * These are views inside the layout, not a Dialog; the ra2 and tvqux1 clicks show and hide
     * them together.
     */
    private RelativeLayout maskLayout;
    private RelativeLayout dialogLayout;
    private RelativeLayout dialogTriggerLayout;
    private TextView privacyProtocolTv;
    private TextView userProtocolTv;
    private TextView tvtime1, cancelTv;

    static {
        // Runs when the class loads, so clickJoinPoint is set before the first onClick builds a join
        // point from it.
        initJoinPoints();
    }

    /**
     * Describes onClick's execution (one View parameter named v, void return), which makeJP later
     * pairs with each click's instance and argument.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MySettingActivity.java", MySettingActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.MySettingActivity", "android.view.View", "v", "", "void"), 110);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_setting);
        BarUtils.setStatusBar(this);
        initView();
        // Runs after initView because the response handler writes to tvPhone, which initView
        // assigns.
        getPhone();
    }

    private void initView() {
        tvPhone = findViewById(R.id.tv_phone);
        aboutUsLayout = findViewById(R.id.ra_gywm);
        bt_exit = findViewById(R.id.bt_exit);
        bt_exit.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        backTv = findViewById(R.id.fh);
        backTv.setOnClickListener(this);
        dialogTriggerLayout = findViewById(R.id.ra2);
        dialogTriggerLayout.setOnClickListener(this);
        dialogLayout = findViewById(R.id.x1);
        maskLayout = findViewById(R.id.bj);
        tvtime1 = findViewById(R.id.tvtime1);
        tvtime1.setOnClickListener(this);
        cancelTv = findViewById(R.id.tvqux1);
        cancelTv.setOnClickListener(this);
        pageTitle = findViewById(R.id.pageTitle);
        // By its arguments and log text, five taps on the title within 1000 ms open showDialog.
        ClickTimesUtil.setClickTimes(pageTitle, 5, 1000, new ClickTimesUtil.IClick() {
            @Override
            public void onClickListen() {
                Log.e("TAG MainActivity", "1000毫秒内点击5次");
                showDialog();
            }
        });
        userProtocolTv = findViewById(R.id.userProtocolTv);
        // setFlags replaces the paint's whole flag set rather than adding to it, so only the
        // underline flag remains.
        userProtocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//加下划线
        // Both protocol links open LActivity1 and differ only in the protocol_type extra. See
        // UserProtocolClickListener and PrivacyProtocolClickListener.
        userProtocolTv.setOnClickListener(new UserProtocolClickListener(this));
        privacyProtocolTv = findViewById(R.id.privacyProtocolTv);
        privacyProtocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//加下划线
        privacyProtocolTv.setOnClickListener(new PrivacyProtocolClickListener(this));

    }

    //点击事件交给ViewClickAop切面处理
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order this, v, joinPoint must match the state indexes that
            // MySettingActivityOnClickClosure reads.
            Object[] args = new Object[]{this, v, joinPoint};
            // onClick never calls onClick_aroundBody0 itself; the arguments reach
            // ViewClickAop.aroundOnClick only through the closure.
            aop.aroundOnClick(new MySettingActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable unwrapped, checked or not.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static and given the activity explicitly, so every field and method is reached through
     * activity; joinPoint is not read here. A view whose id matches no case is ignored.
     */
    static final void onClick_aroundBody0(MySettingActivity activity, View v, JoinPoint joinPoint) {

        switch (v.getId()) {
            case R.id.bt_exit:
                //去掉用户登陆状态
                UserBean userBean = UserBean.getUserBean();
                userBean.setId("");
                SavaGetData.saveBean2Sp(activity.getApplicationContext(), userBean, "user", "userBean");
                Log.d("startLActivity", "mysettingactivity");
                activity.startActivity(new Intent(activity.getApplicationContext(), LActivity.class));
                break;
            case R.id.ra_gywm:
                activity.startActivity(new Intent(activity, myGYWMActivity.class));
                break;
            case R.id.fh:
                activity.finish();
                break;
            case R.id.ra2:
                activity.dialogLayout.setVisibility(View.VISIBLE);
                activity.maskLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.tvqux1:
                activity.dialogLayout.setVisibility(View.GONE);
                activity.maskLayout.setVisibility(View.GONE);
                break;
            case R.id.tvtime1:
                // Dials whatever tvPhone shows at click time, which is the layout's own text until
                // getPhone's response replaces it.
                activity.callPhone(activity.tvPhone.getText().toString());
                break;

        }
    }

    private void getPhone() {
        // Posts with no parameters. Only onSuccess is overridden here, so a failed request leaves
        // tvPhone unchanged.
        OkGo.<String>post(Url.getUrl() + "info/customer").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                GetContactBean bean;
                try {
                    // A malformed body throws JsonParseException, and an empty body makes Gson
                    // return null; both cases return without touching tvPhone.
                    bean = new Gson().fromJson(response.body(), GetContactBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (bean == null || bean.getData() == null) {
                    return;
                }
                tvPhone.setText(bean.getData().getPhone());

            }
        });
    }

    //拨打电话
    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }

    /**
     * Only the dialog's two buttons can close it. Confirm opens ConfigActivity when the trimmed
     * input equals the current time in yyyyMMddHH form.
     */
    private void showDialog() {
        final EditText editText = new EditText(this);
        final AlertDialog builder = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String password = editText.getText().toString().trim();
                        // This gives ten digits (4 year, 2 month, 2 day, 2 hour on the 24-hour
                        // clock) in the default time zone, so the accepted input changes at each
                        // full hour.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
                        String format = sdf.format(new Date());
                        if (TextUtils.equals(password, format)) {
                            // AlertDialog buttons dismiss the dialog after their listener returns,
                            // so a wrong entry also closes it after showing the toast.
                            dialog.dismiss();

                            startActivity(new Intent(MySettingActivity.this, ConfigActivity.class));
                        } else {
                            Toast.makeText(MySettingActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable escapes undeclared and unwrapped.
     * The return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

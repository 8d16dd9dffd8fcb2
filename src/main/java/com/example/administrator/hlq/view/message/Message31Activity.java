/*
 * Shows the "replies to me" screen. On creation it builds a signed request for the stored user's
 * replies and toasts the server's message. The shared onClick opens or closes an inline reply box
 * with the soft keyboard, and sends taps on pictures to PSxx through initIntent; the two rows have
 * their own listeners leading to HTXQActivity. The reply box ra_et starts hidden, and only the
 * reply and close clicks change its visibility. setStatusBar runs before setContentView, so the
 * window styling is already set when the layout is inflated.
 */
package com.example.administrator.hlq.view.message;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.HTXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.PSxx;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class Message31Activity extends BaseActivity implements View.OnClickListener{
    private TitleView titleView;
    /**
     * Reply input area; it is hidden at start and made visible only by a reply button.
     */
    private RelativeLayout ra_et;
    private RelativeLayout tiao2;
    private TextView cancelReplyView;
    private int flag = 1;
    private TextView replyButton1,replyButton2;
    private TextView tvpic, tvpic1;
    private RelativeLayout tiao1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_hfw);

        tiao1 = findViewById(R.id.tiaozhuan1);
        tiao2 = findViewById(R.id.tiaozhuan2);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("回复我的");

        ra_et = findViewById(R.id.ra_et);
        replyButton1 = findViewById(R.id.huifu1);
        replyButton2 = findViewById(R.id.huifu2);
        replyButton1.setOnClickListener(this);
        replyButton2.setOnClickListener(this);

        // Hidden here so the screen opens without the input box until a reply button is pressed.
        ra_et.setVisibility(View.GONE);
        cancelReplyView = findViewById(R.id.fas);
        cancelReplyView.setOnClickListener(this);

        tvpic = findViewById(R.id.tvpic);
        tvpic1 = findViewById(R.id.tvpic_1);
        tvpic.setOnClickListener(this);
        tvpic1.setOnClickListener(this);

        //跳转
        tiao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initIntent(HTXQActivity.class);
            }
        });
        tiao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initIntent(HTXQActivity.class);
            }
        });

        repliesRequest();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fas:
                ra_et.setVisibility(View.GONE);
                // The close control is in the same window as the input, so its window token is
                // enough to hide the keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                break;
            case R.id.huifu1:
            case R.id.huifu2:
                //弹出输入法
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state. A second reply tap while the keyboard
                // is open therefore hides it, yet the box stays visible.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                //显示输入框
                ra_et.setVisibility(View.VISIBLE);
                break;
            case R.id.tvpic:
            case R.id.tvpic_1:
                initIntent(PSxx.class);
                break;
        }
    }

    /**
     * Posts the signed replies query. The signature is the MD5 of Url.getToken() followed by user
     * id, user token and time. With id "7", token "ab" and time "123", the hashed string is the
     * Url.getToken() value with "7ab123" appended.
     */
    private void repliesRequest() {
        String url = Url.getUrl() + "user/huati/replies";
        // Reads the user bean saved under file "user", key "userBean"; its id and token identify
        // the caller in both the params and the signature.
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String user_id = user.getId();
        String user_token = user.getToken();
        //时间戳
        String time = "" + Url.getTime();
        String str = Url.getToken() + user_id + user_token + time;

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("time", time);
        params.put("token", Url.md5(str));
        OkGo.post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only the msg field of the parsed BindCode is used, for the toast; the
                        // raw body is also printed to standard output.
                        Gson gson = new Gson();
                        BindCode user = gson.fromJson(response.body(), BindCode.class);
                        Toast.makeText(Message31Activity.this, user.getMsg(), Toast.LENGTH_SHORT).show();
                        System.out.println("json== "+response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures go only to the base callback; this screen shows nothing to the
                        // user.
                        super.onError(response);
                    }


                });
    }

    //状态栏
    protected void setStatusBar() {
        // The light-status-bar flag needs API 23, and below that the default bar is kept. The flag
        // gives dark icons on the white bar, and LAYOUT_FULLSCREEN lets content draw beneath the
        // bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}

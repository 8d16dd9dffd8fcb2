/*
 * Shows the "liked me" screen. onCreate sets the title, wires the click targets and then requests
 * the user's likes once. The single onClick switch sends the three entry rows to HTXQ2Activity and
 * the three picture views to PSxx, each through initIntent. The likes request is signed from the
 * app token, user id, user token and time, and sent as GET. The server's msg is toasted on success
 * and a fixed "error" toast on failure.
 */
package com.example.administrator.hlq.view.message;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.HTXQ2Activity;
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

public class Message32Activity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;
    private RelativeLayout tiaozhuan1, tiaozhuan2, tiaozhuan3;
    private TextView tvpic, tvpic_1, tvpic_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_dianzan);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("点赞我的");
        initView();
        // Runs on every creation, including recreation after a configuration change, because
        // nothing keeps the earlier result.
        myZanRequest();
    }

    private void initView() {
        tiaozhuan1 = findViewById(R.id.tiaozhuan1);
        tiaozhuan2 = findViewById(R.id.tiaozhuan2);
        tiaozhuan3 = findViewById(R.id.tiaozhuan3);
        tiaozhuan1.setOnClickListener(this);
        tiaozhuan2.setOnClickListener(this);
        tiaozhuan3.setOnClickListener(this);
        tvpic = findViewById(R.id.tvpic);
        tvpic_1 = findViewById(R.id.tvpic_1);
        tvpic_2 = findViewById(R.id.tvpic_2);
        tvpic_2.setOnClickListener(this);
        tvpic_1.setOnClickListener(this);
        tvpic.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rows and pictures are grouped by fall-through cases; clicks on ids not listed do
        // nothing.
        switch (view.getId()) {
            case R.id.tiaozhuan1:
            case R.id.tiaozhuan2:
            case R.id.tiaozhuan3:
                initIntent(HTXQ2Activity.class);
                break;
            case R.id.tvpic:
            case R.id.tvpic_1:
            case R.id.tvpic_2:
                initIntent(PSxx.class);
                break;
        }
    }

    private void myZanRequest() {
        String url = Url.getUrl() + "huati/my_zan";
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String user_id = user.getId();
        String user_token = user.getToken();
        //时间戳
        String time = "" + Url.getTime();
        // The hash input order is app token, user id, user token, time; the same time string is
        // sent as the time param, so the sent time matches the hashed one.
        String str = Url.getToken() + user_id + user_token + time;

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("time", time);
        params.put("token", Url.md5(str));
        // GET rather than POST, so OkGo puts the params map into the URL query string.
        OkGo.get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // Parsed only to read msg for the toast; no other BindCode field is used
                        // here.
                        BindCode user = gson.fromJson(response.body(), BindCode.class);
                        Toast.makeText(Message32Activity.this, user.getMsg(), Toast.LENGTH_SHORT).show();
                        System.out.println("s== "+response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shown after the base callback, so a failed request still gives the user
                        // visible feedback.
                        Toast.makeText(Message32Activity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //状态栏
    protected void setStatusBar() {
        // Same styling as the other message screens: a white bar with dark icons on API 23 and
        // above, and nothing changed below that.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

}

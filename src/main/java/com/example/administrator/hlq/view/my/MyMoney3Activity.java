package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.PasswordInputEdt;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付密码: the six digits are typed twice; when both match they are sent to the server, which
 * keeps them for withdrawals.
 */
public class MyMoney3Activity extends BaseActivity {
    private TextView tv_hint;
    private PasswordInputEdt etpassword;
    private String first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_money3);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("支付密码");
        tv_hint = findViewById(R.id.tv_hint);
        etpassword = findViewById(R.id.et_password);
        etpassword.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String psw) {
                if (first == null) {
                    first = psw;
                    tv_hint.setText("请再次输入支付密码");
                } else if (first.equals(psw)) {
                    setPayPassword(psw);
                } else {
                    first = null;
                    tv_hint.setText("请输入6位支付密码");
                    showToast("两次输入的密码不一致");
                }
                etpassword.post(new Runnable() {
                    @Override
                    public void run() {
                        etpassword.clearAll();
                    }
                });
            }
        });
    }

    private void setPayPassword(String psw) {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String time = "" + Url.getTime();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId());
        map.put("user_token", userBean.getToken());
        map.put("pay_password", psw);
        map.put("time", time);
        map.put("token", Url.md5(Url.getToken() + userBean.getId() + userBean.getToken() + time));
        OkGo.<String>post(Url.getUrl() + "finance/set_paypass")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                        showToast(bindCode.getMsg());
                        if (bindCode.getCode() == 200) {
                            finish();
                        } else {
                            first = null;
                            tv_hint.setText("请输入6位支付密码");
                        }
                    }
                });
    }

    @Override
    protected boolean enableInitStatusBar() {
        return false;
    }
}

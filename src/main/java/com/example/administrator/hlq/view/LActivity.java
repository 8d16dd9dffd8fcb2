package com.example.administrator.hlq.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TCaptchaHelper;
import com.example.administrator.hlq.view.my.MySFRZToOne;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Sign-in by phone: the captcha, then an SMS code, then user/login. A phone seen for the first
 * time is registered by the server. A user without a head image goes on to complete the profile.
 */
public class LActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEt;
    private EditText codeEt;
    private TextView getCodeTv;
    private Button loginBtn;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneEt = findViewById(R.id.et_phone);
        codeEt = findViewById(R.id.et_code);
        getCodeTv = findViewById(R.id.tv_get_code);
        loginBtn = findViewById(R.id.btn_login);
        getCodeTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (v.getId() == R.id.tv_get_code) {
            TCaptchaHelper.captcha(this, phone, new TCaptchaHelper.TCaptchaCallback() {
                @Override
                public void onSuccess(String ticket, String randStr) {
                    sendCode(phone, ticket, randStr);
                }

                @Override
                public void onFailed() {
                    showToast("验证失败，请重试");
                }
            });
        } else if (v.getId() == R.id.btn_login) {
            String code = codeEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            login(phone, code);
        }
    }

    private void sendCode(String phone, String ticket, String randStr) {
        OkGo.<String>post(Url.getUrl() + "user/send_code")
                .params("phone", phone)
                .params("ticket", ticket)
                .params("randstr", randStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode answer = new Gson().fromJson(response.body(), BindCode.class);
                        showToast(answer.getMsg());
                        if (answer.isSuccessfull()) {
                            startCountDown();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    // The code button waits 60 s before another code may be asked for.
    private void startCountDown() {
        getCodeTv.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTv.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
            }
        }.start();
    }

    private void login(String phone, String code) {
        showProgressDialog("登录中");
        OkGo.<String>post(Url.getUrl() + "user/login")
                .params("phone", phone)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cancelProgressDialog();
                        JsonInfoBean info = new Gson().fromJson(response.body(), JsonInfoBean.class);
                        if (!"200".equals(info.getCode())) {
                            showToast(info.getMsg());
                            return;
                        }
                        UserBean userBean = UserBean.getUserBean();
                        info.getData().toUserBean(userBean);
                        SavaGetData.saveBean2Sp(getApplicationContext(), userBean, "user", "userBean");
                        // 云信账号为 "hlq_" + 手机号
                        NimUIKit.login(new LoginInfo("hlq_" + userBean.getPhone(), userBean.getToken()), null);
                        if (TextUtils.isEmpty(userBean.getHeadimg())) {
                            initIntent(MySFRZToOne.class);
                        } else {
                            initIntent(MainActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        cancelProgressDialog();
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

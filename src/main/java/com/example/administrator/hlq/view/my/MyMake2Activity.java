package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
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
 * 充值圈币: buys coins with the wallet's cash; shows the coins passed in as "finance".
 */
public class MyMake2Activity extends BaseActivity {
    private EditText et_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_make2);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("充值圈币");
        TextView quanbi = findViewById(R.id.quanbi);
        String finance = getIntent().getStringExtra("finance");
        if (!TextUtils.isEmpty(finance)) {
            quanbi.setText(finance);
        }
        et_money = findViewById(R.id.et_money);
        findViewById(R.id.btok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    showToast("请输入充值金额");
                } else {
                    recharge();
                }
            }
        });
    }

    private void recharge() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String time = "" + Url.getTime();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId());
        map.put("user_token", userBean.getToken());
        map.put("money", et_money.getText().toString());
        map.put("time", time);
        map.put("token", Url.md5(Url.getToken() + userBean.getId() + userBean.getToken() + time));
        OkGo.<String>post(Url.getUrl() + "finance/recharge")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                        showToast(bindCode.getMsg());
                        if (bindCode.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}

package com.example.administrator.hlq.view.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

/** 发布动态: writes a post in the topic of HTXQActivity (topic 1). */
public class FBDTActivity extends BaseActivity {
    private EditText etfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_tiezi);
        ((TitleView) findViewById(R.id.titleView)).setTitle("发布动态");
        etfb = findViewById(R.id.etfb);
        findViewById(R.id.tv_add_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRecord();
            }
        });
    }

    private void addRecord() {
        if (TextUtils.isEmpty(etfb.getText().toString())) {
            Toast.makeText(this, "发布内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        OkGo.<String>post(Url.getUrl() + "user/huati/add_record")
                .params("user_id", bean.getId())
                .params("user_token", bean.getToken())
                .params("list_id", "1")
                .params("content", etfb.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode code = new Gson().fromJson(response.body(), BindCode.class);
                        Toast.makeText(FBDTActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                        if (code.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}

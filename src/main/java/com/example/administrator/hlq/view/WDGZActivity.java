package com.example.administrator.hlq.view;

import android.os.Bundle;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.MyWorkListAdapter;
import com.example.administrator.hlq.bean.MyWorkListBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;

/**
 * 我的工作: the jobs the user has held, from work/my_work, shown with MyWorkListAdapter.
 */
public class WDGZActivity extends BaseActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wdgz_activity);
        ((TitleView) findViewById(R.id.ra)).setTitle("我的工作");
        listView = findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty));
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        OkGo.<String>post(Url.getUrl() + "work/my_work")
                .params("user_id", user.getId())
                .params("user_token", user.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyWorkListBean bean = new Gson().fromJson(response.body(), MyWorkListBean.class);
                        if (bean.isSuccessfull()) {
                            listView.setAdapter(new MyWorkListAdapter(WDGZActivity.this, bean.getData()));
                        } else {
                            ToastHelper.showToast(getApplicationContext(), bean.getMsg());
                        }
                    }
                });
    }
}

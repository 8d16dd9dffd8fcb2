/*
 * Shows a titled list screen and, on creation, posts the stored user's id and token to
 * active/myrecord, handing the response to an ActiveRecordCallback built with this activity. The
 * user comes from the same shared-preferences bean that MySettingActivity rewrites on logout.
 * listView is looked up before the request starts.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.ActiveMyrecordBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyZlfxActivity extends Activity {
    private TitleView titleView;
    ListView listView;
    List<ActiveMyrecordBean.Data> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.my_zlfx);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("我的助力分享");
        listView = findViewById(R.id.listview);
        myRecordRequest();
    }

    private void myRecordRequest() {
        String url = Url.getUrl() + "active/myrecord";
        // Reads the bean saved under file "user", key "userBean"; the cast assumes a UserBean was
        // stored there.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String userId = userBean.getId();
        String token = userBean.getToken();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("user_token", token);
        System.out.println("params= " + params.toString());
        OkGo.<String>post(url).params(params).execute(new ActiveRecordCallback(this));
    }
}

/*
 * Shows the user's VIP level page. onCreate looks up the views, then request posts the user id and
 * token to get_my_vip. The success callback loads the avatar with Glide, fills the level, friend
 * count, friends still needed and next-level texts, and binds a VipAdapter over the returned level
 * list.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.VipAdapter;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.VipBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的等级页面
 */
public class MyGradesActivity extends Activity {

    private TitleView titleView;
    private ListView vipList;
    /**
     * Replaced by the list from each response. It starts empty so it is never null before the
     * reply.
     */
    private List<VipBean.Data.Vip_info> vip = new ArrayList<>();
    private ImageView textpic;
    private TextView tvthis, sum_tv, tvj_sum, tvdj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.my_grades);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("我的等级");

        initView();
        request();
    }

    private void initView() {
        vipList = findViewById(R.id.vipList);
        textpic = findViewById(R.id.textpic);
        tvthis = findViewById(R.id.tvthis);
        sum_tv = findViewById(R.id.sum_tv);
        tvj_sum = findViewById(R.id.tvj_sum);
        tvdj = findViewById(R.id.tvdj);
    }

    private void request() {
        String url = Url.getUrl() + "User/get_my_vip";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userBean.getId());
        params.put("user_token", userBean.getToken());
        PostRequest<String> request = OkGo.<String>post(url).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("re= " + response.body());
                Gson gson = new Gson();
                VipBean fly = gson.fromJson(response.body(), VipBean.class);

                // The avatar URL is the image base from Url.getImgUrl() with headimg appended.
                Glide.with(MyGradesActivity.this).load(Url.getImgUrl() + fly.getData().getHeadimg()).into(textpic);
                // The level is shown with an "LV" prefix, so a level of 3 is displayed as "LV3".
                tvthis.setText("LV" + fly.getData().getVip());
                sum_tv.setText(fly.getData().getFriends_num());
                tvj_sum.setText(fly.getData().getFriends_need());
                tvdj.setText(fly.getData().getNext_vip());

                // A new adapter is bound on every response, built around the list just received.
                vip = fly.getData().getVip_info();
                VipAdapter vipAdapter = new VipAdapter(MyGradesActivity.this, vip);
                vipList.setAdapter(vipAdapter);
            }
        });
    }
}

package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.PriceTopAdapter;
import com.example.administrator.hlq.bean.PriceBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.PriceListBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole wealth ranking (更多 on the home tab); a row opens that user's profile.
 */
public class SRList extends BaseActivity {
    private final List<PriceListBean> mList = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sr_list);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("财富排行榜");
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SRList.this, PSxx.class);
                intent.putExtra("uid", "" + mList.get(position).getId());
                startActivity(intent);
            }
        });
        priceListRequest();
    }

    /** finance/price_rank, signed like the home tab's request. */
    private void priceListRequest() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String time = Url.getTime() + "";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId());
        map.put("user_token", userBean.getToken());
        map.put("time", time);
        map.put("token", Url.md5(Url.getToken() + userBean.getId() + userBean.getToken() + time));
        OkGo.<String>post(Url.getUrl() + "finance/price_rank").params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PriceBean priceBean = new Gson().fromJson(response.body(), PriceBean.class);
                        if (priceBean == null || priceBean.getData() == null) {
                            return;
                        }
                        mList.clear();
                        for (int i = 0; i < priceBean.getData().size(); i++) {
                            PriceBean.Data d = priceBean.getData().get(i);
                            PriceListBean row = new PriceListBean();
                            row.setTop("" + (i + 1));
                            row.setName(d.getNickname());
                            row.setUrlimg(Url.getImgUrl() + d.getHeadimg());
                            row.setPrice(d.getPrice());
                            row.setId(d.getId());
                            row.setFriend_num(d.getFriend_num());
                            mList.add(row);
                        }
                        listView.setAdapter(new PriceTopAdapter(SRList.this, mList));
                    }
                });
    }
}

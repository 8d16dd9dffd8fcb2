/*
 * Loads the signed-in user's friends who have no work from the server and shows them in a list.
 * Each row's button passes the friend's id and up to three work names to HomePageZGZ, and tapping
 * the row opens PSxx by id. noworkRequest posts the stored user id, turns each response entry into
 * a row bean appended to mList, and only then attaches the adapter and both click listeners, so no
 * click can arrive before mList and data are filled. The handlers index mList and data by the same
 * position, which holds because each parsed entry adds exactly one bean, in order.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.NoWorkFriendAdapter;
import com.example.administrator.hlq.bean.NewFriendCBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.listbean.TjrWorkListBean;
import com.example.administrator.hlq.utils.ATestUtil;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BHYZGZActivity extends Activity implements NoWorkFriendAdapter.InnerLister, AdapterView.OnItemClickListener {
    private TitleView titleView;
    private ListView listView;
    private TextView tjgz1, tjgz2, tjgz3, tjgz4;

    /**
     * Row beans in server order; position i here corresponds to data.get(i).
     */
    private List<TjrWorkListBean> mList = new ArrayList<TjrWorkListBean>();
    private TjrWorkListBean bean;
    /**
     * Raw entries from the last response, kept so itmClick can read the friend id by row position.
     */
    private List<NewFriendCBean.Data> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.select_pygz);

        titleView = findViewById(R.id.ra);
        titleView.setTitle("帮好友找工作");
        listView = findViewById(R.id.mListView);
        noworkRequest();
    }

    /**
     * Builds a fresh adapter over mList and registers this activity as both the inner-button
     * listener and the row listener.
     */
    private void initBaseAdapter() {
        NoWorkFriendAdapter nwAdapter = new NoWorkFriendAdapter(BHYZGZActivity.this, mList);
        listView.setAdapter(nwAdapter);
        nwAdapter.setInnerLister(this);
        listView.setOnItemClickListener(this);
    }

    private void noworkRequest() {
        String url = Url.getUrl() + "user/getnowork";
        // The user id is read from the bean stored under the "user" file and "userBean" key.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String uid = userBean.getId();

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", uid);
        OkGo.<String>post(url).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("noworklist= " + response.body());
                        try {
                            // Only JsonSyntaxException is caught here; on a parse failure the
                            // toast shows and no adapter is attached.
                            NewFriendCBean newFriendCBean = new Gson().fromJson(response.body(), NewFriendCBean.class);
                            data = newFriendCBean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                bean = new TjrWorkListBean();
                                bean.setId(data.get(i).getId());
                                bean.setName(data.get(i).getNickname());
                                bean.setImgUrl(Url.getImgUrl() + data.get(i).getHeadimg());
                                try {
                                    // Only the first three work names are copied, and each pass of
                                    // the loop writes the same three fields. With fewer than three
                                    // entries the get call throws, the empty catch swallows it,
                                    // and the bean keeps whatever was set before; for example, one
                                    // work entry sets Tvs only. With an empty list the loop body
                                    // never runs.
                                    List<NewFriendCBean.Data.Work> ss = data.get(i).getWork();
                                    for (int j = 0; j < ss.size(); j++) {
                                        bean.setTvs(ss.get(0).getName());
                                        bean.setTvb(ss.get(1).getName());
                                        bean.setTvq(ss.get(2).getName());
                                    }
                                } catch (Exception e) {

                                }
                                mList.add(bean);
                            }
                            // The adapter is attached once, after every bean has been added.
                            initBaseAdapter();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            Toast.makeText(BHYZGZActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void itmClick(View v) {
        int position;

        // The clicked view's tag is read as the row's Integer position.
        position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.tjwork:
                // The friend id is also stored in the shared ATestUtil instance before the screen
                // starts.
                ATestUtil.getATestUtil().setUser_id(data.get(position).getId());
                Intent intent = new Intent(this, HomePageZGZ.class);
                // The "" + prefix turns a null value into the text "null" instead of a null extra.
                intent.putExtra("uid", "" + mList.get(position).getId());
                intent.putExtra("work1", "" + mList.get(position).getTvs());
                intent.putExtra("work2", "" + mList.get(position).getTvb());
                intent.putExtra("work3", "" + mList.get(position).getTvq());
                startActivity(intent);
                break;
        }
    } //------------------------Adapter点击事件----tjrwork--------

    //item点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row index i maps directly into mList; the friend id goes out as the "uid" extra.
        Intent intent = new Intent(this, PSxx.class);
        intent.putExtra("uid", mList.get(i).getId());
        startActivity(intent);
    }
}

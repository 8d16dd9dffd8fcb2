/*
 * Shows the signed-in user's collected topics as a vertical list and opens a topic when a row is
 * tapped. onCreate binds the views, reads the stored user and calls getCollection. getCollection
 * posts the user's id and token, parses the JSON reply into a CollectionBean, copies its items
 * into data and builds a fresh adapter over them. Tapping a row starts PostTopicAct for a result,
 * and every return through onActivityResult fetches the whole list again.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.CollectionBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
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

public class CollectionMyTopicAct extends BaseActivity {

    @BindView(R.id.ra)
    TitleView ra;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    private UserBean userBean;
    /**
     * Copy of the last fetched items. The click handler looks up rows in it by adapter position,
     * so it must hold the same items, in the same order, as the adapter's list.
     */
    private List<CollectionBean.DataBean> data = new ArrayList<>();
    private Context context;
    private CommonAdapter<CollectionBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_topic_my_collection);
        // Binding has to follow setContentView so that ra and rvCollection exist before they are
        // configured below.
        ButterKnife.bind(this);
        ra.setTitle("我的收藏");
        context = this;
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCollection.setLayoutManager(manager);
        // Must be loaded before getCollection runs, because that method reads its id and token
        // directly.
        userBean = (UserBean) SavaGetData.getBeanFromSp(context, "user", "userBean");
        getCollection();
    }

    private void getCollection() {
        Map<String, String> map = new HashMap<>();
        // The id is turned into a string by concatenation because the form parameters are a String
        // map.
        map.put("user_id", "" + userBean.getId());
        map.put("user_token", userBean.getToken());
        System.out.println("收藏参数= " + map.get("user_id"));
        OkGo.<String>post("http://www.topics.example/api/Huati/getmyhouse")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CollectionBean collectionBean = new Gson().fromJson(response.body(), CollectionBean.class);
                        // Keep the click list in step with the list the new adapter shows
                        data.clear();
                        data.addAll(collectionBean.getData());
                        // A new adapter is built on every successful load instead of updating the
                        // old one, so a reload replaces the list as a whole.
                        adapter = new CommonAdapter<CollectionBean.DataBean>(context, R.layout.item_topic_collection_list, collectionBean.getData()) {
                            @Override
                            protected void convert(ViewHolder holder, CollectionBean.DataBean bean, int position) {
                                ImageView tvworld = (ImageView) holder.getView(R.id.tvworld);
                                Glide.with(context).load(bean.getImgsrc()).into(tvworld);
                                holder.setText(R.id.tvti, "#" + bean.getTitle() + "#");
                                holder.setText(R.id.tvtil, bean.getDesc());
                                // Discussion and read counts share one text view, separated by a
                                // run of spaces.
                                holder.setText(R.id.tvtilt, bean.getDiscussnum() + "讨论            " + bean.getReadnum() + "阅读");
                            }
                        };
                        rvCollection.setAdapter(adapter);
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                Intent intent = new Intent(context, PostTopicAct.class);
                                // The topic id is sent as the string extra "tag", taken from data
                                // at the tapped position.
                                intent.putExtra("tag",""+data.get(position).getHlid());
                                // Request code 0 is passed, but onActivityResult does not check
                                // it.
                                startActivityForResult(intent,0);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only delegates to the base callback, so a failed request leaves whatever
                        // list was shown before.
                        super.onError(response);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, including a cancelled return from PostTopicAct.
        getCollection();
    }
}

/*
 * Shows one topic screen. On creation it reads the topic id from the launching intent and starts
 * two asynchronous requests, one for the topic header and one for its post list, then reacts to
 * taps. Every request carries the stored user's id and token and is tagged with the activity so
 * onDestroy can cancel pending ones. Post lists come back through RecordsCallback, which rebuilds
 * the list adapter. The type field remembers the selected tab, so reloads after a like or after
 * returning from another screen keep the same order.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.HuaTiInfoBean;
import com.example.administrator.hlq.HuaTi.beanht.PostCateBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class PostTopicAct extends BaseActivity {

    @BindView(R.id.ra)
    TitleView ra;
    @BindView(R.id.tv)
    ImageView tv;
    @BindView(R.id.tvtopic)
    TextView tvtopic;
    @BindView(R.id.text_biao)
    TextView textBiao;
    @BindView(R.id.tv_dis)
    TextView tvDis;
    /**
     * Set to this activity in initView. The adapters, listeners and callbacks use it for Glide,
     * Toasts and Intents, so it is null until initView runs.
     */
    Context context;
    /**
     * Topic id from the "tag" extra, sent as list_id in every topic request.
     */
    String hid;

    @BindView(R.id.fatian)
    TextView fatian;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced with a new RecordsAdapter each time a post list loads successfully.
     */
    CommonAdapter<PostCateBean.DataBean> adapter;
    @BindView(R.id.tvjx)
    TextView tvjx;
    @BindView(R.id.tvnew)
    TextView tvnew;
    /**
     * This field and the two below are written by RecordsAdapter on every bind, so they hold the
     * like count and like views of the most recently bound row.
     */
    int zanNum;
    TextView tvZanNum;
    ImageView ivZanPic;
    private UserBean userBean;
    /**
     * RecordsAdapter sets this to the current row's picture grid just before it calls viewPic,
     * which lays out whatever this field holds.
     */
    RecyclerView rvPic;
    private CommonAdapter<String> adapterPic;
    String title, url, read, dis, shouchang;
    /**
     * Backing list shared with the current RecordsAdapter. RecordsCallback clears and refills it
     * in place, and RecordItemClickListener indexes into it by row position.
     */
    List<PostCateBean.DataBean> data = new ArrayList<>();
    /**
     * Type 0 requests with order=hot and type 1 sends no order parameter.
     */
    private int type = 0;//0精彩 1最新
    @BindView(R.id.tvkeep)
    TextView tvkeep;

    /**
     * Rebuilt on each thumbnail tap by ImageClickListener and then applied to transferee.
     */
    protected TransferConfig config;
    protected Transferee transferee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_topic_post);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        transferee = Transferee.getDefault(this);
    }

    private void initView() {

        ra.setTitle("话题");
        context = this;
        hid = getIntent().getStringExtra("tag");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖直
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        recyclerView.setLayoutManager(linearLayoutManager);
        // Every request method reads the id and token from this bean, so it must be loaded before
        // getPost and getHuatiInfo run.
        userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");

        // The first load uses the hot order, matching the default type 0.
        getPost(hid,"hot");
        getHuatiInfo(hid);

    }

    /**
     * On code 200 it fills the image, the title wrapped in "#", the description, the discussion
     * count, and a collect button label chosen from is_like. Any other code toasts the server
     * message.
     */
    private void getHuatiInfo(String hid) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("list_id", hid);
        OkGo.<String>post("https://www.topicapp.example/api/Huati/info")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HuaTiInfoBean infoBean = new Gson().fromJson(response.body(), HuaTiInfoBean.class);
                        if (infoBean.getCode() == 200) {
                            Glide.with(context).load(infoBean.getData().getImgsrc()).into(tv);
                            tvtopic.setText("#" + infoBean.getData().getTitle() + "#");
                            textBiao.setText(infoBean.getData().getDesc());
                            tvDis.setText(infoBean.getData().getDiscussnum() + "讨论");
                            if (infoBean.getData().isIs_like()){
                                tvkeep.setText("取消收藏");
                            }else {
                                tvkeep.setText("收藏");
                            }
                        } else {
                            Toast.makeText(context, infoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * A null or empty order leaves out the order parameter, which is how the newest tab differs
     * from hot. The log line prints a copy of the map without user_token. The RecordsCallback
     * remembers the order so the rows can pick their badges.
     */
    private void getPost(String hid,String order) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("list_id", hid);
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("user_token");
        System.out.println("参数= " + logMap.toString());
        if (!TextUtils.isEmpty(order)) {
            map.put("order",order);
        }
        OkGo.<String>post("https://www.topicapp.example/api/Huati/records")
                .tag(this)
                .params(map)
                .execute(new RecordsCallback(PostTopicAct.this, order));
    }

    /**
     * Gives rvPic a three-column vertical grid and a PicAdapter built over the same list twice,
     * once as cell data and once as the viewer's image list. It must be called after rvPic has
     * been set.
     */
    final void viewPic(List<String> lists) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPic.setLayoutManager(gridLayoutManager);

        rvPic.setNestedScrollingEnabled(false);
        adapterPic = new PicAdapter(PostTopicAct.this, context, R.layout.item_img_list, lists, lists);
        rvPic.setAdapter(adapterPic);

    }

    /**
     * Sends a like for one post and toasts the server message either way. On code 200 it also
     * reloads the list in the order of the current tab, so counts and highlights refresh.
     */
    final void HuatiZan(String recordid) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("record_id", recordid);
        OkGo.<String>post("https://www.topicapp.example/api/Huati/zan")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                        if (bindCode.getCode() == 200) {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                            // The reload follows the current tab.
                            if (type == 0) {
                                getPost(hid, "hot");
                            } else {
                                getPost(hid, null);
                            }
                        } else {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * On code 200 it refetches the header info, which resets the collect button label from
     * is_like.
     */
    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("list_id", hid);
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("user_token");
        System.out.println("收藏话题params= "+logMap.toString());
        OkGo.<String>post("https://www.topicapp.example/api/Huati/collect")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                        if (bindCode.getCode() == 200) {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                            getHuatiInfo(hid);
                        } else {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The compose button opens TieziApplyAct with request code 0 and the topic id. The two tab
     * buttons reload the list, swap highlight colors and record type for later reloads.
     */
    @OnClick({R.id.fatian, R.id.tvjx, R.id.tvnew, R.id.tvkeep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatian:
                Intent intent = new Intent(context, TieziApplyAct.class);
                intent.putExtra("tag", hid + "");
                // Started for a result so that onActivityResult reloads the list when the user
                // comes back.
                this.startActivityForResult(intent, 0);
                break;

            case R.id.tvkeep://收藏
                collect();
                break;
            case R.id.tvjx://精选按钮
                getPost(hid, "hot");
                tvjx.setTextColor(Color.parseColor("#17adf4"));
                tvnew.setTextColor(Color.parseColor("#999999"));
                type = 0;
                break;
            case R.id.tvnew://最新按钮
                getPost(hid, null);
                tvnew.setTextColor(Color.parseColor("#17adf4"));
                tvjx.setTextColor(Color.parseColor("#999999"));
                type = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Runs for any returning screen, including RecordInfoAct opened from a row, whatever the
     * request or result code. It reloads the current tab and reapplies its colors.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (type == 0) {
            getPost(hid, "hot");
            tvjx.setTextColor(Color.parseColor("#17adf4"));
            tvnew.setTextColor(Color.parseColor("#999999"));
        } else {
            getPost(hid, null);
            tvnew.setTextColor(Color.parseColor("#17adf4"));
            tvjx.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the in-flight OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }



}

/*
 * Shows the signed-in user's own posts in a vertical list loaded from the my_records endpoint.
 * Each row shows the avatar, nickname, text, time, counts and like state, plus a three-column
 * picture grid when the post has pictures. The user bean loaded in onCreate supplies the id and
 * token for every request. Tapping like posts to the zan endpoint and reloads the list on code
 * 200. Tapping a row opens RecordInfoAct and reloads the list on return, and tapping a picture
 * opens a full-screen viewer over that row's images.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.MyRecordBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the refresh listener of refreshRelativeLayout in onCreate, so the two
 * refresh callbacks at the end drive the reloads.
 */
public class RecordMyAct extends BaseActivity implements IRefreshListener {

    @BindView(R.id.ra)
    TitleView ra;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.radio)
    RefreshRelativeLayout refreshRelativeLayout;
    Context context;
    /**
     * Backing list handed to the row adapter; each successful load clears and refills it in place,
     * so the adapter keeps reading the same list object.
     */
    List<MyRecordBean.DataBean> mData = new ArrayList<>();
    CommonAdapter<MyRecordBean.DataBean> adapter;
    private CommonAdapter<String> adapterPic;
    private UserBean userBean;
    private int page = 1;
    /**
     * Page size sent with every list request; it starts at 10 and grows by 10 on each bottom
     * refresh, so one response holds every row loaded so far.
     */
    private int limit = 10;
    /**
     * These three point at the views of the row bound most recently; viewPic reads rvPic, so it
     * has to run right after convert assigns it for that row.
     */
    RecyclerView rvPic;
    TextView tvZanNum;
    ImageView ivZanPic;
    /**
     * Viewer created once in onCreate and reused for every picture tap, while config is rebuilt on
     * each tap.
     */
    protected Transferee transferee;
    protected TransferConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(RecordMyAct.this);

        setContentView(R.layout.act_my_record);
        ButterKnife.bind(this);


        context = this;
        ra.setTitle("我的帖子");
        // getMyRecord and HuatiZan read this bean's id and token for every request.
        userBean = (UserBean) SavaGetData.getBeanFromSp(context, "user", "userBean");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCollection.setNestedScrollingEnabled(false);
        rvCollection.setLayoutManager(linearLayoutManager);
        transferee = Transferee.getDefault(this);

        // Both refreshers have their overlays turned off, and only the bottom (negative) refresher
        // is explicitly enabled here.
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        refreshRelativeLayout.setPositiveOverlayUsed(false);
        refreshRelativeLayout.setNegativeEnable(true);
        refreshRelativeLayout.addRefreshListener(this);

        // The first load asks for page 1 with limit 10.
        getMyRecord();
    }

    /**
     * Posts user id, token, page 1 and the current limit, and on code 200 replaces mData with the
     * returned list. The adapter is built only on the first success. Later successes reuse it,
     * attach it again and register the item click listener again. A non-200 code leaves the list
     * as it was.
     */
    private void getMyRecord() {
        Map<String, String> map = new HashMap();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken() + "");
        map.put("page", 1 + "");
        map.put("limit", limit + "");
        OkGo.<String>post("http://www.app.example/api/Huati/my_records")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyRecordBean myRecordBean = new Gson().fromJson(response.body(), MyRecordBean.class);
                        if (myRecordBean.getCode() == 200) {
                            // Built once and kept, because it holds the mData reference that later
                            // loads refill.
                            if (adapter == null) {
                                adapter = new CommonAdapter<MyRecordBean.DataBean>(context, R.layout.item_post_list, mData) {

                                    @Override
                                    protected void convert(ViewHolder holder, MyRecordBean.DataBean dataBean, int position) {

                                        ImageView tvpic = holder.getView(R.id.tvpic);
                                        rvPic = holder.getView(R.id.recyclerView);
                                        tvZanNum = holder.getView(R.id.tv_zan);
                                        ivZanPic = holder.getView(R.id.iv_zan);
                                        // Status 2 shows the tv_type label and every other status
                                        // hides it, so a recycled row never keeps the label from
                                        // an earlier post.
                                        if (dataBean.getStatus() == 2) {
                                            holder.setVisible(R.id.tv_type, true);
                                        } else {
                                            holder.setVisible(R.id.tv_type, false);
                                        }
                                        Glide.with(context)
                                                .load(dataBean.getHeadimg())
                                                .into(tvpic);

                                        holder.setText(R.id.tvwm, dataBean.getNickname());
                                        holder.setText(R.id.tvtrend, dataBean.getContent());
                                        // The createtime value is passed as a string together with
                                        // the pattern yyyy-MM-dd HH:mm:ss.
                                        holder.setText(R.id.tv_time, TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm:ss", dataBean.getCreatetime() + ""));
                                        holder.setText(R.id.tv_comment, dataBean.getComment() + "");
                                        holder.setText(R.id.tv_zan, dataBean.getThumbs() + "");
                                        holder.setText(R.id.tv_read, dataBean.getReadnum() + "");
                                        // A liked post gets the blue count and the dianzan icon,
                                        // and any other post gets grey and dianzan_1. Both
                                        // branches set colour and icon, so recycled rows are
                                        // always reset.
                                        if (dataBean.isZan()) {
                                            tvZanNum.setTextColor(Color.parseColor("#17adf4"));
                                            ivZanPic.setImageResource(R.mipmap.dianzan);
                                        } else {
                                            tvZanNum.setTextColor(Color.parseColor("#999999"));
                                            ivZanPic.setImageResource(R.mipmap.dianzan_1);
                                        }
                                        // The listener captures this row's bean, so the tap likes
                                        // the post shown in this row.
                                        holder.setOnClickListener(R.id.tvdianz, new ZanClickListener(dataBean));
                                        // The grid shows only when the list is non-empty and its
                                        // printed form is longer than 10 characters. For example,
                                        // a one-element list holding an empty string prints as []
                                        // (2 characters) and stays hidden even though its size is
                                        // 1.
                                        if (dataBean.getPicurl().size() > 0 && dataBean.getPicurl().toString().length() > 10) {
                                            System.out.println("图片数组= " + dataBean.getPicurl().size() + dataBean.getPicurl().toString());
                                            holder.setVisible(R.id.recyclerView, true);
                                            // Fills rvPic, which holds this row's grid since it
                                            // was assigned at the top of convert.
                                            viewPic(dataBean.getPicurl());
                                        } else {
                                            holder.setVisible(R.id.recyclerView, false);
                                        }

                                    }
                                };
                            }
                            mData.clear();
                            mData.addAll(myRecordBean.getData());
                            // setAdapter runs on every success, even when the adapter is reused,
                            // so the list view rebinds from the refilled data.
                            rvCollection.setAdapter(adapter);
                            adapter.notifyListDataSetChanged();
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    Intent intent = new Intent(context, RecordInfoAct.class);
                                    // The position indexes mData, which the adapter displays
                                    // directly, so the extra carries the id of the tapped post as
                                    // a string.
                                    intent.putExtra("id", mData.get(position).getId() + "");
                                    // Request code 0 is not checked; onActivityResult reloads
                                    // whatever the result.
                                    startActivityForResult(intent, 0);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Attaches a three-column grid and a new picture adapter to the picture RecyclerView of the
     * row currently being bound, on every call.
     */
    final void viewPic(List<String> picList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvPic.setLayoutManager(gridLayoutManager);
        adapterPic = new CommonAdapter<String>(context, R.layout.item_img_list, picList) {
            // Collects each picture ImageView in bind order. This same list object goes to every
            // PicClickListener of the row and from there to the viewer's binImageViewS.
            final List<ImageView> imageViews = new ArrayList<>();


            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                imageViews.add(ivImg);
                Glide.with(context)
                        .load(url)
                        .into(ivImg);
                // The position is the picture's index in picList and later becomes the viewer's
                // starting index.
                holder.setOnClickListener(R.id.iv_img, new PicClickListener(picList, imageViews, position));
            }
        };
        rvPic.setAdapter(adapterPic);
    }

    /**
     * Keeps the bean of the row it was created for and sends that post's id to HuatiZan on click.
     */
    private class ZanClickListener implements View.OnClickListener {
        MyRecordBean.DataBean dataBean;

        ZanClickListener(MyRecordBean.DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {
            HuatiZan(dataBean.getId() + "");
        }
    }

    /**
     * Opens the full-screen viewer on the tapped picture, using the row's url list as both the
     * thumbnails and the sources.
     */
    private class PicClickListener implements View.OnClickListener {

        List<String> urls;
        List<ImageView> imageViews;
        int position;

        PicClickListener(List<String> picList, List<ImageView> listIv, int position) {
            urls = picList;
            imageViews = listIv;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Each tap builds a new config with the row's urls and bound ImageViews, replacing the
            // shared config field before it is applied.
            config = TransferConfig.build()
                    .setThumbnailImageList(urls)
                    .setSourceImageList(urls)
                    .setProgressIndicator(new ProgressBarIndicator())
                    .setIndexIndicator(new NumberIndexIndicator())
                    .setJustLoadHitImage(true)
                    .binImageViewS(imageViews);
            // Starts the viewer on the tapped picture; tapping the third image, for example,
            // passes index 2.
            config.setNowThumbnailIndex(position);
            transferee.apply(config)
                    .show();
        }
    }

    /**
     * Sends a like for one post and toasts the server's message either way. Only code 200 reloads
     * the list, so the counts and like icons change only after a successful call.
     */
    final void HuatiZan(String recordId) {
        Map<String, String> map = new HashMap();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("record_id", recordId);
        OkGo.<String>post("http://www.app.example/api/Huati/zan")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                        if (bindCode.getCode() == 200) {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                            getMyRecord();
                        } else {
                            Toast.makeText(context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Reloads the list after returning from any started activity, ignoring the request code,
     * result code and data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMyRecord();
    }

    /**
     * A top refresh closes its indicator after one second without sending any request.
     */
    @Override
    public void onPositiveRefresh() {

        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.positiveRefreshComplete();
            }
        }, 1000);
    }

    /**
     * A bottom refresh waits 500 ms, closes the indicator, then grows the limit and refetches. For
     * example, the first pull asks for page 1 with limit 20 and the second with limit 30.
     */
    @Override
    public void onNegativeRefresh() {
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.negativeRefreshComplete();
                // Loading more reloads the first page with a larger limit
                limit = limit + 10;
                getMyRecord();
            }
        }, 500);
    }
}

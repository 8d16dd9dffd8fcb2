/*
 * Lists the likes that other users gave the signed-in user's posts, and opens the liked record
 * when a row is tapped. onCreate binds the views, loads the stored user, sets up the refresh
 * layout and calls getGwdz. getGwdz posts the id, token, page and limit. On code 200 it creates
 * the adapter once, appends the items to mData and reattaches the adapter; any other code shows
 * the server message as a toast. onNegativeRefresh raises limit by 10 and calls getGwdz again,
 * while onPositiveRefresh only ends its indicator after one second.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.HuaTi.beanht.GiveMeSomeBean;
import com.example.administrator.hlq.HuaTi.recyclerview.CommonAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;
import com.example.administrator.hlq.HuaTi.recyclerview.ViewHolder;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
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
 * Implements IRefreshListener so that pull gestures on refreshRelativeLayout call the two refresh
 * methods at the end of the class.
 */
public class GwdzAct extends BaseActivity implements IRefreshListener {

    @BindView(R.id.ra)
    TitleView ra;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radio)
    RefreshRelativeLayout refreshRelativeLayout;
    private UserBean userBean;
    private Context context;
    /**
     * Rows the click handler indexes by position to find hlrid. Every successful load appends to
     * it and nothing clears it.
     */
    private List<GiveMeSomeBean.DataBean> mData = new ArrayList<>();
    private CommonAdapter<GiveMeSomeBean.DataBean> adapter;
    private int page=1;
    /**
     * Row count requested per load. It starts at 10 and grows by 10 with each negative refresh,
     * for example 10, 20, 30.
     */
    private int limit=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_gwdz);
        ButterKnife.bind(this);
        ra.setTitle("点赞我的");
        context = this;
        // Must be loaded before getGwdz, which reads its id and token without a check.
        userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Both refreshers are installed without overlays, and then the negative one's enable flag
        // is set to false.
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        refreshRelativeLayout.setPositiveOverlayUsed(false);
        refreshRelativeLayout.setNegativeEnable(false);
        // Registers this activity so that the layout's refresh events reach onPositiveRefresh and
        // onNegativeRefresh.
        refreshRelativeLayout.addRefreshListener(this);
        getGwdz();
    }

    private void getGwdz() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + userBean.getId());
        map.put("user_token", userBean.getToken());
        // The page is sent as a fixed "1", so limit is the only value that changes between calls.
        map.put("page", "1");
        map.put("limit",""+limit);
        OkGo.<String>post("http://www.topics.example/api/Huati/my_zan")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("给我点赞的= " + response.body());
                        GiveMeSomeBean bean = new Gson().fromJson(response.body(), GiveMeSomeBean.class);
                        if (bean.getCode() == 200) {
                            // Created only on the first successful response and tied to that
                            // response's list. Later calls reuse the same adapter.
                            if (adapter == null){
                                adapter = new CommonAdapter<GiveMeSomeBean.DataBean>(context, R.layout.item_gwdz_list, bean.getData()) {
                                    @Override
                                    protected void convert(ViewHolder holder, GiveMeSomeBean.DataBean bean, int position) {
                                        ImageView img_icon=(ImageView)holder.getView(R.id.tvpic);
                                        ImageView imgzh=(ImageView)holder.getView(R.id.tvzh);
                                        Glide.with(context).load(bean.getHeadimg()).into(img_icon);
                                        // A have_pic value of 1 shows the first picture URL. Any
                                        // other value hides the thumbnail. Both branches set
                                        // visibility because a recycled holder keeps its earlier
                                        // state.
                                        if(bean.getHave_pic()==1){
                                            holder.setVisible(R.id.tvzh,true);
                                            Glide.with(context).load(bean.getPicurl().get(0)).into(imgzh);
                                        }else{
                                            holder.setVisible(R.id.tvzh,false);
                                        }
                                        holder.setText(R.id.name,bean.getNickname());
                                        // createtime is turned into a string and passed to
                                        // TimeFromDateUtils with the pattern "yyyy-MM-dd
                                        // HH:mm:ss".
                                        holder.setText(R.id.tv_time, TimeFromDateUtils.fromDate("yyyy-MM-dd HH:mm:ss",""+ bean.getCreatetime()));
                                        holder.setText(R.id.tvti,"#"+ bean.getTitle()+"#");
                                        holder.setText(R.id.tv_title,bean.getContent());
                                    }
                                };
                            }
                            // Appended on every success, so the indexes that the click handler
                            // uses depend on the order of all loads so far.
                            mData.addAll(bean.getData());
                            recyclerView.setAdapter(adapter);
                            adapter.notifyListDataSetChanged();
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    Intent intent=new Intent(context, RecordInfoAct.class);
                                    // The hlrid of the tapped row is passed to RecordInfoAct as
                                    // the string extra "id".
                                    intent.putExtra("id",""+mData.get(position).getHlrid());
                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });

                        } else {
                            // For any code other than 200, the server message is shown and the
                            // list is left as it was.
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onPositiveRefresh() {
        // No data is fetched here. The indicator is simply marked complete after 1000 ms.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.positiveRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onNegativeRefresh(){
        // After 500 ms the indicator is closed first, and then a larger request is sent. For
        // example, limit goes from 10 to 20 and getGwdz asks again for page 1.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.negativeRefreshComplete();
                limit+=10;
                getGwdz();
            }
        },500);
    }
}

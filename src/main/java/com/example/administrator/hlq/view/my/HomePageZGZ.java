/*
 * Lists jobs suited to another user, named by the uid extra, and lets the logged-in user recommend
 * one of them to that user for a coin reward. userTuijianJob loads the list on create and again on
 * every restart, and it rebuilds states with one 推荐 label per job for the adapter to show. Tapping
 * a row's recommend control calls itemClick, which fetches that job's reward into tv_num and shows
 * an overlay. Confirming with tvtime calls workRecommend, which posts the recommendation with a
 * signed token and, on code 200, relabels that row 已推荐. The fields position, to_user_id and tv_num
 * carry state between these steps.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.JobRecWorkAdapter;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.GetRecommendMoneyBean;
import com.example.administrator.hlq.bean.JobRecomList;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 适合他的工作*/
public class HomePageZGZ extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, JobRecWorkAdapter.InnerClick {
    private ListView listView;
    private TitleView titleView;
    private RelativeLayout hint, bg;
    private TextView tvtime, end;
    private List<JobRecomList.Data> mData;
    /**
     * Holds the id of the job in the row last tapped in itemClick; getRecommMoney compares its
     * replies against it to drop late ones.
     */
    private String to_user_id;
    /**
     * The row chosen in itemClick; workRecommend reads it when the overlay is confirmed.
     */
    private int position;
    private TextView tv_num, tj, tvwork1, tvwork2, tvwork3;
    private String user_id;//想要给这个人推送工作
    /**
     * Per-row labels that run parallel to mData; index i holds the label the adapter shows for job
     * i.
     */
    private List<String> states = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fit_work_front);
        // Must run before hint is used a few lines below, because initView is where hint, bg and
        // the other views are assigned.
        initView();
        titleView = findViewById(R.id.ra);
        titleView.setTitle("适合他的工作");
        hint.setVisibility(View.INVISIBLE);
        tj = findViewById(R.id.tj);
        userTuijianJob();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart resets every label to 推荐, so a 已推荐 mark set by workRecommend lasts
        // only until the list is fetched again.
        userTuijianJob();
    }

    private void initView() {
        tv_num = findViewById(R.id.tv_num);//泡币数量
        tvwork1 = findViewById(R.id.tvwork1);
        tvwork2 = findViewById(R.id.tvwork2);
        tvwork3 = findViewById(R.id.tvwork3);
        Intent intent = getIntent();
        String work1 = intent.getStringExtra("work1");
        String work2 = intent.getStringExtra("work2");
        String work3 = intent.getStringExtra("work3");
        System.out.println("work1 = "+work1);
        // Each label is shown only when its extra differs from the literal text null; work3 also
        // has to be non-empty.
        if (!"null".equals(work1)) {
            tvwork1.setVisibility(View.VISIBLE);
            tvwork1.setText(work1);
        }
        if (!"null".equals(work2)) {
            tvwork2.setVisibility(View.VISIBLE);
            tvwork2.setText(work2);
        }
        if (!TextUtils.isEmpty(work3)&&!"null".equals(work3)) {
            tvwork3.setVisibility(View.VISIBLE);
            tvwork3.setText(work3);
        }

        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        hint = findViewById(R.id.hint);
        tvtime = findViewById(R.id.tvtime);
        end = findViewById(R.id.end);
        tvtime.setOnClickListener(this);
        end.setOnClickListener(this);
        bg = findViewById(R.id.bg);
    }

    private void setBg() {
        // On API 21 and above, lays the content out under the status bar and makes the bar
        // transparent while the overlay is shown. onClick restores the bar with
        // BarUtils.setStatusBar when the overlay closes.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvtime:
                // An empty tv_num means the reward for the tapped job has not arrived yet, because
                // itemClick clears it first. In that case the tap is ignored and the overlay stays
                // open.
                if (TextUtils.isEmpty(tv_num.getText())) {
                    break;
                }
                BarUtils.setStatusBar(this);
                bg.setVisibility(View.GONE);
                hint.setVisibility(View.INVISIBLE);
                workRecommend();
                break;
            // Closes the overlay without sending anything.
            case R.id.end:
                BarUtils.setStatusBar(this);
                bg.setVisibility(View.GONE);
                hint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void userTuijianJob() {
        String url = Url.getUrl() + "work/suit_work";
        Intent intent = getIntent();
        // Stored in the field because workRecommend later sends it as to_user_id.
        user_id = intent.getStringExtra("uid");//想要推送给这个人
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        System.out.println("ididid== " + user_id);
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("my_id", userBean.getId());
        GetRequest request = OkGo.get(url);
        request.params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("worklist= " + response.body());
                try {
                    Gson gson = new Gson();
                    JobRecomList list = gson.fromJson(response.body(), JobRecomList.class);
                    mData = list.getData();
                    // Cleared before refilling so that states holds exactly one label per row of
                    // the new list.
                    states.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        states.add("推荐");
                        Log.e("TAG", mData.get(i).getTuijian() + "");
                    }
                    // A fresh adapter is set on every load, and this activity is registered as its
                    // recommend-button callback.
                    JobRecWorkAdapter adapter = new JobRecWorkAdapter(HomePageZGZ.this, mData,states);
                    adapter.setInerrClick(HomePageZGZ.this);
                    listView.setAdapter(adapter);
                } catch (JsonSyntaxException e) {
                    ViewUtil.toastError(HomePageZGZ.this);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent in = new Intent(this, GZXQActivity.class);
        // The job id is passed to GZXQActivity as a string under the id key.
        String str = "" + mData.get(position).getId();
        in.putExtra("id", str);
        startActivity(in);
    }


    @Override
    public void itemClick(View v) {
        position = (int) v.getTag();
        // Looks up tj inside the clicked view; its current text decides whether this job has
        // already been recommended.
        TextView tj = v.findViewById(R.id.tj);//推荐与已推荐
        to_user_id = "" + mData.get(position).getId();
        // If either comparison matches, a repeat recommendation is blocked; any other text opens
        // the overlay.
        if (tj.getText().toString().equals("已推荐") || tj.getText().toString() == "已推荐") {
            ToastHelper.showToast(getApplicationContext(), "已为好友推荐过该工作");
        } else {
            // tv_num is cleared first so that onClick refuses to confirm until the reward for this
            // job has arrived.
            tv_num.setText("");
            getRecommMoney(to_user_id);//获取推荐赚取的泡币
            setBg();
            bg.setVisibility(View.VISIBLE);
            hint.setVisibility(View.VISIBLE);
        }
    }

    private void workRecommend() {
        String url = Url.getUrl() + "work/recommend";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        // Captured now so that the success callback marks the row that was confirmed, even if
        // position changes before the reply arrives.
        final int row = position;
        String work_id = "" + mData.get(position).getId();
        Long time = Url.getTime();
        // The signature input joins the base token from Url, the sender's id and token, the job id
        // and the timestamp, in that order. Url.md5 then hashes it, and the same time value is
        // sent in the time parameter.
        String token = Url.getToken() + user_id + user_token + work_id + time;
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("user_token", user_token);
        // Sends the field filled from the uid extra, not the local user_id, which holds the
        // logged-in user.
        map.put("to_user_id", this.user_id);
        map.put("work_id", work_id);
        // Carries the reward text shown in tv_num, as fetched by getRecommMoney.
        map.put("qb", tv_num.getText().toString());
        map.put("time", time + "");
        map.put("token", Url.md5(token));

        PostRequest request = OkGo.post(url);
        request.params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                // The row is marked once the server has kept the recommendation; a refusal is shown.
                if (bindCode.getCode() == 200) {
                    states.set(row,"已推荐");
                    // A new adapter is built from the updated states so the confirmed row redraws
                    // with 已推荐.
                    JobRecWorkAdapter adapter = new JobRecWorkAdapter(HomePageZGZ.this, mData,states);
                    listView.setAdapter(adapter);
                    adapter.setInerrClick(HomePageZGZ.this);
                } else {
                    Toast.makeText(HomePageZGZ.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(HomePageZGZ.this, "error", Toast.LENGTH_SHORT).show();
                super.onError(response);
            }
        });
    }

    //获取工作推荐的泡币
    private void getRecommMoney(final String to_user_id) {
        String url = Url.getUrl() + "work/get_recommend_money";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String user_id = userBean.getId();
        PostRequest request = OkGo.post(url);
        request.params("user_id", user_id);
        // work_id takes the parameter named to_user_id, which itemClick fills with the tapped
        // job's id.
        request.params("work_id", to_user_id);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                GetRecommendMoneyBean getWages = gson.fromJson(response.body(), GetRecommendMoneyBean.class);
                // Drops any reply whose job id no longer matches the last tapped row. If row A is
                // tapped and then row B, a late reply for A returns here, and tv_num waits for B's
                // amount.
                if (!to_user_id.equals(HomePageZGZ.this.to_user_id)) {
                    return;
                }
                tv_num.setText(getWages.getData().getMoney());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}

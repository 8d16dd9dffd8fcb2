/*
 * Shows a topic screen with six text tabs filled with category names from the server, and tapping
 * a tab requests that category's topic list. onCreate inflates the layout, makes this activity the
 * click listener for every view, then starts the category request. That request's async callback
 * writes the names into tv1–tv6 and the matching ids into tvid1–tvid6. onClick reads those ids, so
 * a tab's id is null until the callback has run. Both requests send a time value and a token built
 * from Url.getToken() plus that same time.
 */
package com.example.administrator.hlq;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.bean.HuatiLists;
import com.example.administrator.hlq.bean.JsonHuatiCate;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.BaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ndktools.javamd5.Mademd5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HTQZActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Four rows that all open HTXQActivity when tapped.
     */
    private RelativeLayout ra_2;
    private RelativeLayout ra_3;
    private RelativeLayout ra_4;
    private RelativeLayout ra_5;
    /**
     * Back control; tapping it finishes this activity.
     */
    private TextView tvb;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;

    /**
     * Category ids, one per tab tv1–tv6; each is filled only by huatiCate's success callback and
     * read by onClick.
     */
    private String tvid1;
    private String tvid2;
    private String tvid3;
    private String tvid4;
    private String tvid5;
    private String tvid6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        // The layout must be set before initView, because findViewById looks views up in it.
        setContentView(R.layout.news_view_ring);

        initView();
        // Runs after initView because its callback writes into the tv fields that initView
        // assigns.
        huatiCate();
    }

    private void initView() {
        ra_2 = findViewById(R.id.ra2);
        ra_3 = findViewById(R.id.ra3);
        ra_4 = findViewById(R.id.ra4);
        ra_5 = findViewById(R.id.ra5);
        tvb = findViewById(R.id.tvb);
        tvb.setOnClickListener(this);

        ra_3.setOnClickListener(this);
        ra_2.setOnClickListener(this);
        ra_4.setOnClickListener(this);
        ra_5.setOnClickListener(this);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
    }

    // 点击处理由 ViewClickAop 切面在编译期织入包裹
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // All four row ids share one branch.
        switch (v.getId()) {
            case R.id.ra2:
            case R.id.ra3:
            case R.id.ra4:
            case R.id.ra5:
                initIntent(HTXQActivity.class);
                break;
            case R.id.tvb:
                finish();
                break;
            case R.id.tv1:
                // The request is asynchronous, so the colour changes below run at once rather than
                // waiting for the reply.
                huatiLists(tvid1);
                // Resets all six tabs first, so the next line's highlight is the only one left;
                // swapping the two lines would clear the highlight.
                updataTextColor();
                tv1.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.tv2:
                huatiLists(tvid2);
                updataTextColor();
                tv2.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.tv3:
                huatiLists(tvid3);
                updataTextColor();
                tv3.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.tv4:
                huatiLists(tvid4);
                updataTextColor();
                tv4.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.tv5:
                huatiLists(tvid5);
                updataTextColor();
                tv5.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.tv6:
                huatiLists(tvid6);
                updataTextColor();
                tv6.setTextColor(Color.parseColor("#17adf4"));
                break;
            default:
                break;
        }
    }

    // 还原六个TextView的颜色
    private void updataTextColor(){
        tv1.setTextColor(Color.parseColor("#090909"));
        tv2.setTextColor(Color.parseColor("#090909"));
        tv3.setTextColor(Color.parseColor("#090909"));
        tv4.setTextColor(Color.parseColor("#090909"));
        tv5.setTextColor(Color.parseColor("#090909"));
        tv6.setTextColor(Color.parseColor("#090909"));
    }

    @TargetApi(23)
    protected void setStatusBar() {
        // Runs only on API 23 or later, where the light status bar flag is available; on older
        // versions the default bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            HTQZActivity.this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            // LIGHT_STATUS_BAR draws dark icons over the white bar, and LAYOUT_FULLSCREEN lets the
            // layout extend under the status bar.
            HTQZActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // 获取服务器话题分类
    private void huatiCate(){
        String url = Url.getUrl() + "huati/categorys";
        Long time = Url.getTime();
        String str = time + "";
        // The token input is the base token with the time digits appended, e.g. time 1700 gives
        // Url.getToken() + "1700".
        String token = Url.getToken() + str;

        Map<String,String > params = new HashMap<>();
        params.put("time",str);
        // The raw time goes out too, so both sides work from the same value.
        params.put("token",Url.md5(token));

        OkGo.<String>get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("huatilist= " + response.body());
                        Gson gson = new Gson();
                        // The response is expected to hold a data list of at least six entries,
                        // each with a name and an id.
                        JsonHuatiCate jsonHuatiCate = gson.fromJson(response.body(), JsonHuatiCate.class);
                        List<JsonHuatiCate.Data> data = jsonHuatiCate.getData();
                        // Any exception here skips the rest of the block. With three entries,
                        // data.get(3) throws before any setText, so no tab label or id changes.
                        try {
                            String m1 = data.get(0).getName();
                            String m2 = data.get(1).getName();
                            String m3 = data.get(2).getName();
                            String m4 = data.get(3).getName();
                            String m5 = data.get(4).getName();
                            String m6 = data.get(5).getName();

                            tv1.setText(m1);
                            tv2.setText(m2);
                            tv3.setText(m3);
                            tv4.setText(m4);
                            tv5.setText(m5);
                            tv6.setText(m6);

                            // Each id is stored with the same index as its label, so tvidN always
                            // matches the text in tvN.
                            tvid1 = data.get(0).getId();
                            tvid2 = data.get(1).getId();
                            tvid3 = data.get(2).getId();
                            tvid4 = data.get(3).getId();
                            tvid5 = data.get(4).getId();
                            tvid6 = data.get(5).getId();
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only this category request shows an error toast; huatiLists' onError
                        // shows nothing.
                        Toast.makeText(HTQZActivity.this, "服务异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // 获取不同话题分类下的话题列表
    private void huatiLists(String cate_id){
        // cate_id is one of the tvid fields and may still be null if categories have not loaded.
        String url = Url.getUrl() + "huati/lists";

        Map<String, String> params = new HashMap<>();
        Mademd5 md5 = new Mademd5();
        Long time = Url.getTime();
        // Same token scheme as huatiCate, but hashed with Mademd5 instead of Url.md5.
        String str = Url.getToken() + time;

        params.put("cate_id",cate_id);
        params.put("time", String.valueOf(time));
        params.put("token",md5.toMd5(str));

        OkGo.<String>get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("listHuati= " + response.body());
                        Gson gson = new Gson();
                        HuatiLists huatiLists = gson.fromJson(response.body(), HuatiLists.class);
                        // Only the msg field of the reply is used, and it is shown as a short
                        // toast.
                        Toast.makeText(HTQZActivity.this, huatiLists.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

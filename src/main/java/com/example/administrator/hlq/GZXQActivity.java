/*
 * Shows one job's details, fetched by the work id from the launching Intent, and lets the user
 * navigate to the workplace, collect the job, apply, share it to WeChat and recommend it to
 * friends. onCreate binds the views, shows a progress dialog and starts three independent
 * requests: details, share text and certification status. Each callback fills fields that the
 * click handlers read later, so data, shareTitie, shareContent and rzstatus stay null until their
 * answers arrive. Every click passes through ViewClickAop's around advice by way of OnClickClosure
 * before onClickBody switches on the view id. Recommending takes two steps: a tap on a list row
 * fetches the reward amount and stores the target friend, then the dialog's confirm button posts
 * both.
 */
package com.example.administrator.hlq;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.adapter.RecommendFriendAdapter;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.GetRecommendMoneyBean;
import com.example.administrator.hlq.bean.ShareBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.UserTag;
import com.example.administrator.hlq.bean.WorkDetailBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.MapNavigUtil;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.MyEditActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GZXQActivity extends AppCompatActivity implements  View.OnClickListener,View.OnTouchListener  {

    /**
     * Built once when the class loads: a method-execution signature for onClick(View view)
     * returning void, which onClick pairs with each clicked view through Factory.makeJP.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("GZXQActivity.java", GZXQActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.GZXQActivity", "android.view.View",
                        "view", "", "void"), 251);
    }

    private XBanner xBanner;
    private RelativeLayout ra1_1, ra2, ra41,ra5,x2,x1;
    private ImageView tv;
    private TitleView titleView;
    private LinearLayout line;
    private LinearLayout line1, address_ll, ll_welfare, ll_welfare1, ll_welfare2;
    private LinearLayout allsc;
    private BitmapDrawable bd;
    /**
     * Collect state: 1 means not collected and 2 means collected. workDetail sets 2 when the
     * server reports shoucang "1". The xx_sz click sends this value as the request type and then
     * flips it.
     */
    private int flag = 1;
    private int flag1=1;
    private int flag3 = 1;
    private int code, tag, code1;
    /**
     * The default "1" is replaced by the Intent's "id" extra in workDetail, getWorkCollect and
     * shareContent. workRecommend and workApply read this field, so they send whatever those calls
     * stored, which is null if the extra is absent.
     */
    private String workid = "1";
    private String workContent;
    private TextView wxpy, wxpy1, xx_sz, tv_fx, tv_wybm, tvaddress_1, tv_num, tv_content_conpany, tvA;
    private TextView jobName, jobPrice, jobReq, jobAddress, jobWelfare, member, surplus, jobTime, tuijian, ruzhi, manqin;
    private TextView content, content1, tvw, tvadd, comTime, tvtime, tvok, tvexit, tuijian_p, ruzhi_p, manqin_p, content2;
    private RelativeLayout hint, bj;
    private LinearLayout welfare;
    private TextView end;
    Drawable img_off;
    Drawable img_on;
    /**
     * Certification status from userTag. Only "1" lets tv_wybm open the apply confirmation. Any
     * other value opens MyEditActivity, and that includes null before the answer arrives.
     */
    private String rzstatus;

    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private int position;
    private String shareTitie, shareContent;
    /**
     * Per-friend button labels, index-aligned with users. recommendFriend appends one "立即推荐" per
     * friend, and workRecommend overwrites the matching entry with "已推荐".
     */
    private List<String> str = new ArrayList<>();
    Drawable drawable;
    Drawable drawable1;
    private ListView item_recommend;
    private String to_user_id;
    /**
     * Friend list from the detail response. Row taps index into it by the clicked view's tag, and
     * workRecommend rebuilds the adapter from it.
     */
    List<WorkDetailBean.Data.User> users = new ArrayList<>();
    /**
     * The builder is kept across calls so its direction and colours are set only once. Each
     * showProgressDialog call still builds a fresh dialog from it.
     */
    private ACProgressFlower.Builder ac = null;
    private ACProgressFlower mProgressDialog;
    /**
     * Null until workDetail parses a response. Map navigation and sharing do nothing while it is
     * null.
     */
    private WorkDetailBean.Data data;
    /**
     * Set to 2 once a detail response arrives.
     */
    private int tag2 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.news_view_workbm_gz);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("工作详情");
        // Read as an int, while the check below reads the same "tag" extra as a String.
        tag = getIntent().getIntExtra("tag", 0);
        initView();
        // Shown before workDetail so that its success callback can dismiss it. The error callbacks
        // leave it open, but a touch outside cancels it.
        showProgressDialog();

        workDetail();

        Resources r = getResources();
        img_off = r.getDrawable(R.mipmap.sq);
        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        img_on = r.getDrawable(R.mipmap.zk);
        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());

        // drawable is the not-collected icon and drawable1 the collected one, matching flag values
        // 1 and 2 in the xx_sz click.
        drawable = r.getDrawable(R.mipmap.pic_xxn);
        drawable1 = r.getDrawable(R.mipmap.pic_xxy);
        // Registers the app with the WeChat SDK so that onItem's sendReq can hand share requests
        // to the app.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        try {
            // The friend recommendation section ra41 is hidden when the launcher passes the String
            // extra "tag" with the value "tag".
            if ("tag".equals(getIntent().getStringExtra("tag"))) {
                ra41.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }

        shareContent();
        userTag();
    }

    public void showProgressDialog() {
        // Dismisses any earlier dialog first so that repeated calls don't stack dialogs. Nothing
        // is shown once the activity is finishing.
        dismissProgressDialog();
        if (!isFinishing()) {
            if (ac == null) {
                ac = new ACProgressFlower.Builder(this);
                ac.direction(100);
                ac.themeColor(Color.WHITE);
                ac.fadeColor(Color.DKGRAY);
            }
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();

        }
    }

    public void dismissProgressDialog() {
        // A dialog that was never built is a no-op, and nothing is dismissed while the activity is
        // finishing.
        if (mProgressDialog != null && !isFinishing()) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();

            }
        }
    }

    /**
     * Binds the views and registers this activity as the click listener. Each id handled in
     * onClickBody needs a listener here, except tv_wybm, which workDetail and workApply detach and
     * reattach later.
     */
    private void initView() {
        tvaddress_1 = findViewById(R.id.tvaddress_1);
        address_ll = findViewById(R.id.address_ll);
        address_ll.setOnClickListener(this);
        tvaddress_1.setOnClickListener(this);
        ll_welfare = findViewById(R.id.ll_welfare);
        ll_welfare1 = findViewById(R.id.ll_welfare1);
        ll_welfare2 = findViewById(R.id.ll_welfare2);
        welfare = findViewById(R.id.welfare);
        ra1_1 = findViewById(R.id.ra1_1);
        tv_num = findViewById(R.id.tv_num);
        ra41 = findViewById(R.id.ra41);
        tv = findViewById(R.id.tv);
        tv_content_conpany = findViewById(R.id.tv_content_conpany);
        item_recommend = findViewById(R.id.item_recommend);
        xBanner = findViewById(R.id.xbanner);
        ra2 = findViewById(R.id.ra2);
        jobName = findViewById(R.id.jobName);
        jobPrice = findViewById(R.id.jobPrice);
        jobReq = findViewById(R.id.jobReq);
        jobAddress = findViewById(R.id.jobAddress);
        jobAddress.setOnClickListener(this);
        jobWelfare = findViewById(R.id.jobWelfare);
        member = findViewById(R.id.member);
        surplus = findViewById(R.id.surplus);
        jobTime = findViewById(R.id.jobTime);
        content = findViewById(R.id.content);
        content1 = findViewById(R.id.content1);
        content2 = findViewById(R.id.content2);
        ruzhi = findViewById(R.id.ruzhi);
        tuijian = findViewById(R.id.tuijian);
        manqin = findViewById(R.id.manqing);
        ruzhi_p = findViewById(R.id.ruzhi_p);
        tuijian_p = findViewById(R.id.tuijian_p);
        manqin_p = findViewById(R.id.manqin_p);
        tvw = findViewById(R.id.tvw);
        tvadd = findViewById(R.id.tvadd);
        tvadd.setOnClickListener(this);
        comTime = findViewById(R.id.comTime);
        hint = findViewById(R.id.hint);
        tvtime = findViewById(R.id.tvtime);
        end = findViewById(R.id.end);
        tvtime.setOnClickListener(this);
        end.setOnClickListener(this);
        wxpy = findViewById(R.id.wxpy);
        wxpy1 = findViewById(R.id.wxpy1);
        wxpy.setOnClickListener(this);
        wxpy1.setOnClickListener(this);
        line1 = findViewById(R.id.line1);
        ra5 = findViewById(R.id.ra5);
        x2 = findViewById(R.id.x2);
        tv_fx = findViewById(R.id.tv_fx);
        tv_wybm = findViewById(R.id.tv_wybm);
        xx_sz = findViewById(R.id.xx_sz);
        xx_sz.setOnClickListener(this);
        tv_wybm.setOnClickListener(this);
        tv_fx.setOnClickListener(this);
        bj = findViewById(R.id.bj);
        x1 = findViewById(R.id.x1);
        // tvok holds the view tvtime1, the apply confirm button, and tvexit holds tvqux1, the
        // apply cancel button. onClickBody matches these ids, not the field names.
        tvok = findViewById(R.id.tvtime1);
        tvexit = findViewById(R.id.tvqux1);
        tvexit.setOnClickListener(this);
        tvok.setOnClickListener(this);
        line = findViewById(R.id.line);
        allsc = findViewById(R.id.allsc);
        // Any touch on the scroll area hides the share panel x2.
        allsc.setOnTouchListener(this);
    }

    // 点击事件交给 ViewClickAop 切面处理，切面再调用 onClickBody
    @Override
    public void onClick(View view) {
        // Packs the activity, the view and the join point into the closure's state. onClickBody
        // runs only when the advice proceeds through OnClickClosure.run.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] state = {this, view, joinPoint};
            aop.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The advice may throw checked exceptions, which onClick cannot declare. sneakyThrow
            // rethrows them unchanged.
            throw GZXQActivity.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the activity passed explicitly. Every field access
     * therefore goes through activity.
     */
    static final void onClickBody(GZXQActivity activity, View view, JoinPoint joinPoint) {
        Intent intent;
        switch (view.getId()) {
            case R.id.address_ll:
            case R.id.jobAddress:
            case R.id.tvadd:
            case R.id.tvaddress_1:
                // Taps that arrive before the detail response do nothing.
                if (activity.data == null) {
                    break;
                }
                String work_latlng = activity.data.getWork_latlng();
                // work_latlng is split at its first comma: "30.5,114.3" gives lat "30.5" and lng
                // "114.3". If there is no comma, indexOf returns -1 and substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                String lat = work_latlng.substring(0, work_latlng.indexOf(","));
                String lng = work_latlng.substring(work_latlng.indexOf(",") + 1, work_latlng.length());
                intent = new Intent();
                // The two map apps are tried in order by package name, so the first one installed
                // wins. If neither is installed, only a toast is shown.
                if (MapNavigUtil.isAvilible(activity.getApplicationContext(), "com.autonavi.minimap")) {//检测是否安装高德地图
                    MapNavigUtil.gaodeMap(lat, lng, activity.getApplicationContext());
                } else if (MapNavigUtil.isAvilible(activity.getApplicationContext(), "com.baidu.BaiduMap")) {//检测是否安装百度地图
                    MapNavigUtil.baiduMap(lat, lng, activity.getApplicationContext());
                } else {
                    ToastHelper.showToast(activity.getApplicationContext(), "未检测到手机应用的地图软件");
                }
                break;
            case R.id.xx_sz:
                // getWorkCollect builds its request before flag changes, so a job shown as not
                // collected sends type 1. The icon flips at once, whatever the server answers.
                if (activity.flag == 1) {
                    activity.getWorkCollect();
                    activity.xx_sz.setBackgroundDrawable(activity.drawable1);
                    activity.flag = 2;
                } else if (activity.flag == 2) {
                    activity.getWorkCollect();
                    activity.xx_sz.setBackgroundDrawable(activity.drawable);
                    activity.flag = 1;
                }

                break;
            case R.id.tv_wybm:
                // Certified users get the x1 confirmation over the dim layer bj. Everyone else is
                // sent to MyEditActivity with tag "3", including users whose certification answer
                // hasn't arrived.
                if ("1".equals(activity.rzstatus)) {
                    activity.x1.setVisibility(View.VISIBLE);
                    activity.bj.setVisibility(View.VISIBLE);

                } else {
                    intent = new Intent(activity, MyEditActivity.class);
                    intent.putExtra("tag", "3");
                    activity.startActivity(intent);

                }

                break;
            case R.id.tv_fx:
                // Opens the share panel. A touch on allsc or a share choice closes it again.
                activity.x2.setVisibility(View.VISIBLE);
                break;
            case R.id.tvqux1:
                activity.bj.setVisibility(View.INVISIBLE);
                activity.x1.setVisibility(View.INVISIBLE);;
                break;
            case R.id.tvtime:
                // Sends the recommendation for to_user_id and the amount in tv_num. Both were set
                // when a row in the friend list was tapped; the amount once its answer is in.
                if (TextUtils.isEmpty(activity.tv_num.getText())) {
                    break;
                }
                // Reached only when tv_num holds an amount. An empty amount means the money
                // request hasn't answered or has failed, so the dialog stays open and nothing is
                // sent.
                activity.workRecommend();
                activity.hint.setVisibility(View.GONE);
                activity.bj.setVisibility(View.GONE);
                break;
            case R.id.tvtime1:
                // Removes the apply button's listener at once so that a second tap can't send a
                // duplicate. workApply reattaches the listener only on failure.
                activity.workApply();
                activity.tv_wybm.setOnClickListener(null);
                activity.bj.setVisibility(View.INVISIBLE);
                activity.x1.setVisibility(View.INVISIBLE);
                break;
            case R.id.wxpy:
                // Target 1 shares to a chat session and target 2 to the timeline.
                activity.onItem(1);
                activity.x2.setVisibility(View.GONE);
                activity.bj.setVisibility(View.GONE);
                break;
            case R.id.wxpy1:
                activity.onItem(2);
                activity.x2.setVisibility(View.GONE);
                activity.bj.setVisibility(View.GONE);
                break;
            case R.id.end:
                activity.hint.setVisibility(View.GONE);
                activity.bj.setVisibility(View.GONE);
                break;
        }
    }

    //收藏或取消收藏工作
    private void getWorkCollect() {
        // Sends work_id, user_id and the current flag as type by GET. The reply's msg is only
        // shown as a toast, because the caller has already switched the icon.
        String url = Url.getUrl() + "work/collect";
        // Needs a logged-in user saved under "user"/"userBean". A null bean makes getId throw
        // NullPointerException.
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String id = user.getId();
        String user_token = user.getToken();

        Long newDate = Url.getTime();
        workid = getIntent().getStringExtra("id");
        String string1 = Url.getToken() + id + user_token + workid + newDate;
        final Map<String, String> params = new HashMap<>();
        params.put("work_id", workid);
        params.put("user_id", id);
        params.put("type", flag + "");
        OkGo.<String>get(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                ViewUtil.toast(GZXQActivity.this, bindCode.getMsg());

            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(GZXQActivity.this, "error", Toast.LENGTH_SHORT).show();
                super.onError(response);
            }
        });

    }

    //工作详情的接口
    private void workDetail() {
        String url = Url.getUrl() + "work/get_workinfo";
        UserBean usera = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        final String id = usera.getId();
        String user_token = usera.getToken();
        Long newDate = Url.getTime();
        workid = getIntent().getStringExtra("id");
        System.out.println("workid= " + workid);
        // Signature input in this order: app token, user id, user token, work id, time. The token
        // sent is the md5 of that string. workApply uses the same order, and workRecommend puts
        // to_user_id before the work id.
        String string1 = Url.getToken() + id + user_token + workid + newDate;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        params.put("user_token", user_token);
        params.put("work_id", workid);
        params.put("time", newDate + "");
        params.put("token", Url.md5(string1));
        System.out.println("params= " + params.toString());
        OkGo.<String>get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful answer dismisses the progress dialog.
                        dismissProgressDialog();
                        tag2 = 2;
                        StringBuilder stringBuilder = new StringBuilder();
                        System.out.println("工作json= " + response.body());
                        try {
                            final WorkDetailBean json2 = new Gson().fromJson(response.body(), WorkDetailBean.class);
                            data = json2.getData();
                            jobName.setText(data.getWork_name());
                            // type picks the price unit: "1" per day, "2" per month, "3" per hour,
                            // "4" per piece. For example, price "150" with type "1" shows "150/日".
                            // Other values leave jobPrice as laid out.
                            if (data.getType().equals("2")) {
                                jobPrice.setText(data.getPrice() + "/月");
                            }
                            if (data.getType().equals("1")) {
                                jobPrice.setText(data.getPrice() + "/日");
                            }
                            if (data.getType().equals("3")) {
                                jobPrice.setText(data.getPrice() + "/小时");
                            }
                            if (data.getType().equals("4")) {
                                jobPrice.setText(data.getPrice() + "/件");
                            }


                            jobReq.setText(data.getJobreq());
                            jobAddress.setText(data.getWork_address());
                            // Banner entries are relative paths. loadBanner prefixes
                            // Url.getImgUrl() for each position.
                            xBanner.setData(json2.getData().getWorkimg(), null);
                            xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, View view, final int position) {
                                    Glide.with(GZXQActivity.this)
                                            .load(Url.getImgUrl() + json2.getData().getWorkimg().get(position))
                                            .into(((ImageView) view));
                                }
                            });

                            try {
                                // Joins the welfare items with "、", so ["包吃","包住"] gives "包吃、包住".
                                // A null list throws NullPointerException, which is caught, and
                                // the empty builder then hides the welfare row.
                                for (int i = 0; i < data.getWelfare().size(); i++) {
                                    stringBuilder.append(data.getWelfare().get(i));
                                    if (i != data.getWelfare().size() - 1) {
                                        stringBuilder.append("、");
                                    }
                                }
                            } catch (NullPointerException e) {
                            }
                            if (stringBuilder.length() > 0) {
                                jobWelfare.setText(stringBuilder);
                            } else {
                                welfare.setVisibility(View.GONE);
                            }
                            member.setText(data.getMember());
                            tv_content_conpany.setText(data.getContent_conpany());
                            // The logo URL is used as given, without the image prefix that the
                            // banner adds.
                            Glide.with(getApplicationContext()).load(data.getLogimg()).into(tv);
                            jobTime.setText(TimeFromDateUtils.fromDate("yyyy.MM.dd", data.getStarttime())
                                    + "-" + TimeFromDateUtils.fromDate("yyyy.MM.dd", data.getEndtime()));
                            // Surplus status "2" hides the remaining-places line but keeps its
                            // space (INVISIBLE). Any other value shows the count.
                            if (data.getSurplus_sta().equals("2") || "2" == data.getSurplus_sta()) {
                                surplus.setVisibility(View.INVISIBLE);
                            } else {
                                surplus.setVisibility(View.VISIBLE);
                                surplus.setText("剩余名额：" + data.getSurplus());
                            }

                            // If all three reward amounts are "0", the whole reward block is
                            // hidden. Otherwise each rule row shows only when its text is
                            // non-empty, and the three amounts are written in every case.
                            if (data.getRuzhi_p().equals("0") && data.getTuijian_p().equals("0") && data.getManqin_p().equals("0")) {
                                ra1_1.setVisibility(View.GONE);
                            } else {
                                data.getMqrule();
                                data.getRzrule();
                                data.getQtrule();
                                if (!TextUtils.isEmpty(data.getRzrule())) {
                                    ruzhi_p.setText(data.getRzrule());
                                    ll_welfare.setVisibility(View.VISIBLE);
                                } else {
                                    ll_welfare.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(data.getTjrule())) {
                                    tuijian_p.setText(data.getTjrule());
                                    ll_welfare1.setVisibility(View.VISIBLE);
                                } else {
                                    ll_welfare1.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(data.getMqrule())) {
                                    manqin_p.setText(data.getMqrule());
                                    ll_welfare2.setVisibility(View.VISIBLE);
                                } else {
                                    ll_welfare2.setVisibility(View.GONE);
                                }


                                ruzhi.setText(data.getRuzhi_p());
                                tuijian.setText(data.getTuijian_p());
                                manqin.setText(data.getManqin_p());
                            }

                            // Empty content hides ra2, but the three content views are still
                            // filled.
                            if (data.getContent() == null || "".equals(data.getContent())) {
                                ra2.setVisibility(View.GONE);
                            }
                            workContent = data.getContent();
                            content.setText(workContent);
                            content1.setText(data.getContent());
                            content2.setText(data.getContent());
                            // An already-applied job gets the same grey, listener-less button that
                            // workApply leaves after a success.
                            if (data.getBaoming().equals("1") || "1" == data.getBaoming()) {
                                tv_wybm.setOnClickListener(null);
                                tv_wybm.setText("已报名");
                                tv_wybm.setBackgroundColor(Color.parseColor("#d7d7d4"));
                            }
                            tvw.setText(data.getCompany_name());
                            tvadd.setText(data.getCompany_address());
                            comTime.setText(data.getCphone());
                            // A collected job starts with the collected icon and flag 2, so the
                            // first tap sends type 2 and flips back to 1.
                            if (json2.getData().getShoucang() == "1" || "1".equals(json2.getData().getShoucang())) {
                                xx_sz.setBackgroundDrawable(drawable1);
                                flag = 2;
                            }
                            // A null friend list throws and is caught, which hides ra41 just as an
                            // empty list does.
                            try {
                                if (json2.getData().getUser().size() > 0) {
                                    users = json2.getData().getUser();
                                    recommendFriend(json2.getData().getUser());
                                } else {
                                    ra41.setVisibility(View.GONE);
                                }
                            } catch (NullPointerException e) {
                                ra41.setVisibility(View.GONE);
                            }


                        } catch (JsonSyntaxException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // OkGo reports code -1 when no HTTP response came back, so only that case
                        // gets the no-connection toast.
                        if (response.code() == -1) {
                            ToastHelper.showToast(getApplicationContext(), "您似乎已断开与互联网的连接，请检查网络设置");
                        }

                    }
                });

    }

    /**
     * Gives each friend one "立即推荐" label and shows the list. Row taps come back through the
     * adapter's InnerLister.
     */
    private void recommendFriend(final List<WorkDetailBean.Data.User> listUser) {
        for (int i = 0; i < listUser.size(); i++) {
            str.add("立即推荐");
        }
        RecommendFriendAdapter recommendFriendAdapter = new RecommendFriendAdapter(
                GZXQActivity.this, listUser, str);
        item_recommend.setAdapter(recommendFriendAdapter);

        recommendFriendAdapter.setInnerLister(new RecommendFriendAdapter.InnerLister() {
            @Override
            public void itmClick(View v) {
                tvA = findViewById(R.id.tv_recommend);
                // The clicked view's tag is cast to int, so the adapter must set the row position
                // as an Integer tag.
                int tag = (int) v.getTag();
                // The "already recommended" flag is read from users and the id from listUser, both
                // at the same position.
                if (users.get(tag).getTuijian().equals("1")) {
                    ToastHelper.showToast(getApplicationContext(), "已为好友推荐过该工作");
                } else {
                    // The label changes in str, and the list shows it, once workRecommend succeeds
                    // and rebuilds the adapter.
                    // This fills tv_num asynchronously. workRecommend later sends tv_num's text as
                    // "qb".
                    getReacommendMoney();
                    // Stored for the dialog's confirm button. A later row tap overwrites it.
                    to_user_id = listUser.get(tag).getId();
                    hint.setVisibility(View.VISIBLE);
                    bj.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //工作推荐的接口
    private void workRecommend() {
        // Posts the recommendation, sending the amount shown in tv_num as qb.
        String url = Url.getUrl() + "work/recommend";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        final String id = userBean.getId();
        String user_token = userBean.getToken();
        String workid = this.workid;
        Long newDate = Url.getTime();
        // Same signature scheme as workDetail, with to_user_id inserted between the user token and
        // the work id.
        String string = Url.getToken() + id + user_token + to_user_id + workid + newDate;
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        params.put("user_token", user_token);
        params.put("to_user_id", to_user_id);
        params.put("work_id", workid);
        params.put("qb", tv_num.getText().toString());
        params.put("time", newDate + "");
        params.put("token", Url.md5(string));
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            final BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                            // On code 200, every row whose user id equals to_user_id is
                            // relabelled, and the adapter is rebuilt so the list redraws. The loop
                            // stays below both sizes, so a shorter str can't throw.
                            if (bindCode.getCode() == 200) {
                                for (int i = 0; i < users.size() && i < str.size(); i++) {
                                    if (TextUtils.equals(users.get(i).getId(), to_user_id)) {
                                        str.set(i, "已推荐");
                                    }
                                }
                                RecommendFriendAdapter recommendFriendAdapter = new RecommendFriendAdapter(GZXQActivity.this, users, str);
                                item_recommend.setAdapter(recommendFriendAdapter);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(GZXQActivity.this, "error", Toast.LENGTH_SHORT).show();
                        super.onError(response);
                    }
                });

    }

    //工作报名的接口
    private void workApply() {
        String url = Url.getUrl() + "work/apply";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String id = userBean.getId();
        String user_token = userBean.getToken();
        String workid = this.workid;
        Long newDate = Url.getTime();
        // Signed in the same order as workDetail.
        String string = Url.getToken() + id + user_token + workid + newDate;

        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        params.put("user_token", user_token);
        params.put("work_type_id", "0");
        params.put("work_id", workid);
        params.put("time", newDate + "");
        params.put("token", Url.md5(string));


        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BindCode bindCode = new Gson().fromJson(response.body(), BindCode.class);
                Toast.makeText(GZXQActivity.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                code1 = bindCode.getCode();
                // A success greys the button and leaves it without a listener. Any other code, or
                // a network error, reattaches this activity as the listener so the user can retry.
                if (code1 == 200) {
                    tv_wybm.setText("已报名");
                    tv_wybm.setBackgroundColor(Color.parseColor("#d7d7d4"));
                } else {
                    tv_wybm.setOnClickListener(GZXQActivity.this);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tv_wybm.setOnClickListener(GZXQActivity.this);
            }
        });
    }

    /**
     * Shares a web page link built from data's work_id, with the title and text from shareContent.
     * Both are null if that answer hasn't arrived.
     */
    public void onItem(int target) {
        if (data == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.jobshare.example/webview/index/details?work_id=" + data.getWork_id();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitie;
        msg.description = shareContent;
        BitmapFactory.decodeResource(getResources(), R.mipmap.dz);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpageObject" plus the current milliseconds, so requests made in
        // different milliseconds get distinct ids.
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        Tag.getTag().setA(200);

        // Any target other than 1 or 2 leaves scene unset.
        switch (target) {
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }

        api.sendReq(req);
    }

    /**
     * For example, "webpageObject" at 1000 ms gives "webpageObject1000". A null type yields just
     * the milliseconds.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns false, so the touch still reaches the scroll view after the panel is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        x2.setVisibility(View.GONE);
        return false;
    }

    /**
     * Posts only user_id, with no signature. On success, data.money goes into tv_num, where the
     * tvtime check and workRecommend's qb read it. There is no error callback, so a failure leaves
     * tv_num empty on the first tap, or holding the previous amount on later taps.
     */
    private void getReacommendMoney() {
        String url = Url.getUrl() + "work/get_recommend_money";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");

        OkGo.<String>post(url)
                .params("user_id", userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GetRecommendMoneyBean getRecommendMoneyBean = new Gson().fromJson(response.body(), GetRecommendMoneyBean.class);
                        tv_num.setText(getRecommendMoneyBean.getData().getMoney());
                    }
                });
    }

    /**
     * Fetches the share title and text into the fields that onItem reads. There is no error
     * callback, so after a failure they stay null.
     */
    private void shareContent() {
        String url = Url.getUrl() + "Work/share_content";
        UserBean beanFromSp = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        workid = getIntent().getStringExtra("id");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", beanFromSp.getId());
        params.put("work_id", workid);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ShareBean shareWorkBean = gson.fromJson(response.body(), ShareBean.class);
                        shareTitie = shareWorkBean.getData().getShare_title();
                        shareContent = shareWorkBean.getData().getShare_content();

                    }
                });
    }

    /**
     * Fetches the certification status into rzstatus. A parse error or a network failure leaves it
     * null, and the apply button then treats the user as uncertified.
     */
    private void userTag() {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String url = Url.getUrl() + "user/certification";
        String id = userBean.getId();
        String user_token = userBean.getToken();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        params.put("user_token", user_token);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            UserTag userTag = new Gson().fromJson(response.body(), UserTag.class);
                            rzstatus = userTag.getData().getRzstatus();
                        } catch (JsonSyntaxException e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * On message what 404, dismisses the progress dialog and shows a timeout toast. Other messages
     * do nothing.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 404) {
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "你的网络状态似乎不太好，请求超时", Toast.LENGTH_SHORT).show();
            }
        }

        ;
    };

    // 不声明受检异常地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable, checked or not,
        // propagates unchanged. The declared RuntimeException return only lets callers write
        // throw.
        throw (T) thrown;
    }
}

/*
 * Shows another user's profile page for the user id passed in the intent extra "uid", and lets the
 * signed-in user add or remove that user as a friend, chat, or dial their phone. onCreate binds
 * the views and then starts three independent OkGo POSTs: one records the visit, one loads a
 * ranking list, and one loads the profile. Each callback fills its own part of the screen. The
 * profile callback sets the friend state in tag and the chat id in sessionId, which onClick reads
 * later. The friend requests flip tag and the button so the next tap does the opposite action.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AllPHBListAdapter;
import com.example.administrator.hlq.adapter.WorkHistoryAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.WiteInfoBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickSingle;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.message.Message2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PSxx extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private TextView usernaem,tv1,workname,company ,all,zz,lz,tvcomment,rzstatus,tvCity;
    private ImageView tximg;
    private TitleView titleView;
    private ListView myListView;
    private RelativeLayout historyLayout,tagsLayout;
    private GridView gridView;
    private String uid,name;
    private LinearLayout workinfo,showPhone,ll_me;
    private TextView tvphone,tv_fsx,tvtxpic,tvzk,lzCount,zzCount, add;
    /**
     * tag stays 0 until the profile response arrives, and while it is 0 the add button does
     * nothing. After that, 1 means the users are friends (the button deletes) and 2 means they are
     * not (the button adds). flag keeps the raw is_friend value.
     */
    private int tag,flag=1;
    /**
     * sessionId is the viewed user's phone number taken from the profile response. It stays null
     * until then, so the chat button is ignored before the response arrives.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.personal_details);
        // The views must be bound before any request starts, because every callback writes
        // straight into these fields.
        initView();
        addFangke();
        titleView = findViewById(R.id.ra);
        titleView.setTitle("个人详情");
        paihangRequest();
        requestHttp();

    }

    private void initView() {
        ll_me = findViewById(R.id.ll_me);
        tvCity = findViewById(R.id.tv_city);
        tvcomment = findViewById(R.id.tvcomment);
        showPhone = findViewById(R.id.showPhone);
        rzstatus = findViewById(R.id.rzstatus);
        tv1 = findViewById(R.id.tv1);
        // rankLayout and allListView are declared further down, next to paihangRequest, which is
        // the method that fills them.
        rankLayout = findViewById(R.id.ra4);
        allListView = findViewById(R.id.listview);
        myListView = findViewById(R.id.myListView);
        historyLayout = findViewById(R.id.ra3);
        tagsLayout = findViewById(R.id.ra2);
        workinfo = findViewById(R.id.workinfo);
        workname = findViewById(R.id.workname);
        company = findViewById(R.id.company);
        all = findViewById(R.id.all);
        zzCount = findViewById(R.id.zz);
        lzCount = findViewById(R.id.lz);
        usernaem = findViewById(R.id.username);
        tximg = findViewById(R.id.tvtxpic);
        gridView = findViewById(R.id.myGridView);
        tvphone = findViewById(R.id.tvphone);
        tvphone.setOnClickListener(this);
        tv_fsx = findViewById(R.id.tv_fsx);
        tv_fsx.setOnClickListener(this);
        // tvtxpic uses the same id as tv1, so both fields point at the level label, and that label
        // receives the click listener.
        tvtxpic = findViewById(R.id.tv1);
        tvtxpic.setOnClickListener(this);
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        tvzk = findViewById(R.id.tvzk);
        tvzk.setOnClickListener(this);
    }

    /**
     * workTag and data1 are only ever appended to and never cleared. They hold one copy of the
     * tags because requestHttp runs once per onCreate.
     */
    private List<String> workTag = new ArrayList<String>();
    private List<HashMap<String, Object>> data1 = new ArrayList<HashMap<String, Object>>();

    private List<JsonInfoBean.Data.History> mList = new ArrayList<JsonInfoBean.Data.History>();

    @Override
    @ViewClickSingle
    public void onClick(View view) {
        // The add button chooses its action from tag. The chat button needs sessionId. The phone
        // button dials whatever number the profile response wrote into tvphone.
        switch (view.getId()) {
            case R.id.add:
                if (tag == 1) {//取消好友
                    delFriend();
                } else if (tag == 2) {//添加好友
                    addFriend();
                }
                break;
            case R.id.tv_fsx:
                if (sessionId == null) {
                    break;
                }
                Intent intent = new Intent(this, Message2Activity.class);
                // The chat account is formed as "hlq_" plus the viewed user's phone number, which
                // was stored in sessionId.
                intent.putExtra("account", "hlq_" + sessionId);
                startActivity(intent);
                break;
            case R.id.tvphone:
                callPhone(tvphone.getText().toString());
                break;
            case R.id.tvzk:
                Intent gygIntent = new Intent(this, GYQListActivity.class);
                // The string concatenation turns a missing "uid" extra into the text "null"
                // instead of passing a null value.
                gygIntent.putExtra("uid",""+getIntent().getStringExtra("uid"));
                startActivity(gygIntent);
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {

        // The DIAL action opens the dialer with the number filled in and leaves the actual call to
        // the user.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    private void requestHttp() {

        String url = Url.getUrl() + "info/info_with_check";
        Map<String, String> params = new HashMap<String, String>();
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // The request's uid is the signed-in user read from SharedPreferences. user_id is the
        // profile being viewed.
        final String uidNow = bean.getId();
        String token = bean.getToken();
        Long time = Url.getTime();
        // The signature is the MD5 of the shared token prefix, the signed-in user id and the
        // timestamp, joined in that order. The same time value is also sent in clear text so the
        // two sides can match.
        String md5Token = Url.getToken() + uidNow + time;
        uid = getIntent().getStringExtra("uid");
        System.out.println("uid= " + uid);
        params.put("uid", uidNow);

        params.put("user_id", uid);
        params.put("time", String.valueOf(time));
        params.put("token", Url.md5(md5Token));


        // The "uid" extra must be present, because equals is called on it. When users view their
        // own profile, ll_me becomes invisible but still takes up its space.
        if (uid.equals(uidNow)) {
            ll_me.setVisibility(View.INVISIBLE);
        }

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Log.e("userinfo", response.body());
                            System.out.println("个人= " + response.body());
                            Gson gson = new Gson();
                            WiteInfoBean responseBody = gson.fromJson(response.body(), WiteInfoBean.class);
                            WiteInfoBean.Data data = responseBody.getData();
                            tvphone.setText(responseBody.getData().getPhone());
                            if(TextUtils.isEmpty(responseBody.getData().getCityinfo())){
                                tvCity.setText("- -");
                            }else{
                                tvCity.setText(responseBody.getData().getCityinfo());
                            }

                            sessionId = responseBody.getData().getPhone();

                            // An is_friend value of 1 gives the delete state. Any other value,
                            // including 0, gives the add state (tag 2).
                            flag = responseBody.getData().getIs_friend();
                            if (flag == 1) {
                                tag = 1;
                                add.setText("删除好友");
                                add.setBackgroundColor(Color.parseColor("#d8d8d8"));
                            } else  {
                                tag = 2;
                                add.setText("加好友");
                            }

                            // Only the exact string "0" hides the phone row. Any other value,
                            // including null, leaves it visible.
                            if ("0".equals(responseBody.getData().getShow_phone())) {
                                showPhone.setVisibility(View.GONE);
                            }
                            //工作履历
                            if (data.getHistory().size() > 0) {
                                historyLayout.setVisibility(View.VISIBLE);
                                WorkHistoryAdapter workHistoryAdapter = new WorkHistoryAdapter((Activity) PSxx.this, data.getHistory());
                                myListView.setAdapter(workHistoryAdapter);
                            }

                            // "0" shows 未认证 and "1" shows 已认证. Any other value leaves the label's
                            // text as the layout defined it.
                            if (responseBody.getData().getRzstatus() != "0" && !"0".equals(responseBody.getData().getRzstatus())) {
                                if (responseBody.getData().getRzstatus() == "1" || "1".equals(responseBody.getData().getRzstatus())) {
                                    rzstatus.setText("已认证");
                                }
                            } else {
                                rzstatus.setText("未认证");
                            }
                            // The level label is "LV" followed by the vip value, so a vip of 3
                            // shows "LV3".
                            tv1.setText("LV" + responseBody.getData().getVip());
                            all.setText(data.getAll());
                            zzCount.setText(data.getZz());
                            lzCount.setText(data.getLz());

                            // A zzstatus of 0 lists the user's trades. Otherwise the first entry
                            // of zaizhi gives the job and company, so that list must be non-empty
                            // in that case.
                            if (data.getZzstatus() == 0) {
                                //工种
                                StringBuilder builder = new StringBuilder();
                                // The loop breaks right after appending index 2, so at most three
                                // names are shown. For example, the trades A, B, C and D build
                                // "A、B、C、", which becomes "A、B、C".
                                for (int q = 0; q < responseBody.getData().getWork().size(); q++) {
                                    builder.append(responseBody.getData().getWork().get(q).getName()).append("、");
                                    if (q == 2) {
                                        break;
                                    }
                                }
                                // drop the trailing separator
                                if (builder.length() > 0) {
                                    builder.setLength(builder.length() - 1);
                                }
                                workname.setText(builder);
                                company.setVisibility(View.GONE);
                            } else {
                                workname.setText(data.getZaizhi().get(0).getWork_name());
                                company.setText(data.getZaizhi().get(0).getCompany_name());
                            }
                            tvcomment.setText(data.getHaoping());
                            usernaem.setText(data.getNickname());

                            name = data.getNickname();
                            // The avatar URL is the image base URL followed by the headimg path
                            // returned by the server.
                            Glide.with(PSxx.this).load(Url.getImgUrl() + data.getHeadimg()).into(tximg);

                            //擅长
                            if (data.getShanchang().size() > 0) {
                                tagsLayout.setVisibility(View.VISIBLE);
                                for (int index = 0; index < data.getShanchang().size(); index++) {
                                    workTag.add(data.getShanchang().get(index));
                                }

                                for (int i = 0; i < workTag.size(); i++) {
                                    HashMap<String, Object> map = new HashMap<String, Object>();

                                    map.put("TextView", workTag.get(i));
                                    data1.add(map);
                                }

                                SimpleAdapter simpleAdapter = new SimpleAdapter(PSxx.this, data1, R.layout.item_gridview_work, new String[]{"TextView"}, new int[]{R.id.work});
                                gridView.setAdapter(simpleAdapter);
                            }
                        } catch (JsonSyntaxException e) {
                            tagsLayout.setVisibility(View.GONE);
                            historyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        usernaem.setTextColor(Color.parseColor("#d8d8d8"));
                        // The lost-connection toast appears only for response code -1. Other
                        // failures only grey out the name.
                        if (response.code() == -1) {
                            ToastHelper.showToast(getApplicationContext(), "您似乎已断开与互联网的连接，请检查网络设置");
                        }

                    }
                });


    }

    /**
     * Records a visit by the signed-in user to the profile in the "uid" extra (sent as fk_id),
     * using the stored id and token.
     */
    private void addFangke() {
        String url = Url.getUrl() + "user/addfangke";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String fUid = getIntent().getStringExtra("uid");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("fk_id", fUid);

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BindCode bindCode = gson.fromJson(response.body(), BindCode.class);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    private LinearLayout rankLayout;
    ListView allListView;
    List<AllgygGXList.Data> allList = new ArrayList<>();

    /**
     * 获取列表的数据
     */
    private void paihangRequest() {
        String url = Url.getUrl() + "User/get_all_info";
        Intent intent = getIntent();
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        final String s = intent.getStringExtra("uid");

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", s);
        params.put("user_token", bean.getToken());
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("工友圈贡献排行榜= " + response.body());
                            Gson gson = new Gson();
                            AllgygGXList allgygGXList = gson.fromJson(response.body(), AllgygGXList.class);
                            // allList is replaced with the server list, so item clicks always
                            // index into the list the adapter is currently showing.
                            allList = allgygGXList.getData();
                            AllPHBListAdapter allPHBListAdapter = new AllPHBListAdapter(PSxx.this, allList);
                            allListView.setAdapter(allPHBListAdapter);
                            // Tapping an entry opens that user's details screen and finishes this
                            // one, so pressing back does not return here.
                            allListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                @ViewClickSingle
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(PSxx.this, PSxxInfo.class);
                                    intent.putExtra("uid", "" + allList.get(i).getId());
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            // The ranking section is shown only when the list is non-empty.
                            // Otherwise it keeps its layout visibility.
                            if (allList.size() > 0) {
                                rankLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (JsonSyntaxException e) {


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        System.out.println("工友圈贡献排行榜= " + "error");
                    }
                });

    }


    /**
     * Asks the server to add the viewed user as a friend. The server's message is toasted whether
     * or not it succeeds.
     */
    private void addFriend() {
        String url = Url.getUrl() + "user/add_friends";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String fUid = getIntent().getStringExtra("uid");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("friend_id", fUid);

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("addfriend= " + response.body());
                        Gson gson = new Gson();
                        BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                        Toast.makeText(PSxx.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        // Only code 200 changes state. Setting tag to 1 makes the next tap call
                        // delFriend, and the button turns grey to match the state the profile
                        // response shows for friends.
                        if (bindCode.getCode() == 200) {
                            tag = 1;
                            add.setText("删除好友");
                            add.setBackgroundColor(Color.parseColor("#d8d8d8"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Mirrors addFriend against the del_friend endpoint with the same parameters.
     */
    private void delFriend() {
        String url = Url.getUrl() + "user/del_friend";
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        String user_id = bean.getId();
        String user_token = bean.getToken();
        String fUid = getIntent().getStringExtra("uid");

        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("friend_id", fUid);

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                        Toast.makeText(PSxx.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                        // On code 200, tag becomes 2 so the next tap adds the friend again, and
                        // the button gets back its add text and orange background.
                        if (bindCode.getCode() == 200) {
                            tag = 2;
                            add.setText("加好友");
                            add.setBackgroundColor(Color.parseColor("#ff981b"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Opens PSxx1 for the entry at position i of allList, passing that entry's id directly as the
     * "uid" extra.
     */
    @Override
    @ViewClickSingle
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(PSxx.this, PSxx1.class);
        intent.putExtra("uid", allList.get(i).getId());
        startActivity(intent);
    }
}

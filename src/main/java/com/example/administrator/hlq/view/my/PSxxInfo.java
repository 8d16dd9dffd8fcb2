/*
 * Shows another user's profile and lets the logged-in user add or remove them as a friend, open a
 * chat with them or view their posts. On creation the views are bound, then three independent
 * POSTs run: a visit record, a ranking list handled by RankCallback, and the profile itself. The
 * profile response fills the views and sets sessionId and tag, which the click handler reads
 * later, so the friend and message buttons do nothing until it arrives. The viewed user's id comes
 * from the launching intent's uid extra, and the logged-in user from the saved UserBean.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.administrator.hlq.adapter.WorkHistoryAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.WiteInfoBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.message.Message2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PSxxInfo extends Activity implements android.view.View.OnClickListener,AdapterView.OnItemClickListener{

    private TextView tvtxpic,add,tvzk;
    private TitleView titleView;
    private ImageView tximg;
    private String uid;
    private TextView usernaem;
    private TextView company;
    private TextView all;
    private String name;
    private TextView zzCount;
    private TextView lzCount;
    private TextView rzstatus;
    private TextView tv1;
    private GridView gridView;
    /**
     * Both lists are filled from the profile response: data1 holds one map per tag under the key
     * TextView, which the grid adapter binds to the work text view.
     */
    private List<String> workTag = new ArrayList<>();
    private List<HashMap<String, Object>> data1 = new ArrayList<>();
    /**
     * rankLayout, allList and allListView have package visibility because RankCallback reads and
     * replaces them directly.
     */
    LinearLayout rankLayout;
    private LinearLayout showPhone;
    private RelativeLayout tagsLayout;
    private RelativeLayout historyLayout;
    private ListView myListView;
    private List<JsonInfoBean.Data.History> mList = new ArrayList<>();
    List<AllgygGXList.Data> allList = new ArrayList<>();
    ListView allListView;
    private TextView tvCity;
    private LinearLayout workinfo;
    private TextView tvcomment;
    private TextView workname;
    private LinearLayout ll_me;
    private TextView tvphone;
    private TextView tv_fsx;
    /**
     * Holds the profile's is_friend value; only 1 selects the delete-friend state.
     */
    private int flag = 1;
    /**
     * Phone number from the profile, reused as the chat account suffix; null until the profile
     * response is parsed.
     */
    private String sessionId;
    /**
     * Stays 0 until a profile or friend response sets it, and 0 matches neither branch in onClick,
     * so the add button does nothing before then.
     */
    private int tag ;//1->删除好友  2->加好友

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.personal_details);
        // Views must be bound before any request starts, since every callback writes into them.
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
        tv1=findViewById(R.id.tv1);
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
        tv_fsx = findViewById(R.id.tv_fsx);

        tv_fsx.setOnClickListener(this);
        tvtxpic = findViewById(R.id.tv1);
       tvtxpic.setOnClickListener(this);
       add = findViewById(R.id.add);
       add.setOnClickListener(this);
       tvzk = findViewById(R.id.tvzk);
       tvzk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add:
                if(tag ==1){
                    delFriend();
                }else if(tag ==2){
                    addFriend();
                }

                break;
            case R.id.tvzk:
                // Opens the viewed user's post list, passing on the uid extra this screen was
                // started with.
                Intent intent2 = new Intent(PSxxInfo.this, GYQListActivity.class);
                 intent2.putExtra("uid",""+getIntent().getStringExtra("uid"));
                 startActivity(intent2);
                break;
            case R.id.tv_fsx:
                // The chat account is derived from the phone number stored by requestHttp, so the
                // tap is ignored until that response has been handled.
                if (sessionId == null) {
                    break;
                }
                Intent intent = new Intent(PSxxInfo.this, Message2Activity.class);
                intent.putExtra("account", "hlq_"+sessionId);
                startActivity(intent);
        }
    }

    private void requestHttp(){

        String urlTag = "info/info_with_check";
        String url = Url.getUrl()+urlTag;

        Map<String,String> params = new HashMap<>();
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id = userBean.getId();
        String software = Url.getToken();
        String user_token = userBean.getToken();
        Long time = Url.getTime();
        // The signature is md5 over the app token, the logged-in user id and the timestamp joined
        // as text; the same id and time are also sent as plain parameters beside it.
        String transform = software+user_id+time;

        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        System.out.println("uid= "+uid);

        // Here uid carries the logged-in user and user_id the viewed user, the reverse of how
        // user_id is used in the other requests.
        params.put("uid",user_id);
        params.put("user_id",uid);
        params.put("time",String.valueOf(time));
        params.put("token", Url.md5(transform));

        // Viewing one's own profile hides the ll_me block; INVISIBLE keeps its space in the
        // layout.
        if(uid.equals(user_id)){
            ll_me.setVisibility(View.INVISIBLE);
        }
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try{
                    System.out.println("个人= "+response.body());
                    Gson gson = new Gson();
                    WiteInfoBean infoBean = gson.fromJson(response.body(), WiteInfoBean.class);

                    WiteInfoBean.Data data = infoBean.getData();
                    tvphone.setText(infoBean.getData().getPhone());
                    if(TextUtils.isEmpty(infoBean.getData().getCityinfo())){
                        tvCity.setText("- -");
                    }else {
                        tvCity.setText(infoBean.getData().getCityinfo());
                    }
                    sessionId = infoBean.getData().getPhone();
                    flag = infoBean.getData().getIs_friend();
                    // Any is_friend value other than 1 is treated as not a friend.
                    if(flag == 1){
                        tag = 1;
                        add.setText("删除好友");
                        add.setBackgroundColor(Color.parseColor("#d8d8d8"));

                    }else {
                        tag = 2;
                        add.setText("加好友");
                    }
                    // Only the exact string 0 hides the phone row; any other value, including
                    // null, leaves it shown.
                    if("0".equals(infoBean.getData().getShow_phone())){
                        showPhone.setVisibility(View.GONE);
                    }
                    if(data.getHistory().size()>0){
                        historyLayout.setVisibility(View.VISIBLE);
                        WorkHistoryAdapter workHistoryAdapter = new WorkHistoryAdapter(PSxxInfo.this, data.getHistory());
                        myListView.setAdapter(workHistoryAdapter);
                    }
                    // With zzstatus 0, up to three work names are listed: names A, B, C, D give
                    // A、B、C, because the loop breaks right after appending index 2.
                    if(data.getZzstatus() == 0){
                        StringBuilder builder = new StringBuilder();
                        for(int i=0;i<infoBean.getData().getWork().size();i++){
                            builder.append(infoBean.getData().getWork().get(i).getName());
                            builder.append("、");
                            if(i == 2){
                                break;
                            }
                        }
                        // drop the trailing separator, if any
                        if(builder.length()>0){
                            builder.setLength(builder.length()-1);
                        }
                        workname.setText(builder);
                        company.setVisibility(View.GONE);
                    }else {
                        workname.setText(data.getZaizhi().get(0).getWork_name());
                        company.setText(data.getZaizhi().get(0).getCompany_name());
                    }
                    // Status values other than 0 and 1 leave the label's existing text unchanged.
                    if(infoBean.getData().getRzstatus() == "0" || "0".equals(infoBean.getData().getRzstatus())){
                        rzstatus.setText("未认证");
                    }else if(infoBean.getData().getRzstatus() == "1" || "1".equals(infoBean.getData().getRzstatus())){
                        rzstatus.setText("已认证");
                    }
                    tv1.setText("LV"+infoBean.getData().getVip());
                    all.setText(data.getAll());
                    zzCount.setText(data.getZz());
                    lzCount.setText(data.getLz());
                    tvcomment.setText(data.getHaoping());
                    usernaem.setText(data.getNickname());
                    name = data.getNickname();
                    // The head image value is appended to the image host prefix to form the
                    // address Glide loads.
                    Glide.with(PSxxInfo.this).load(Url.getImgUrl() + data.getHeadimg()).into(tximg);

                    // workTag and data1 are appended to and never cleared, so each successful
                    // response adds to what is already there.
                    if(data.getShanchang().size()>0){
                        tagsLayout.setVisibility(View.VISIBLE);
                        for(int i=0;i<data.getShanchang().size();i++){
                            workTag.add(data.getShanchang().get(i));
                        }
                        for (int i = 0; i < workTag.size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("TextView", workTag.get(i));
                            data1.add(map);
                        }

                        SimpleAdapter adapter = new SimpleAdapter(PSxxInfo.this, data1, R.layout.item_gridview_work, new String[]{"TextView"}, new int[]{R.id.work});
                        gridView.setAdapter(adapter);
                    }
                }catch (JsonSyntaxException e){
                    tagsLayout.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Reports that the logged-in user visited the viewed profile, sent as fk_id; only a failed
     * request is shown to the user, as a short toast.
     */
    private void addFangke() {
        String urlTag = "user/addfangke";
        String url = Url.getUrl() + urlTag;

        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        String fk_id = getIntent().getStringExtra("uid");

        Map<String,String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("fk_id", fk_id);

        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(),BindCode.class);
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(PSxxInfo.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the ranking list for the viewed user, sending that user's id with the logged-in
     * user's token, and leaves parsing and display to RankCallback.
     */
    private void paihangRequest(){

        String urlTag = "User/get_all_info";
        String url = Url.getUrl()+urlTag;
        Intent intent = getIntent();
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String uid = intent.getStringExtra("uid");

        String user_token = userBean.getToken();

        Map<String,String> params = new HashMap<>();
        params.put("user_id",uid);
        params.put("user_token",user_token);

        OkGo.<String>post(url).params(params).execute(new RankCallback(this));
    }

    /**
     * Sends a friend request. The server message is toasted whatever the code, and only code 200
     * switches the button to the grey delete state that delFriend reverses.
     */
    private void addFriend(){
        String urlTag = "user/add_friends";
        String url = Url.getUrl()+urlTag;
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        Intent intent = getIntent();
        String fk_id = intent.getStringExtra("uid");

        Map<String,String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("friend_id", fk_id);

        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println("addfriend= "+response.body());
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(),BindCode.class);
                Toast.makeText(PSxxInfo.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                if(bindCode.getCode() == 200){
                    add.setText("删除好友");
                    tag = 1;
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
     * Mirrors addFriend: on code 200 the button returns to the orange add state and tag becomes 2.
     */
    private void delFriend(){
        String urlTag = "user/del_friend";
        String url = Url.getUrl()+urlTag;
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this,"user","userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        Intent intent = getIntent();
        String fk_id = intent.getStringExtra("uid");

        Map<String,String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("friend_id", fk_id);

        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(),BindCode.class);
                Toast.makeText(PSxxInfo.this, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
                if(bindCode.getCode() == 200){
                    add.setText("加好友");
                    tag = 2;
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
     * Opens PSxx1 for the ranking entry at position i, read from allList as last replaced by
     * RankCallback.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(PSxxInfo.this,PSxx1.class);
        intent.putExtra("uid", allList.get(i).getId());
        startActivity(intent);
    }
}

/*
 * Shows the detail of an event fetched from active/detail, identified by the activeid intent
 * extra, and lets the user pick a delivery address and share the event to WeChat. onCreate finds
 * the views, loads the province/city/area tree from the city.json asset and starts the detail and
 * address list requests. It also starts a one-second countdown thread whose ticks timeHandler
 * turns into day, hour, minute and second text. The overlays x1, x2, x3, bj, bg_color and hint are
 * switched by visibility, and onClick and onItemClick hand each call to ViewClickAop, reaching
 * handleOnClick or handleOnItemClick through OnClickClosure or OnItemClickClosure. myListData and
 * data5 share indices, and province, city2 and area are written by the picker listeners and
 * itmClick and read by requestHttp.
 */
package com.example.administrator.hlq.view.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AddressAdapter;
import com.example.administrator.hlq.adapter.ShareRecyclerAdapter;
import com.example.administrator.hlq.basedialog.Dlg_Shear;
import com.example.administrator.hlq.bean.ActiveInfoBean;
import com.example.administrator.hlq.bean.ActiveSharBean;
import com.example.administrator.hlq.bean.AddressList;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.GetAddress;
import com.example.administrator.hlq.bean.ImageInfo;
import com.example.administrator.hlq.bean.LocalCityBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.RecyclerViewSpacesItemDecoration;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.TimeFromDateUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.job.MyAdapter1;
import com.example.administrator.hlq.view.my.AddDzActivity;
import com.example.administrator.hlq.yunxin.DemoCache;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.ToastHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as click listener for its own buttons, as the AddressAdapter edit/delete callback through
 * itmClick, as mListView's item listener and as the Dlg_Shear callback through onItem.
 */
public class HD1Activity extends AppCompatActivity implements View.OnClickListener, AddressAdapter.InnerLister, AdapterView.OnItemClickListener, Dlg_Shear.OnClick {
    /**
     * Static join-point descriptions for onClick and onItemClick, built once by initStaticParts
     * from the static initializer and reused by Factory.makeJP on each call.
     */
    private static JoinPoint.StaticPart onClickJp;
    private static JoinPoint.StaticPart onItemClickJp;

    static {
        initStaticParts();
    }

    private RecyclerView recyclerView;
    private TextView surplus, numman, pson, num, jobname, jobaddress, jobprice, wzsm, tvActivite, pricetype;
    private TextView quxiao1, express_num, express_platform, time1, time2, time3, time4, time_order, time_order1;
    private TitleView titleView;
    private XBanner xBanner;
    private View v11, v12;
    private RelativeLayout x1, bj, sc, bg_color, ra2, xz_cs, rl_order;
    private LinearLayout x2, ll_order2, ll_order3,ll_diff;
    private TextView fenx, new_dz, tvtime, end, tv_ok, tv_db;
    TextView tv_city;
    private ImageView gb, iv3, gb1;
    private Dlg_Shear shear;
    private RelativeLayout hint;
    private EditText name, phone, xxaddress;
    private ViewFlipper viewFlipper;
    private ListView mlistView;
    private Button ok1;
    TextView address;
    /**
     * Row index of the address being edited or deleted, read from the row view's tag in itmClick
     * and used later by the ok1 and tvtime cases; it must still index the same address in both
     * myListData and data5 then.
     */
    int position;
    private int flag=0;
    private int ii=1;
    ListView listView;
    LinearLayout x3;
    /**
     * Counts openings of the region picker in the xz_cs case. The first opening moves it from 1 to
     * 2 without resetting anything. Each later opening leaves it at 2 and resets tv_city to 请选择 in
     * blue and flag and ii to their start values.
     */
    private int exit=1;
    /**
     * Display rows for AddressAdapter. getAdressRequest rebuilds it from data5 in the same order,
     * so index n in both lists is the same address.
     */
    public List<AddressList> myListData = new ArrayList<>();
    private LinearLayout llEnd;
    /**
     * Seconds left until the event ends and their split into days, hours, minutes and seconds;
     * activeDetail sets them from the reply and computeTime counts them down one second per tick.
     */
    private long timelong;
    private long mDay, mHour, mMin, mSecond;
    private Handler mHnadler;
    /**
     * Loop condition of the countdown thread; onDestroy clears it so the thread exits after its
     * current sleep.
     */
    private boolean isRun = true;
    List<ImageInfo> imageInfos = new ArrayList<>();
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * These listeners are swapped on listView as the picker descends: province, then city, then
     * area, and the area listener puts the province level back.
     */
    ProvinceClickListener provinceClickListener = new ProvinceClickListener(this);
    CityClickListener cityClickListener = new CityClickListener(this);
    AreaClickListener areaClickListener = new AreaClickListener(this);
    /**
     * province, city2 and area hold the region picked in the picker or loaded by itmClick.
     * group_num comes from the add_record reply and ends up in the share link. address_id is the
     * address tapped in mListView.
     */
    String group_num, active_id, address_id, province, city2, area;
    /**
     * data is the province list from city.json; data1 and data2 are replaced with the cities of
     * the chosen province and the areas of the chosen city.
     */
    List<LocalCityBean.Data> data = new ArrayList<>();
    List<LocalCityBean.Data.Area> data1 = new ArrayList<>();
    List<LocalCityBean.Data.Area.Areas> data2 = new ArrayList<>();
    private List<ActiveInfoBean.Data.Banner> banners = new ArrayList<>();
    private AddressList addressList;
    /**
     * Set to 1 only when computeTime counts past zero days; from then on the fenx case shows a
     * toast instead of opening x1.
     */
    private int activiteTag;
    private String jobId;
    /**
     * Addresses from the last address/get reply; the edit and delete requests take their ids from
     * it by row index.
     */
    private List<GetAddress.Data> data5;
    /**
     * Event detail from the last active/detail reply; null until it arrives. computeTime checks
     * it, and onItem and ra2 read from it.
     */
    private ActiveInfoBean.Data acityInfo;

    private static void initStaticParts() {
        Factory factory = new Factory("HD1Activity.java", HD1Activity.class);
        onClickJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.homepage.HD1Activity", "android.view.View", "view", "", "void"), 356);
        onItemClickJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.homepage.HD1Activity", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 864);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(HD1Activity.this);
        setContentView(R.layout.hd_xx_fx);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("活动详情");
        viewFlipper = findViewById(R.id.tv);
        // initView must run before initListener and getCityArea, which use the views and the share
        // dialog it creates.
        initView();
        // The WeChat API object is created and registered once with APP_ID; onItem sends the share
        // request through it.
        api = WXAPIFactory.createWXAPI(DemoCache.getContext(), APP_ID, true);
        api.registerApp(APP_ID);
        fenx = findViewById(R.id.fenx);
        fenx.setOnClickListener(this);
        x1 = findViewById(R.id.x1);
        x2 = findViewById(R.id.x2);
        x3 = findViewById(R.id.x3);
        bj = findViewById(R.id.bj_color);
        // All overlays start hidden; fenx, itmClick, xz_cs and the close buttons switch them
        // later.
        bj.setVisibility(View.INVISIBLE);
        x1.setVisibility(View.INVISIBLE);
        x2.setVisibility(View.INVISIBLE);
        x3.setVisibility(View.INVISIBLE);
        initListener();
        getCityArea();
        activeDetail();
        getAdressRequest();
        // The countdown thread starts before activeDetail has set the time fields, so ticks are
        // skipped until the detail reply has arrived.
        startRun();
    }

    /**
     * Adds one notice view per banner entry, each with its text, nickname and the head image
     * loaded from Url.getImgUrl() plus headimg, then starts the flipper. Views are appended to
     * whatever the flipper already holds; activeDetail calls this once per reply that has at least
     * one banner.
     */
    public void startFlipping(Context context, ViewFlipper viewFlipper, List<ActiveInfoBean.Data.Banner> banners) {
        viewFlipper.setInAnimation(context, R.anim.vertical_in);
        viewFlipper.setOutAnimation(context, R.anim.vertical_out);
        for (int i = 0, l = banners.size(); i < l; i++) {
            // context must be an Activity, since it is cast to one to reach the layout inflater.
            View noticeView = ((Activity) context).getLayoutInflater().inflate(R.layout.notice_item, null);
            ImageView imageView = noticeView.findViewById(R.id.im_pic);
            TextView textView = noticeView.findViewById(R.id.tv_msg);
            textView.setText("完成助力分享推荐工作活动获得" + banners.get(i).getSomething());
            Glide.with(context).load(Url.getImgUrl() + banners.get(i).getHeadimg()).into(imageView);
            ((TextView) noticeView.findViewById(R.id.tv_name)).setText(banners.get(i).getNickname());
            viewFlipper.addView(noticeView);
        }
        viewFlipper.startFlipping();
    }

    /**
     * On API 21 and later lets the layout draw under a transparent status bar; on older versions
     * nothing changes. It is called before an overlay opens, and the gb and end cases call
     * BarUtils.setStatusBar again when closing.
     */
    private void setBg() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void initListener() {
        ra2.setOnClickListener(this);
        new_dz.setOnClickListener(this);
        gb.setOnClickListener(this);
        gb1.setOnClickListener(this);
        xz_cs.setOnClickListener(this);
        quxiao1.setOnClickListener(this);
        tvtime.setOnClickListener(this);
        end.setOnClickListener(this);
        // Touches go to onTouchListener first; it returns false, so the views still get their
        // usual touch handling and focus.
        name.setOnTouchListener(onTouchListener);
        phone.setOnTouchListener(onTouchListener);
        xxaddress.setOnTouchListener(onTouchListener);
        sc.setOnTouchListener(onTouchListener);
        // One watcher on all four form fields decides when ok1 gets its click listener.
        name.addTextChangedListener(watcher);
        phone.addTextChangedListener(watcher);
        address.addTextChangedListener(watcher);
        xxaddress.addTextChangedListener(watcher);
    }

    private void initView() {
        pricetype = findViewById(R.id.pricetype);
        tv_ok = findViewById(R.id.tv_ok);
        tv_db = findViewById(R.id.tv_db);
        ll_order2 = findViewById(R.id.ll_order2);
        ll_order3 = findViewById(R.id.ll_order3);
        v11 = findViewById(R.id.v11);
        v12 = findViewById(R.id.v12);
        time_order = findViewById(R.id.time_order);
        time_order1 = findViewById(R.id.time_order1);
        express_platform = findViewById(R.id.express_platform);
        express_num = findViewById(R.id.express_num);
        ll_diff = findViewById(R.id.ll_diff);
        rl_order = findViewById(R.id.rl_order);
        recyclerView = findViewById(R.id.recyclerView);
        // Top and bottom spacing for the share avatars, passed under the keys
        // RecyclerViewSpacesItemDecoration reads.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 20);
        spaceMap.put("bottom_decoration", 10);
        RecyclerViewSpacesItemDecoration spacesItemDecoration = new RecyclerViewSpacesItemDecoration(spaceMap);
        recyclerView.addItemDecoration(spacesItemDecoration);

        llEnd = findViewById(R.id.ll_end);
        tvActivite = findViewById(R.id.tv_activte);
        iv3 = findViewById(R.id.iv3);
        // The dialog gets this activity as its OnClick, so the chosen share target arrives in
        // onItem.
        shear = new Dlg_Shear(HD1Activity.this, HD1Activity.this);
        time1 = findViewById(R.id.time1);
        time2 = findViewById(R.id.time2);
        time3 = findViewById(R.id.time3);
        time4 = findViewById(R.id.time4);

        xBanner = findViewById(R.id.xbanner);
        surplus = findViewById(R.id.surplus);
        numman = findViewById(R.id.numnan);
        pson = findViewById(R.id.pson);
        num = findViewById(R.id.num);

        jobname = findViewById(R.id.jobname);
        jobprice = findViewById(R.id.jobprice);
        jobaddress = findViewById(R.id.jobaddress);
        wzsm = findViewById(R.id.wzsm);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        address = findViewById(R.id.address);
        xxaddress = findViewById(R.id.xxaddress);
        mlistView = findViewById(R.id.mListView);
        bg_color = findViewById(R.id.bg_color);
        ra2 = findViewById(R.id.ra2);
        tvtime = findViewById(R.id.tvtime);
        end = findViewById(R.id.end);
        new_dz = findViewById(R.id.new_dz);
        gb = findViewById(R.id.gb);
        gb1 = findViewById(R.id.gb1);
        ok1 = findViewById(R.id.ok1);
        listView = findViewById(R.id.listview3);
        tv_city = findViewById(R.id.tv_city);
        xz_cs = findViewById(R.id.xz_cs);
        quxiao1 = findViewById(R.id.quxiao1);
        hint = findViewById(R.id.hint);
        sc = findViewById(R.id.sc);
    }

    /**
     * Touching sc closes the edit panel x2, and touching any of the three edit fields closes the
     * region picker x3.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {

                case R.id.sc:
                    x2.setVisibility(View.GONE);
                    break;

                case R.id.name:
                case R.id.phone:
                case R.id.xxaddress:
                    x3.setVisibility(View.GONE);
                    break;
            }
            return false;
        }

    };


    /**
     * Builds a new AddressAdapter over the current myListData on each call. It attaches this
     * activity both as the edit/delete callback and as mListView's item listener, and runs after
     * every reload, edit and delete.
     */
    private void initBaseAdapterA() {
        AddressAdapter adapter;
        adapter = new AddressAdapter(this, myListData);
        mlistView.setAdapter(adapter);
        adapter.setInnerLister(this);
        mlistView.setOnItemClickListener(this);
    }

    // Clicks are routed through ViewClickAop, which then runs handleOnClick
    @Override
    public void onClick(View v) {
        try {
            // OnClickClosure gets this activity, the view and the join point in the slot order
            // that OnClickClosure.run unpacks.
            JoinPoint joinPoint = Factory.makeJP(onClickJp, this, this, v);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundOnClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            // Checked exceptions from the advice leave onClick unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Sizes the avatar grid from naner, the number of friends to share with. Columns are capped at
     * 5, and the width is (col - 1) * 6 dp of gaps plus 32 dp per column, each converted
     * separately. For "3": 3 columns, 12 dp + 96 dp. For "8": 5 columns, 24 dp + 160 dp. A
     * non-numeric naner makes Integer.parseInt throw NumberFormatException.
     */
    private void shareNum(List<ImageInfo> imageInfos, String naner) {
        ShareRecyclerAdapter adapter = new ShareRecyclerAdapter(this, imageInfos, Integer.parseInt(naner));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int col = Integer.parseInt(naner) > 5 ? 5 : Integer.parseInt(naner);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, col);
        recyclerView.setLayoutManager(gridLayoutManager);
        int leftMargin = dipToPx(this, (col - 1) * 6);
        int itemWidth = dipToPx(this, 32 + 32 * (col - 1));
        int recyWidth = leftMargin + itemWidth;
        params.width = recyWidth;
        recyclerView.setLayoutParams(params);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取地址列表
     */
    private void getAdressRequest() {
        // Like the other signed requests, this sends user_id, user_token, time and token. token is
        // Url.md5 of Url.getToken() followed by the user id, the user token, any request ids and
        // the time, in that order.
        String url = Url.getUrl() + "address/get";
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(HD1Activity.this, "user", "userBean");
        String userid = user.getId();
        String tonken = user.getToken();
        String time = Url.getTime() + "";
        String a = Url.getToken() + userid + tonken + time;
        String urlEnd = Url.md5(a);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("user_token", tonken);
        map.put("time", time);
        map.put("token", urlEnd);
        PostRequest request = OkGo.post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Gson gson = new Gson();
                GetAddress getAdress = gson.fromJson(response.body(), GetAddress.class);

                data5 = getAdress.getData();
                // Clearing before refilling means the row added locally in onActivityResult is
                // replaced by the server's copy.
                myListData.clear();
                for (int i = 0; i < data5.size(); i++) {
                    addressList = new AddressList();
                    addressList.setName(data5.get(i).getRealname());
                    addressList.setPhone(data5.get(i).getPhone());
                    // Row text is province, a space, city and area run together, a space, then the
                    // street address, e.g. "P CA street".
                    addressList.setAddress(data5.get(i).getProvince() + " " + data5.get(i).getCity() + data5.get(i).getArea() + " " + data5.get(i).getAddress());
                    addressList.setEdit("编辑");
                    addressList.setDelete("删除");
                    // The server id is kept per row so that handleOnItemClick can send it as
                    // address_id.
                    addressList.setAddressid(data5.get(i).getId());
                    myListData.add(addressList);
                }
                // A fresh adapter is attached after each reply, with the listeners set again.
                initBaseAdapterA();

            }

            @Override
            public void onError(Response<String> response) {
                // An error only reaches the base callback; the list keeps its previous rows.
                super.onError(response);
            }
        });
    }

    /**
     * 活动详情
     */
    private void activeDetail() {
        String url = Url.getUrl() + "active/detail";

        UserBean user = (UserBean) SavaGetData.getBeanFromSp(HD1Activity.this, "user", "userBean");
        String userid = user.getId();
        String tonken = user.getToken();
        // The event id is kept in active_id for ActiveAddRecord.
        active_id = getIntent().getStringExtra("activeid");
        String time = Url.getTime() + "";
        String a = Url.getToken() + userid + tonken + active_id + time;
        String urlEnd = Url.md5(a);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("user_token", tonken);
        map.put("active_id", active_id);
        map.put("time", time);
        map.put("token", urlEnd);
        PostRequest request = OkGo.post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                System.out.println("活动详情= " + response.body());
                // Only a JSON syntax error is caught; views already updated before it keep their
                // new values.
                try {
                    Gson gson = new Gson();
                    ActiveInfoBean activeInfoBean = gson.fromJson(response.body(), ActiveInfoBean.class);
                    // Once acityInfo is set, computeTime starts counting on the next tick.
                    acityInfo = activeInfoBean.getData();
                    wzsm.setText("分享给以下工作给" + activeInfoBean.getData().getNumnan() + "个好友，并让你的好友继续分享给他们的朋友，你即可获得文字上方的奖品");
                    Glide.with(HD1Activity.this).load(activeInfoBean.getData().getLogimg()).into(iv3);
                    // Order status "3" swaps the share button for the order panel. When an express
                    // platform is present, the shipping rows also appear, tv_db is greyed and
                    // tv_ok turns blue.
                    if (activeInfoBean.getData().getHave_order().getStatus().equals("3")) {
                        rl_order.setVisibility(View.VISIBLE);
                        fenx.setVisibility(View.GONE);
                        ll_diff.setVisibility(View.INVISIBLE);
                        time_order.setText(TimeFromDateUtils.fromDate("MM.dd HH:mm", acityInfo.getHave_order().getSend_time()));
                        if (!TextUtils.isEmpty(acityInfo.getHave_order().getExpress_platform())){
                            time_order1.setText(TimeFromDateUtils.fromDate("MM.dd HH:mm", acityInfo.getHave_order().getFinish_time()));
                            express_platform.setText(acityInfo.getHave_order().getExpress_platform());
                            express_num.setText("单号："+acityInfo.getHave_order().getExpress_num());
                            v11.setVisibility(View.VISIBLE);
                            ll_order2.setVisibility(View.VISIBLE);
                            v12.setVisibility(View.VISIBLE);
                            ll_order3.setVisibility(View.VISIBLE);
                            tv_db.setTextColor(Color.parseColor("#8f8f8f"));
                            tv_ok.setTextColor(Color.parseColor("#17adf4"));
                        }
                    }
                    // Price type codes "1" to "4" choose the unit suffix per day, month, hour or
                    // piece; any other code leaves pricetype as it was.
                    if (activeInfoBean.getData().getType().equals("1")) {
                        pricetype.setText("/日");
                    }
                    if (activeInfoBean.getData().getType().equals("2")) {
                        pricetype.setText("/月");
                    }
                    if (activeInfoBean.getData().getType().equals("3")) {
                        pricetype.setText("/小时");
                    }
                    if (activeInfoBean.getData().getType().equals("4")) {
                        pricetype.setText("/件");
                    }
                    // A share count of "0" also shows the order panel, dated with the order's
                    // creation time.
                    if (activeInfoBean.getData().getShare_count().equals("0")) {
                        rl_order.setVisibility(View.VISIBLE);
                        fenx.setVisibility(View.GONE);
                        ll_diff.setVisibility(View.INVISIBLE);
                        time_order.setText(TimeFromDateUtils.fromDate("MM.dd HH:mm", acityInfo.getHave_order().getCreatetime()));
                    }
                    jobId = activeInfoBean.getData().getWork_id();
                    jobname.setText(activeInfoBean.getData().getWork_type_name());
                    jobprice.setText(activeInfoBean.getData().getPrice());
                    jobaddress.setText(activeInfoBean.getData().getWork_address());
                    num.setText(activeInfoBean.getData().getJoin());
                    numman.setText(activeInfoBean.getData().getMember());
                    pson.setText("剩余名额：" + activeInfoBean.getData().getSurplus());
                    System.out.println("activeis= " + activeInfoBean.getData().getHave_order().getStatus());

                    surplus.setText(activeInfoBean.getData().getShare_count());//分享人数

                    // Head images are appended to imageInfos, which is never cleared here, and
                    // shareNum then lays them out.
                    if (activeInfoBean.getData().getHave_share().size() > 0) {
                        for (int i = 0; i < activeInfoBean.getData().getHave_share().size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setImagePath(Url.getImgUrl() + activeInfoBean.getData().getHave_share().get(i).getHeadimg());
                            imageInfos.add(imageInfo);
                        }
                    }

                    shareNum(imageInfos, activeInfoBean.getData().getNumnan());


                    // A NullPointerException while setting up the banner, such as a missing image
                    // list, is swallowed so the countdown and flipper below are still set.
                    try {
                        xBanner.setData(activeInfoBean.getData().getImgsrc(), null);
                        xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, View view, int position) {
                                Glide.with(HD1Activity.this).load(Url.getImgUrl() + activeInfoBean.getData().getImgsrc().get(position)).into((ImageView) view);
                            }
                        });
                        xBanner.setPageChangeDuration(2000);


                    } catch (NullPointerException e) {
                    }

                    // endtime is in seconds and is compared with the current time in seconds. For
                    // 90061 s left: 1 day, 90061 % 86400 = 3661 gives 1 hour, 3661 % 3600 = 61
                    // gives 1 minute and 1 second. A past end, e.g. -5, gives 0 days, hours and
                    // minutes and -5 seconds; the first computeTime then borrows through to mDay
                    // -1 and marks the event ended.
                    timelong = Integer.parseInt(activeInfoBean.getData().getEndtime()) - System.currentTimeMillis() / 1000;
                    mDay = timelong / (24 * 60 * 60);
                    mHour = (timelong % (24 * 60 * 60)) / (60 * 60);
                    mMin = ((timelong % (24 * 60 * 60)) % (60 * 60)) / 60;
                    mSecond = ((timelong % (24 * 60 * 60)) % (60 * 60)) % 60;

                    if (activeInfoBean.getData().getBanner().size() > 0) {
                        startFlipping(HD1Activity.this, viewFlipper, activeInfoBean.getData().getBanner());
                    }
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
     * 更改收货地址
     */
    private void requestHttp(int i) {
        // Saves the edited address at row i. The id comes from data5, name, phone and street from
        // the form, and the region from province, city2 and area; the id is also part of the
        // signature.
        String url = Url.getUrl() + "address/edit";
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String uid = user.getId();
        String tonken = user.getToken();
        String ID = data5.get(i).getId();
        String time = Url.getTime() + "";
        String a = Url.getToken() + uid + tonken + ID + time;
        String urlEnd = Url.md5(a);
        System.out.println("addressid== " + ID);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("user_token", tonken);
        map.put("address_id", ID);
        map.put("realname", name.getText().toString());
        map.put("province", province);
        map.put("city", city2);
        map.put("area", area);
        map.put("phone", phone.getText().toString());
        map.put("address", xxaddress.getText().toString());
        map.put("time", time);
        map.put("token", urlEnd);

        PostRequest request = OkGo.post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                // On any other code the row keeps the values the ok1 case wrote locally.
                if (bindCode.getCode() == 200) {
                    getAdressRequest();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(HD1Activity.this, "服务器异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除地址
     */
    private void DelOkgo(String ID) {
        String url = Url.getUrl() + "address/del";
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String uid = user.getId();
        String tonken = user.getToken();
        // time stays a Long and becomes text by concatenation, both in the signature and in the
        // time field.
        Long time = Url.getTime();
        String a = Url.getToken() + uid + tonken + ID + time;
        String urlEnd = Url.md5(a);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("user_token", tonken);
        map.put("address_id", ID);
        map.put("time", time + "");
        map.put("token", urlEnd);

        PostRequest request = OkGo.post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BindCode bindCode = gson.fromJson(response.body(), BindCode.class);
                // On 200 the list is reloaded from the server; the tvtime case has already removed
                // the row locally.
                if (bindCode.getCode() == 200) {
                    getAdressRequest();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(HD1Activity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The check runs before each edit is applied, so it sees the text as it was. Once all four
     * fields were non-empty at that moment, ok1 gets this activity as click listener, and nothing
     * here removes it.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (name.getText().length() > 0 && phone.getText().length() > 0 && xxaddress.getText().length() > 0 && address.getText().length() > 0) {
                ok1.setOnClickListener(HD1Activity.this);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 is AddDzActivity, started by the new_dz case, and result code 1
        // carries name, phone and address extras. The row added here has no address id and lasts
        // only until the reload's reply clears and rebuilds myListData.
        if (requestCode == 1002 && resultCode == 1) {
            addressList = new AddressList();
            addressList.setName(data.getStringExtra("name"));
            addressList.setPhone(data.getStringExtra("phone"));
            addressList.setAddress(data.getStringExtra("address"));
            addressList.setEdit("编辑");
            addressList.setDelete("删除");
            myListData.add(addressList);
            getAdressRequest();
        }
    }

    @Override
    public void itmClick(View v) {
        // The clicked view's tag is read as an Integer row index.
        int i = v.getId();
        if (i == R.id.edit) {
            position = (Integer) v.getTag();
            setBg();
            // With ra2's listener removed, taps on it do nothing while the overlay is open.
            ra2.setOnClickListener(null);
            x1.setVisibility(View.INVISIBLE);
            x2.setVisibility(View.VISIBLE);
            bj.setVisibility(View.VISIBLE);
            // Name and phone come from myListData while region and street come from data5 at the
            // same index, which holds only while the two lists are aligned.
            name.setText(myListData.get(position).getName());
            phone.setText(myListData.get(position).getPhone());
            address.setText(data5.get(position).getProvince() + " " + data5.get(position).getCity() + data5.get(position).getArea());
            // The picker replaces these when a region is chosen; address/edit sends them.
            province = data5.get(position).getProvince();
            city2 = data5.get(position).getCity();
            area = data5.get(position).getArea();
            xxaddress.setText(data5.get(position).getAddress());
        } else if (i == R.id.delete) {
            position = (Integer) v.getTag();
            setBg();
            ra2.setOnClickListener(null);
            bg_color.setVisibility(View.VISIBLE);
            hint.setVisibility(View.VISIBLE);
        }
    }

    // Item clicks are routed through ViewClickAop, which then runs handleOnItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Same packing as onClick, with position and id boxed by Conversions for
            // OnItemClickClosure.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJp, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new OnItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onItem(int shareType) {
        // Builds a WeChat web page message linking to the share page with the group_num from the
        // add_record reply, titled and described from acityInfo. The send waits for Glide to load
        // the first event image as thumbnail. shareType 2 posts to the timeline, 1 to a chat, and
        // any other value leaves the request's default scene.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.share.example/webview/Activity/index?group_num=" + group_num;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = acityInfo.getName();
        msg.description = acityInfo.getContent();
        Glide.with(getApplicationContext()).load(acityInfo.getImgsrc().get(0)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                BitmapDrawable drawable = (BitmapDrawable) resource;
                msg.setThumbImage(drawable.getBitmap());
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                if (shareType == 2) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else if (shareType == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }

                api.sendReq(req);
                // The dialog closes only after the image has loaded and the request has been sent.
                shear.dismiss();
            }
        });
    }

    /**
     * 活动参与记录
     */
    private void ActiveAddRecord() {
        // Records participation for active_id with the chosen address_id. The reply supplies
        // group_num, then the share dialog opens and the address panel and backdrop close; no
        // onError is overridden.
        String url = Url.getUrl() + "Active/add_record";
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(getApplicationContext(), "user", "userBean");
        String uid = user.getId();
        String tonken = user.getToken();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        map.put("user_token", tonken);
        map.put("active_id", active_id);
        map.put("address_id", address_id);

        PostRequest request = OkGo.post(url).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    ActiveSharBean activeSharBean = gson.fromJson(response.body(), ActiveSharBean.class);
                    group_num = activeSharBean.getData().getGroup_num();
                    shear.show();
                    x1.setVisibility(View.GONE);
                    bj.setVisibility(View.GONE);
                } catch (JsonSyntaxException e) {
                }
            }
        });
    }

    /**
     * 构建一个辅助方法，用于dp与pix互转
     *
     * @param context 应用上下文
     * @param dp      输入参数【对应设计图尺寸】
     * @return 返回输出参数【因设备而异】
     */
    public int dipToPx(Context context, float dp) {
        // Scales dp by the display density and truncates: 12 dp at density 2.0 gives 24 px, and
        // 6.6 px becomes 6.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        // Clearing isRun ends the thread loop, and removing all queued messages keeps ticks
        // already posted from reaching the views after destroy.
        isRun = false;
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startRun() {
        // A background thread sleeps one second, then posts what = 1. All view updates happen in
        // timeHandler, not on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        timeHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    /**
     * Created with the activity, so handleMessage runs on the thread that created it, where the
     * views live. Each tick first counts one second down, then writes each part padded to two
     * digits: 7 shows "07", 12 shows "12".
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                if (mDay < 10) {
                    time1.setText("0" + mDay + "");
                } else {
                    time1.setText("" + mDay + "");
                }
                if (mHour < 10) {
                    time2.setText("0" + mHour + "");
                } else {
                    time2.setText("" + mHour + "");
                }
                if (mMin < 10) {
                    time3.setText("0" + mMin + "");
                } else {
                    time3.setText("" + mMin + "");
                }
                if (mSecond < 10) {
                    time4.setText("0" + mSecond + "");
                } else {
                    time4.setText("" + mSecond + "");
                }
            }

        }
    };

    /**
     * Counts one second down with borrowing, e.g. 1 day 00:00:00 becomes 0 days 23:59:59. Until
     * acityInfo is set it changes nothing, so the handler keeps writing "00" for every part.
     */
    private void computeTime() {
        if (acityInfo == null) {
            return;
        }
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                // When the hour borrows from the day and no days remain, the end state is set,
                // the end label is shown and fenx is blocked.
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        // 倒计时结束，标记活动已结束
                        llEnd.setVisibility(View.GONE);
                        tvActivite.setVisibility(View.VISIBLE);
                        activiteTag=1;
                    }
                }
            }
        }
    }

    /**
     * Parses city.json on the main thread into the province list. It shows the list in listView
     * through MyAdapter1 with provinceClickListener, which is the picker's entry level.
     */
    private void getCityArea() {
        Gson gson = new Gson();
        LocalCityBean localCityBean = gson.fromJson(getJson(this), LocalCityBean.class);
        data = localCityBean.getData();
        MyAdapter1 adapter = new MyAdapter1(this, data, 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(provinceClickListener);
    }

    /**
     * Reads the asset line by line and joins the lines without separators, which JSON parsing does
     * not need. On IOException it returns whatever was read before the error. InputStreamReader
     * uses the platform default charset.
     */
    public static String getJson(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getResources().getAssets().open("city.json");
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(inputStreamReader);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            inputStreamReader.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Only taps in mListView act: row i gives the address id from myListData, and then the
     * participation record is sent.
     */
    static final void handleOnItemClick(HD1Activity hD1Activity, AdapterView adapterView, View view, int i, long j, JoinPoint joinPoint) {
        int id = adapterView.getId();
        if (id == R.id.mListView) {
            hD1Activity.address_id = hD1Activity.myListData.get(i).getAddressid();
            hD1Activity.ActiveAddRecord();
        }
    }

    /**
     * Dispatches on the clicked view's id; each case switches overlay visibility and some also
     * start a request or another activity.
     */
    static final void handleOnClick(HD1Activity hD1Activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.end:
                BarUtils.setStatusBar(hD1Activity);
                hD1Activity.bg_color.setVisibility(View.GONE);
                hD1Activity.hint.setVisibility(View.GONE);
                break;
            case R.id.fenx:
                if (hD1Activity.activiteTag==1){
                    ToastHelper.showToast(hD1Activity.getApplicationContext(), "活动已结束！");
                    break;
                }
                hD1Activity.setBg();
                hD1Activity.ra2.setOnClickListener(null);
                hD1Activity.x1.setVisibility(View.VISIBLE);
                hD1Activity.bj.setVisibility(View.VISIBLE);
                break;
            // gb and quxiao close every panel and the backdrop and call BarUtils.setStatusBar
            // again.
            case R.id.gb:
            case R.id.quxiao:
                BarUtils.setStatusBar(hD1Activity);
                hD1Activity.x1.setVisibility(View.INVISIBLE);
                hD1Activity.x2.setVisibility(View.INVISIBLE);
                hD1Activity.bj.setVisibility(View.INVISIBLE);
                hD1Activity.x3.setVisibility(View.INVISIBLE);
                break;
            // gb1 closes the edit panel, backdrop and picker without touching the status bar.
            case R.id.gb1:
                hD1Activity.x2.setVisibility(View.INVISIBLE);
                hD1Activity.bj.setVisibility(View.INVISIBLE);
                hD1Activity.x3.setVisibility(View.INVISIBLE);
                break;
            case R.id.name:
            case R.id.phone:
            case R.id.xxaddress:
                hD1Activity.x3.setVisibility(View.GONE);
                break;
            case R.id.new_dz:
                hD1Activity.bj.setVisibility(View.INVISIBLE);
                hD1Activity.x1.setVisibility(View.INVISIBLE);
                hD1Activity.x2.setVisibility(View.INVISIBLE);
                // The result comes back to onActivityResult under request code 1002.
                hD1Activity.startActivityForResult(new Intent(hD1Activity, AddDzActivity.class), 1002);
                break;
            case R.id.ok1:
                // The row is updated in place and redrawn before the edit request is sent, and the
                // reply reloads the list on code 200. Clearing the fields afterwards triggers the
                // watcher once for each field.
                AddressList myData = hD1Activity.myListData.get(hD1Activity.position);
                myData.setAddressid(hD1Activity.myListData.get(hD1Activity.position).getAddressid());
                myData.setName(hD1Activity.name.getText().toString());
                myData.setPhone(hD1Activity.phone.getText().toString());
                myData.setAddress(hD1Activity.xxaddress.getText().toString());
                myData.setEdit("编辑");
                myData.setDelete("删除");
                hD1Activity.initBaseAdapterA();
                hD1Activity.bj.setVisibility(View.INVISIBLE);
                hD1Activity.x2.setVisibility(View.INVISIBLE);
                hD1Activity.requestHttp(hD1Activity.position);
                hD1Activity.name.setText("");
                hD1Activity.phone.setText("");
                hD1Activity.address.setText("");
                hD1Activity.xxaddress.setText("");
                InputMethodManager imm = (InputMethodManager) hD1Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.quxiao1:
                hD1Activity.x3.setVisibility(View.GONE);
                break;
            case R.id.ra2:
                // Opens the job detail for jobId, which stays null until the detail reply has
                // arrived.
                Intent intent = new Intent(hD1Activity, GZXQActivity.class);
                intent.putExtra("id", hD1Activity.jobId);
                hD1Activity.startActivity(intent);
                break;
            case R.id.tvtime:

                // The delete request reads the id from data5 first. The row at position is then
                // removed from both myListData and data5, so the two lists stay aligned.
                System.out.println("id= " + hD1Activity.myListData.get(hD1Activity.position).getAddressid());
                hD1Activity.DelOkgo(hD1Activity.data5.get(hD1Activity.position).getId());
                hD1Activity.myListData.remove(hD1Activity.position);
                hD1Activity.data5.remove(hD1Activity.position);
                hD1Activity.initBaseAdapterA();

                hD1Activity.bg_color.setVisibility(View.GONE);
                hD1Activity.x1.setVisibility(View.GONE);
                hD1Activity.bj.setVisibility(View.GONE);
                hD1Activity.hint.setVisibility(View.GONE);
                break;
            case R.id.xz_cs:
                // xz_cs hides the keyboard, then opens the region picker over the backdrop.
                hD1Activity.setBg();
                InputMethodManager imm1 = (InputMethodManager) hD1Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                hD1Activity.ra2.setOnClickListener(null);
                hD1Activity.bj.setVisibility(View.VISIBLE);
                hD1Activity.x3.setVisibility(View.VISIBLE);

                if (hD1Activity.exit==1) {
                    hD1Activity.exit++;
                }else if (hD1Activity.exit>1) {

                    hD1Activity.tv_city.setText("请选择");
                    hD1Activity.tv_city.setTextColor(Color.parseColor("#17adf4"));
                    hD1Activity.flag=0;
                    hD1Activity.ii=1;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rethrows the Throwable unchanged through an unchecked cast; the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}

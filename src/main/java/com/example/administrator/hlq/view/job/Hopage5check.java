/*
 * Activity that shows a paged list of job posts and three filters: city then district, job type
 * then position, and pay type then amount. Tapping a filter header loads its first-level list into
 * mListView. First-level listener classes fill listcity with the second level. Second-level
 * listeners rebind the shared tvOk button to a confirm listener that writes cityId/areaId,
 * keywords or price into this activity and calls selectWork. Every click and item click goes
 * through ViewClickAop's around advice, using a closure that calls back into a static do* method.
 * flag records whether the current list came from getWorkRequest (0) or selectWork (1), so refresh
 * and load-more repeat the same query.
 */
package com.example.administrator.hlq.view.job;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.AeraAdapter;
import com.example.administrator.hlq.adapter.GetWorkListAdapter;
import com.example.administrator.hlq.adapter.MyMoneyAdapter;
import com.example.administrator.hlq.adapter.MyMoneyNumAdapter;
import com.example.administrator.hlq.adapter.WorkTypeNextAdapter;
import com.example.administrator.hlq.bean.AreaBean;
import com.example.administrator.hlq.bean.CityBean;
import com.example.administrator.hlq.bean.GetWorkList;
import com.example.administrator.hlq.bean.MoneylistBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.WorkTypeBean;
import com.example.administrator.hlq.bean.WorkTypeNextBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ToastUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class Hopage5check extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, IRefreshListener {

    ListView listView;
    /**
     * First-level rows of whichever list was loaded last, city or job type. workCity and workType
     * both clear and refill it, and the first-level listeners index it by row position.
     */
    List<JaveBean> myBeanList = new ArrayList<JaveBean>();
    LinearLayout sele1;
    RelativeLayout select;
    public ListView listcity;
    private TextView tv_reset;
    private ListView mListView;
    MyAdapter adapterCity1;
    /**
     * Header text being built: the tapped city name, to which AreaConfirmClickListener appends the
     * district name, or the tapped pay type label.
     */
    String val;
    TextView textView , textView1, textView2;//城市,职位，待遇
    /**
     * Replaced by each workArea reply; AreaConfirmClickListener reads ids from it by position.
     */
    List<AreaBean.Data> areaList = new ArrayList<AreaBean.Data>();
    AeraAdapter adapterCity2;
    WorkTypeNextAdapter adapterWork2;
    private GetWorkListAdapter adapter;
    private List<WorkTypeNextBean.Data> nextBean = new ArrayList<>();
    List<MoneylistBean.Data> data = new ArrayList<MoneylistBean.Data>();// 待遇
    private ACProgressFlower mProgressDialog;

    private ACProgressFlower.Builder ac = null;

    String cityId;//市级ID
    String areaId;//区县ID
    /**
     * One confirm button shared by all three filters; each second-level tap replaces its click
     * listener.
     */
    TextView tvOk;
    String price;//价格
    String moneyType;//计件类型
    private TextView zgz_ok;//最高关关键字搜索
    private EditText tv1;//搜索输入框
    private TextView tvfinish;//返回按钮
    private List<GetWorkList.Data> mData = new ArrayList<>();
    private RefreshRelativeLayout refreshRelativeLayout;
    private int tag2 = 1;
    /**
     * Row limit for the unfiltered query. Load-more adds 10 and requests page 0 again, so after
     * two load-mores the request asks for 30 rows.
     */
    private int pagesize = 10;
    /**
     * Row limit for selectWork, kept separate so paging one list does not enlarge the other.
     */
    private int pagesize1 = 10;
    /**
     * 0 after getWorkRequest and 1 after selectWork; onPositiveRefresh and onNegativeRefresh use
     * it to choose which query to repeat.
     */
    private int flag = 0;
    /**
     * Runs on the main thread. Message 404 closes the loading dialog and shows a timeout toast, so
     * the dialog must already have been built by showProgressDialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 请求超时提示
            if (msg.what == 404) {
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "你的网络状态似乎不太好，请求超时", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.ss_work);
        // initView must run before initListener and UpdatTextColor, because both use the views it
        // looks up.
        initView();
        initListener();
        //隐藏虚拟键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        UpdatTextColor();

        // Loads the first page of unfiltered jobs; this also sets flag to 0.
        getWorkRequest();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    private void initListener() {
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView.setOnClickListener(this);
        zgz_ok.setOnClickListener(this);
        // Taps on job rows come to this activity's onItemClick, which opens the detail screen.
        listView.setOnItemClickListener(this);
        tvfinish.setOnClickListener(this);

    }

    private void initView() {
        tvOk = findViewById(R.id.tv_ok);
        listView = findViewById(R.id.myListView);
        tv1 = findViewById(R.id.tv1);
        select = findViewById(R.id.select);//筛选布局头
        sele1 = findViewById(R.id.sele1);//选择列表布局
        tv_reset = findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(this);
        mListView = findViewById(R.id.listview1);
        listcity = findViewById(R.id.listview2);
        textView1 = findViewById(R.id.tvzhiwei);
        textView2 = findViewById(R.id.tvpay);
        textView = findViewById(R.id.tvcity);
        zgz_ok = findViewById(R.id.zgz_ok);
        tvfinish = findViewById(R.id.tvfinish);
        // The container around the job list; pulling down calls onPositiveRefresh and pulling up
        // calls onNegativeRefresh, once this activity is registered as listener below.
        refreshRelativeLayout = findViewById(R.id.radio);
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));

        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));

        // 关闭上拉刷新覆盖模式
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        // 关闭下拉刷新覆盖模式
        refreshRelativeLayout.setPositiveOverlayUsed(false);
        // 保持云端有数据模式
        refreshRelativeLayout.setNegativeEnable(true);
        //设置刷新监听器
        refreshRelativeLayout.addRefreshListener(this);
    }

    //显示加载中图标
    public void showProgressDialog() {
        // The builder is kept in ac and the built dialog in mProgressDialog, which
        // dismissProgressDialog later uses.
        if (ac == null) {
            ac = new ACProgressFlower.Builder(this);
            ac.direction(100);
            ac.themeColor(Color.WHITE);
            ac.fadeColor(Color.DKGRAY);
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }

    }

    //关闭加载中动画
    public void dismissProgressDialog() {
        // mProgressDialog is assigned only in showProgressDialog, so that method must have run at
        // least once before this is called.
        mProgressDialog.dismiss();
    }
    //获取市级列表城市

    private void workCity() {
        // Loads the city list into mListView. listcity is hidden until a city is tapped and
        // workArea fills it.
        String url = Url.getUrl() + "work/city";
        listcity.setVisibility(View.INVISIBLE);
        OkGo.<String>post(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                myBeanList.clear();
                // Each city is copied into a JaveBean (name into city, plus id) so the city and
                // job-type lists can share MyAdapter and myBeanList.
                CityBean cityBean = new Gson().fromJson(response.body(), CityBean.class);
                for (int i = 0; i < cityBean.getData().size(); i++) { //更改数据的值.
                    JaveBean javeBean = new JaveBean();
                    javeBean.setCity(cityBean.getData().get(i).getCityname());
                    javeBean.setId(cityBean.getData().get(i).getId());
                    myBeanList.add(javeBean);
                }
                // A new adapter is built on every reply, which also clears any highlighted row.
                adapterCity1 = new MyAdapter(Hopage5check.this, myBeanList);
                mListView.setAdapter(adapterCity1);
            }
        });
    }

    //获取区县列表

    final void workArea(String id) {

        // Called with the tapped city's id. The reply replaces areaList and its adapter, and
        // listcity is shown only after that, so the districts appear once the network round trip
        // ends.
        String url = Url.getUrl() + "work/area";
        OkGo.<String>post(url).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                AreaBean areaBean = new Gson().fromJson(response.body(), AreaBean.class);
                areaList = areaBean.getData();
                adapterCity2 = new AeraAdapter(Hopage5check.this, areaList);
                listcity.setAdapter(adapterCity2);
                listcity.setVisibility(View.VISIBLE);
            }
        });
    }

    //获取工作类型列表

    private void workType() {
        // Same pattern as workCity for job types. The type name goes into JaveBean's city field so
        // MyAdapter can show it.
        String url = Url.getUrl() + "Work/work_type";
        listcity.setVisibility(View.INVISIBLE);
        OkGo.<String>post(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                myBeanList.clear();
                WorkTypeBean cityBean = new Gson().fromJson(response.body(), WorkTypeBean.class);
                for (int i = 0; i < cityBean.getData().size(); i++) { //更改数据的值.

                    JaveBean javeBean = new JaveBean();
                    javeBean.setCity(cityBean.getData().get(i).getName());
                    javeBean.setId(cityBean.getData().get(i).getId());
                    myBeanList.add(javeBean);
                }
                adapterCity1 = new MyAdapter(Hopage5check.this, myBeanList);
                mListView.setAdapter(adapterCity1);

            }
        });
    }

    //工作类型二级列表

    final void workTypeNext(String id) {

        // mListView is shown before the request is sent; the reply replaces listcity's adapter,
        // which KeywordItemClickListener later reaches through adapterWork2.
        mListView.setVisibility(View.VISIBLE);

        String url = Url.getUrl() + "Work/work_type_next";
        OkGo.<String>post(url).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WorkTypeNextBean workTypeNextBean = new Gson().fromJson(response.body(), WorkTypeNextBean.class);
                adapterWork2 = new WorkTypeNextAdapter(Hopage5check.this, workTypeNextBean.getData());
                listcity.setAdapter(adapterWork2);
                listcity.setVisibility(View.VISIBLE);

            }
        });
    }

//待遇1级数据

    private void infoMoney() {
        // Loads pay types into data and mListView. Each item's money list later feeds the
        // second-level MyMoneyNumAdapter in MoneyItemClickListener.
        String url = Url.getUrl() + "info/money";
        OkGo.<String>post(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A malformed body is caught here, which leaves the previous pay list and adapter
                // in place.
                try {
                    MoneylistBean moneylistBean = new Gson().fromJson(response.body(), MoneylistBean.class);
                    data = moneylistBean.getData();
                    Log.e("TAG", response.body());
                    adapterMoney1 = new MyMoneyAdapter(Hopage5check.this, data);
                    mListView.setAdapter(adapterMoney1);
                } catch (JsonSyntaxException e) {

                }

            }
        });
    }

    /**
     * Assigned by infoMoney and MoneyItemClickListener; PriceItemClickListener highlights amount
     * rows through adapterMoney2.
     */
    MyMoneyAdapter adapterMoney1;
    MyMoneyNumAdapter adapterMoney2;

    @Override
    public void onClick(View v) {
        // Each view click is wrapped in a join point and an OnClickClosure and passed to
        // ViewClickAop's click advice. The handling is in doOnClick, which runs when the advice
        // proceeds.
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new OnClickClosure(new Object[]{this, v, joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            // rethrow lets checked throwables from the advice escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the activity as first argument; it dispatches on the
     * clicked view's id.
     */
    static final void doOnClick(Hopage5check activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tvcity:
                // The request is sent before the panels open, so the list fills in when the reply
                // arrives. tag 1 tells tv_reset to clear the city filter.
                activity.workCity();
                activity.tag = 1;
                activity.select.setVisibility(View.VISIBLE);
                activity.sele1.setVisibility(View.VISIBLE);
                // Binding both list listeners on every header click lets the same two ListViews
                // serve the city, job-type and pay filters.
                activity.mListView.setOnItemClickListener(activity.onItemClickListtener);
                activity.listView.setVisibility(View.GONE);
                activity.listcity.setOnItemClickListener(activity.onItemClickListener1);
                break;
            case R.id.tv_reset:
                //重置筛选内容
                activity.sele1.setVisibility(View.GONE);
                activity.select.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // Reset clears only the filter whose header was opened last and keeps the others.
                // For example, after the pay header (tag 3) it clears price and moneyType but
                // keeps cityId, then reruns selectWork with the filters that remain.
                if (activity.tag == 1) {
                    activity.cityId = null;
                    activity.areaId = null;
                    activity.textView.setText("全部城市");
                    activity.textView.setTextColor(Color.parseColor("#7c7c7c"));
                }
                if (activity.tag == 2) {
                    activity.keywords = null;
                    activity.textView1.setText("全部职位");
                    activity.textView1.setTextColor(Color.parseColor("#7c7c7c"));
                }
                if (activity.tag == 3) {
                    activity.price = null;
                    activity.moneyType = null;
                    activity.textView2.setText("全部薪酬");
                    activity.textView2.setTextColor(Color.parseColor("#7c7c7c"));
                }
                activity.selectWork();
                break;
            case R.id.tvzhiwei:
                activity.workType();
                activity.tag = 2;
                activity.select.setVisibility(View.VISIBLE);
                activity.sele1.setVisibility(View.VISIBLE);
                activity.mListView.setOnItemClickListener(activity.onItemClickListtener2);
                activity.listView.setVisibility(View.GONE);
                activity.listcity.setOnItemClickListener(activity.onItemClickListener3);
                break;
            case R.id.tvpay:
                activity.infoMoney();
                activity.tag = 3;
                activity.select.setVisibility(View.VISIBLE);
                activity.sele1.setVisibility(View.VISIBLE);
                // listcity stays hidden until a pay type is tapped, because its amounts come from
                // local data and not from a request.
                activity.listcity.setVisibility(View.INVISIBLE);
                activity.listView.setVisibility(View.GONE);
                activity.mListView.setOnItemClickListener(activity.onItemClickListtener4);
                activity.listcity.setOnItemClickListener(activity.onItemClickListener5);
                break;
            case R.id.tvfinish:
                activity.finish();
                break;
            case R.id.zgz_ok: // 最高关键词搜索
                String text = activity.tv1.getText().toString();
                // Empty search text only shows a toast; no request is sent.
                if(TextUtils.isEmpty(text)) {
                    ToastUtils.ShowToast(activity, "请输入内容再搜索");
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Typed text goes into the same keywords field as the position filter, so it
                    // replaces any chosen position.
                    activity.keywords = text;
                    activity.selectWork();
                }

                break;
            default:
                break;
        }
    }

    //初始化信息列表
    private void getWorkRequest() {
        // Unfiltered query. It always asks for page 0 with pagesize rows, so load-more reloads the
        // whole enlarged list instead of appending to it.
        refreshRelativeLayout.setNegativeEnable(true);
        showProgressDialog();
        String urlfenye = Url.getUrl() + "work/getgoodwords";
        // A stored user bean is required; its id and token are sent with every list request.
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(Hopage5check.this, "user", "userBean");
        Map<String, String> map = new HashMap<>();
        String id = user.getId();
        String token = user.getToken();
        map.put("user_id", id);
        map.put("user_token", token);
        map.put("page", "0");
        map.put("limit", "" + pagesize);
        flag = 0;// 为了区分是全局的还是筛选的
        OkGo.<String>post(urlfenye).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                tag2 = 2;
                dismissProgressDialog();
                // Each successful body is cached under code1 so that onError can show the last
                // list when offline.
                SharedPreferences preferences = getSharedPreferences("lock1", 8);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("code1", response.body());
                editor.commit();
                try {
                    GetWorkList getWorkList = new Gson().fromJson(response.body(), GetWorkList.class);
                    // The old list is cleared and then replaced by the parsed one, and a new
                    // adapter is bound.
                    mData.clear();
                    mData = getWorkList.getData();
                    adapter = new GetWorkListAdapter(Hopage5check.this, mData);
                    listView.setAdapter(adapter);

                // Both refresh indicators are stopped whether parsing succeeds or throws.
                refreshRelativeLayout.positiveRefreshComplete();
                refreshRelativeLayout.negativeRefreshComplete();

                } catch (Exception e) {
                    refreshRelativeLayout.positiveRefreshComplete();
                    refreshRelativeLayout.negativeRefreshComplete();
                }



            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                System.out.println("error");
                Toast.makeText(getApplicationContext(), "您似乎已断开与互联网的连接，请检查网络设置", Toast.LENGTH_LONG).show();
                SharedPreferences preferences = getSharedPreferences("lock1", 8);
                String code1 = preferences.getString("code1", "");
                Log.e("error=", code1);
                // Parses the body cached by the last successful request so the previous list can
                // still be shown offline.
                GetWorkList getWorkList = new Gson().fromJson(code1, GetWorkList.class);
                // 没有缓存时不显示旧列表
                if (getWorkList != null) {
                    mData = getWorkList.getData();
                    GetWorkListAdapter adapter = new GetWorkListAdapter(Hopage5check.this, mData);
                    listView.setAdapter(adapter);
                }
                dismissProgressDialog();
            }
        });
    }


    /**
     * 初始化筛选文字颜色
     **/
    private void UpdatTextColor() {
        textView.setTextColor(Color.parseColor("#8f8f8f"));
        textView1.setTextColor(Color.parseColor("#8f8f8f"));
        textView2.setTextColor(Color.parseColor("#8f8f8f"));

    }

    // 状态栏适配
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorBlue));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 进入工作详情
     **/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Job row taps go through an OnItemClickClosure and the item-click advice to doOpenDetail.
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new OnItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void doOpenDetail(Hopage5check activity, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        Intent intent1 = new Intent(activity, GZXQActivity.class);
        // position indexes mData, the list bound to listView by the last request. The post id is
        // passed to GZXQActivity as a string extra named id.
        intent1.putExtra("id", activity.mData.get(position).getId() + "");
        activity.startActivity(intent1);
    }

    private static void initJoinPoints() {
        // Builds the static join point parts for onClick and onItemClick; the static block below
        // runs this at class load, before any click can use them.
        Factory factory = new Factory("Hopage5check.java", Hopage5check.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.Hopage5check", "android.view.View", "v", "", "void"), 310);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.Hopage5check", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 594);
    }

    private static JoinPoint.StaticPart onClickPoint;
    private static JoinPoint.StaticPart onItemClickPoint;

    static {
        initJoinPoints();
    }

    /**
     * Filter panel opened last: 1 city, 2 position, 3 pay. It is 0 before any header is tapped,
     * and then reset clears no filter but still reruns selectWork.
     */
    private int tag;

    //待遇的点击事件-二级点击
    private AdapterView.OnItemClickListener onItemClickListener5 = new PriceItemClickListener(this);

    //职位的点击事件-2级点击
    private AdapterView.OnItemClickListener onItemClickListener3 = new KeywordItemClickListener(this);

    //城市的点击事件-2级点击
    private AdapterView.OnItemClickListener onItemClickListener1 = new AreaItemClickListener(this);

    //城市的点击时间-1级点击
    private AdapterView.OnItemClickListener onItemClickListtener = new CityItemClickListener(this);


    //职位的点击事件-1级点击
    private AdapterView.OnItemClickListener onItemClickListtener2 = new WorkTypeItemClickListener(this);
    //待遇的点击事件-一级点击
    private AdapterView.OnItemClickListener onItemClickListtener4 = new MoneyItemClickListener(this);

    /**
     * Shared by the position confirm and the text search; reset with tag 2 sets it to null.
     */
    String keywords; //关键词

    //按筛选条件获取列表
    final void selectWork() {
        // Filtered query; flag becomes 1 so that refresh and load-more repeat this call. Empty
        // filters are left out, so with only cityId "5" set the map holds user_id, user_token,
        // province, page, limit and keywords.
        String urlfenye = Url.getUrl() + "Work/getgoodwords"; //地址
        UserBean user = (UserBean) SavaGetData.getBeanFromSp(Hopage5check.this, "user", "userBean");
        String token = user.getToken();
        Map<String, String> map = new HashMap<>(); //map传值
        String id = user.getId();
        map.put("user_id", id); //用户id
        map.put("user_token", token); //用户token
        flag = 1;
        // cityId is sent under province and areaId under city.
        if(!TextUtils.isEmpty(cityId)) { map.put("province", cityId); } //市级id
        if(!TextUtils.isEmpty(areaId)) map.put("city", areaId); //区县id
        if(!TextUtils.isEmpty(price)) map.put("price", price); //待遇价格
        if(!TextUtils.isEmpty(moneyType)) map.put("type", moneyType);//计件类型
        map.put("page", "0");
        map.put("limit", "" + pagesize1);
        // The keywords key is always present and maps to null when no keyword is set.
        if(TextUtils.isEmpty(keywords)) map.put("keywords", null); //关键词
        else { map.put("keywords", keywords); }
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("user_token");
        Log.e("TAGTAG工作筛选的参数", logMap.toString());
        OkGo.<String>post(urlfenye).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("TAGTAG", response.body());
                try {
                    GetWorkList getWorkList = new Gson().fromJson(response.body(), GetWorkList.class);
                    // A null parse result or invalid JSON falls into the catches below, which bind
                    // an empty list, so a failed filter shows no jobs instead of stale ones.
                    mData.clear();
                    mData = getWorkList.getData();
                    GetWorkListAdapter adapter = new GetWorkListAdapter(Hopage5check.this, mData);
                    listView.setAdapter(adapter);
                    refreshRelativeLayout.positiveRefreshComplete();
                    refreshRelativeLayout.negativeRefreshComplete();
                } catch (NullPointerException e) {
                    mData = new ArrayList<>();
                    GetWorkListAdapter adapter = new GetWorkListAdapter(Hopage5check.this, mData);
                listView.setAdapter(adapter);
                    refreshRelativeLayout.positiveRefreshComplete();
                    refreshRelativeLayout.negativeRefreshComplete();
                } catch (JsonSyntaxException e) {
                    mData = new ArrayList<>();
                    GetWorkListAdapter adapter = new GetWorkListAdapter(Hopage5check.this, mData);
                    listView.setAdapter(adapter);
                    refreshRelativeLayout.positiveRefreshComplete();
                    refreshRelativeLayout.negativeRefreshComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("TAG", "ERROR");
                // A network failure also shows an empty list and stops both refresh indicators.
                mData = new ArrayList<>();
                GetWorkListAdapter adapter = new GetWorkListAdapter(Hopage5check.this, mData);
                listView.setAdapter(adapter);
                refreshRelativeLayout.positiveRefreshComplete();
                refreshRelativeLayout.negativeRefreshComplete();
            }
        });
    }

    // 下拉刷新
    @Override
    public void onPositiveRefresh() {
        // After a 1 s delay the pull indicator is stopped and the query behind the current list is
        // repeated: getWorkRequest for flag 0, selectWork for flag 1.
        if(flag == 0) {
            refreshRelativeLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshRelativeLayout.positiveRefreshComplete();
                    getWorkRequest();
                }
            }, 1000);
            refreshRelativeLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshRelativeLayout.positiveRefreshComplete();
                    getWorkRequest();
                }
            }, 1000);
        } else if (flag == 1) {
            refreshRelativeLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshRelativeLayout.positiveRefreshComplete();
                    selectWork();
                }
            }, 1000);
            refreshRelativeLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshRelativeLayout.positiveRefreshComplete();
                    selectWork();
                }
            }, 1000);
        }



    }

    // 上拉加载更多
    @Override
    public void onNegativeRefresh() {
        if(flag == 0) {
            // Raises the limit by 10 and reloads page 0, so the list grows 10, 20, 30 rows;
            // pagesize and pagesize1 grow separately.
            pagesize += 10;
            getWorkRequest();
        } else {
            pagesize1 += 10;
            selectWork();
        }
    }

    /**
     * Throws the given throwable unchanged; the generic throws clause lets checked types pass
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }
}

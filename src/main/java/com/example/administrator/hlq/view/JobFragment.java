/*
 * Drives a job screen with three parts: a horizontal strip of the user's sign-in companies with a
 * detail card, a recommended job list, and a system-picked job list. Each part is loaded by its
 * own request, and each response callback replaces its list field and rebuilds the matching
 * adapter. fetchData starts all three requests when the fragment is not hidden, and transitions
 * and pull-to-refresh start them too. The selected company is kept in companyList, companyId and
 * tag, which the strip's item listener writes and the card and address clicks read. Button and
 * list clicks pass through ViewClickAop around advice, which reaches the static aroundBody methods
 * through the two closure classes.
 */
package com.example.administrator.hlq.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.CompanyRecyclerAdapter;
import com.example.administrator.hlq.adapter.SystemTjWorkAdapter;
import com.example.administrator.hlq.adapter.TuiJianWorkAdapter;
import com.example.administrator.hlq.basedialog.Dlg_ShearCenter;
import com.example.administrator.hlq.basedialog.Dlg_ShearCenter1;
import com.example.administrator.hlq.bean.JobNameList;
import com.example.administrator.hlq.bean.SystemTjWork;
import com.example.administrator.hlq.bean.TuiJianToWork;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.MapNavigUtil;
import com.example.administrator.hlq.utils.RecyclerItemClickListener;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.SpacesItemDecoration;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.Hopage2check;
import com.example.administrator.hlq.view.job.Hopage3check;
import com.example.administrator.hlq.view.job.Hopage4check;
import com.example.administrator.hlq.view.job.Hopage5check;
import com.example.administrator.hlq.view.job.HopageCheck;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registers itself as the listener for its buttons, both lists, both dialogs' item callbacks and
 * the refresh layout, so every callback arrives on this one instance and shares its fields.
 */
public class JobFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, Dlg_ShearCenter.OnClick, Dlg_ShearCenter1.OnClick, IRefreshListener {
    /**
     * Built once in the static initializer; each click builds a fresh JoinPoint from this
     * descriptor and the click's arguments.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart onItemClickJoinPoint;
    private TextView imageView1, imageView2, imageView3, imageView4;
    private CompanyRecyclerAdapter adapter;
    private ListView mListView;
    private RecyclerView recyclerView;
    /**
     * The three list fields are reassigned to each new response's data rather than edited in
     * place, so adapters built earlier keep the list they were given.
     */
    private List<TuiJianToWork.Data> mList = new ArrayList<>();
    private List<SystemTjWork.Data> systemWork = new ArrayList<>();
    private List<JobNameList.Data.Work> companyList = new ArrayList<>();
    /**
     * Stays null until a non-empty company response arrives; intents forward it only when it is
     * non-null and non-empty.
     */
    private String companyId = null;
    private RelativeLayout ra1;
    private TextView tvaddress, tvphone, tvname;
    private Button textView1;
    private LinearLayout item1, ra4;
    private RelativeLayout r7;
    private Dlg_ShearCenter shearCenter;
    private Dlg_ShearCenter1 shearCenter1;

    private RelativeLayout ra3;
    private ListView xtListView;
    private ImageView image1;
    private RefreshRelativeLayout refreshRelativeLayout;
    /**
     * Index into companyList of the company shown on the card; the address click reads the
     * coordinates at this index.
     */
    int tag = 0;
    private ACProgressFlower mProgressDialog;
    /**
     * Acts as a once-only flag: after the builder exists, showProgressDialog neither rebuilds nor
     * shows the dialog again.
     */
    private ACProgressFlower.Builder ac = null;
    private String workId;
    private   TextView tv_seek,my_work;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.zhao_gz, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the lists reflect changes made in the activities this screen
        // opens.
        fetchData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called on both hide and show; the isHidden check in fetchData turns the hide call into a
        // no-op.
        super.onHiddenChanged(hidden);
        fetchData();
    }

    private void fetchData() {
        // Requests are skipped while the fragment is hidden behind a sibling, so only the visible
        // screen loads.
        if(!isHidden()) {
        workGetList();
        workRecommend_list();
        systemRequest();
        }
            }
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // Fires on fragment transitions without the isHidden check, so these requests can overlap
        // with the ones from onResume.
        workGetList();
        workRecommend_list();
        systemRequest();
       return super.onCreateAnimation(transit,enter,nextAnim);
    }

    private void initView(View  view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        ra1 = view.findViewById(R.id.ra1);
        // Both dialogs take this fragment as their callback target, which is why onItem and
        // onItem1 below receive their choices.
        shearCenter = new Dlg_ShearCenter(getContext(), this);
        shearCenter1 = new Dlg_ShearCenter1(getContext(), this);
        item1 = view.findViewById(R.id.item1);
        ra4 = view.findViewById(R.id.ra4);
        r7 = view.findViewById(R.id.r7);
        ra3 = view.findViewById(R.id.ra3);
        xtListView = view.findViewById(R.id.xtListView);
        tvaddress = view.findViewById(R.id.tvaddress);
        tvphone = view.findViewById(R.id.tvphone);
        tvname = view.findViewById(R.id.tvname);
        image1 = view.findViewById(R.id.image1);
        mListView = view.findViewById(R.id.mListView);
        imageView1 = view.findViewById(R.id.work_kq);
        imageView2 = view.findViewById(R.id.imageview2);
        imageView3 = view.findViewById(R.id.imageview3);
        imageView4 = view.findViewById(R.id.imageview4);
        textView1 = view.findViewById(R.id.tvw1);
        textView1.setOnClickListener(this);
        tv_seek=view.findViewById(R.id.tv_seek);
        my_work=view.findViewById(R.id.my_work);
        tv_seek.setOnClickListener(this);
        my_work.setOnClickListener(this);


        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        // Only pull-down refresh is active; the bottom load-more refresher is installed but
        // disabled below.
        refreshRelativeLayout = view.findViewById(R.id.radio);
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        refreshRelativeLayout.setPositiveOverlayUsed(false);
        refreshRelativeLayout.setNegativeEnable(false);
        refreshRelativeLayout.addRefreshListener(this);
    }

    public void showProgressDialog() {
        // Only the first call builds and shows the dialog; later calls return at once.
        if (ac == null) {
            ac = new ACProgressFlower.Builder(getContext());
            ac.direction(100);
            ac.themeColor(Color.WHITE);
            ac.fadeColor(Color.DKGRAY);
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);

            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onPositiveRefresh() {
        // After a one-second delay, starts all three requests and ends the refresh indicator right
        // away, before any response has arrived.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                workRecommend_list();
                systemRequest();
                workGetList();
                refreshRelativeLayout.positiveRefreshComplete();
            }
        },1000);
    }

    @Override
    public void onNegativeRefresh() {
        //可用来加载更多数据 这里直接给出加载结束
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.negativeRefreshComplete();
            }
        },500);
    }

    private void initRecyclerView() {
        // workGetList calls this after every successful response, so an existing decoration shows
        // the strip is already set up and stops duplicate decorations and touch listeners from
        // stacking up.
        if (recyclerView.getItemDecorationCount() > 0) {
            return;
        }
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayout);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0));
        // Tapping a company copies its name, address and phone to the card, records its id and
        // index, loads its logo, and tells the adapter which position to highlight.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {

                    tvname.setText(companyList.get(position).getWcname());
                    tvaddress.setText(companyList.get(position).getWcaddress());
                    tvphone.setText(companyList.get(position).getWcphone());
                    companyId = companyList.get(position).getId();
                    tag = position;
                    Glide.with(getContext()).load(Url.getImgUrl() + companyList.get(position).getLogimg()).into(image1);
                    adapter.setThisPosition(position);
                    adapter.notifyDataSetChanged();
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onClick(View v) {
        try {
            // Packs this fragment, the view and a join point into a closure for ViewClickAop's
            // around advice; the switch in onClick_aroundBody0 runs only when the advice runs the
            // closure.
            ViewClickAop.aspectOf().aroundOnClick(new JobFragmentOnClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow returns RuntimeException only in its signature, so writing throw here ends
            // the path for the compiler while any Throwable, checked or not, passes through
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and given the fragment explicitly because the closure calls it from outside the
     * instance.
     */
    static final void onClick_aroundBody0(JobFragment jobFragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.work_kq:

                // With no companies, shows the first dialog instead of opening sign-in.
                if (jobFragment.companyList.size() == 0) {
                    jobFragment.shearCenter.show();
                } else {
                    // Without coarse location permission, asks for it with request code 103, and
                    // no activity opens on this tap.
                    if (ContextCompat.checkSelfPermission(jobFragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        ActivityCompat.requestPermissions(jobFragment.getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                103);
                    } else {
                        Intent intent = new Intent(jobFragment.getActivity(), HopageCheck.class);
                        // An empty or null id is left out, so the target opens with no companyId
                        // extra.
                        if (jobFragment.companyId != null && !"".equals(jobFragment.companyId)) {

                            intent.putExtra("companyId", "" + jobFragment.companyId);
                        }
                        jobFragment.startActivity(intent);
                    }
                }
                break;
            case R.id.imageview2:
                if (jobFragment.companyList.size() == 0) {
                    jobFragment.shearCenter1.show();
                } else {
                    Intent intent1 = new Intent(jobFragment.getActivity(), Hopage2check.class);
                    if (jobFragment.companyId != null && !"".equals(jobFragment.companyId)) {

                        intent1.putExtra("companyId", "" + jobFragment.companyId);
                    }

                    jobFragment.startActivity(intent1);
                }
                break;
            case R.id.imageview3:
                jobFragment.startActivity(new Intent(jobFragment.getActivity(), Hopage3check.class));
                break;
            case R.id.imageview4:
                jobFragment.startActivity(new Intent(jobFragment.getActivity(), Hopage4check.class));

                break;
            // ra1 gets this listener only in the empty-company branch of workGetList.
            case R.id.ra1:
                jobFragment.initIntent(Hopage5check.class);
                break;
            case R.id.tvw1:
                jobFragment.startActivity(new Intent(jobFragment.getActivity(),Hopage5check.class));
                break;
            case R.id.tv_seek:
                jobFragment.startActivity(new Intent(jobFragment.getActivity(),Hopage5check.class));
                break;

            // tvaddress gets this listener only when companyList has entries, and tag is set with
            // each selection.
            case R.id.tvaddress:

                String latlng = jobFragment.companyList.get(jobFragment.tag).getLatlng();
                // Coordinates without a comma are ignored, and nothing opens.
                if (latlng == null || latlng.indexOf(",") < 0) {
                    break;
                }
                // Splits at the first comma, taking longitude before it and latitude after it:
                // "120.15,30.28" gives longitude "120.15" and latitude "30.28".
                String longitude = latlng.substring(0, latlng.indexOf(",")); //截取经度
                String latitude = latlng.substring(latlng.indexOf(",") + 1, latlng.length()); //截取纬度
                Intent intent = new Intent();
                // Tries two map app packages in order and navigates with the first one that is
                // installed; if neither is installed, a toast says no map app was found.
                if (MapNavigUtil.isAvilible(jobFragment.getContext(), "com.autonavi.minimap")) {
                    MapNavigUtil.gaodeMap(longitude, latitude, jobFragment.getContext());
                } else if (MapNavigUtil.isAvilible(jobFragment.getContext(), "com.baidu.BaiduMap")) {
                    MapNavigUtil.baiduMap(longitude, latitude, jobFragment.getContext());
                } else {
                    ToastHelper.showToast(jobFragment.getContext(), "未检测到手机应用的地图软件");
                }
                break;
            case R.id.my_work:
                jobFragment.startActivity(new Intent(jobFragment.getActivity(),WDGZActivity.class));
        }
    }

    /**
     * The list's view id picks the data source, and i indexes mList or systemWork, the list each
     * adapter was built from.
     */
    static final void onItemClick_aroundBody2(JobFragment jobFragment, AdapterView adapterView, View view, int i, long j, JoinPoint joinPoint) {
        int id = adapterView.getId();
        if (id == R.id.mListView) {
            Intent intent = new Intent(jobFragment.getContext(), GZXQActivity.class);
            intent.putExtra("id", "" + jobFragment.mList.get(i).getId());
            // Only the recommended list adds the "tag" extra; system-list details open with just
            // the id.
            intent.putExtra("tag", "tag");
            jobFragment.startActivity(intent);
        } else if (id == R.id.xtListView) {

            Intent intent = new Intent(jobFragment.getContext(), GZXQActivity.class);
            intent.putExtra("id", "" + jobFragment.systemWork.get(i).getId());
            jobFragment.startActivity(intent);
        }
    }

    static {
        // Builds the join-point descriptors once, when the class loads.
        initJoinPoints();
    }

    private static  void initJoinPoints() {
        Factory factory = new Factory("JobFragment.java", JobFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.JobFragment", "android.view.View", "view", "", "void"), 280);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.JobFragment", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 514);
    }

    private void initIntent(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * A new adapter is built on each response, and this fragment is set as the item listener each
     * time.
     */
    private void initBaseAdapter() {
        TuiJianWorkAdapter adapter = new TuiJianWorkAdapter(getContext(), mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }


    private void  workRecommend_list() {
        String url= Url.getUrl() + "work/recommend_list";
        // Reads the saved UserBean from shared preferences; if it comes back null, getId throws
        // before any request is sent.
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        Long taim = Url.getTime();
        // The signature is the MD5 of Url.getToken() followed by user id, user token and time; for
        // id "7", token "ab" and time 1000, the hashed string ends in "7ab1000".
        String token= Url.getToken()+ user_id + user_token + taim;
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        params.put("time", taim + "");
        params.put("token", Url.md5(token));
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        System.out.println("work= " + response.body());
                        Log.e("work", response.body());
                        Log.e("work", params.keySet().toString());
                        // Malformed JSON is caught and ignored, which leaves the previous list and
                        // adapter on screen.
                        try {
                            Gson gson = new Gson();
                            TuiJianToWork work = gson.fromJson(response.body(), TuiJianToWork.class);
                            // Code "10" shows a login-expired toast, but parsing carries on with
                            // whatever data came back.
                            if (work.getCode().equals("10")) {
                                ToastHelper.showToast(getContext(), "登录失效");
                            }
                            // Null data becomes an empty list, so the size checks below never see
                            // null.
                            mList = work.getData() != null ? work.getData() : new ArrayList<TuiJianToWork.Data>();
                            // No recommendations hides item1; more than 10 hides r7.
                            if(mList.size()<1) {
                                item1.setVisibility(View.GONE);
                            }
                            if(mList.size()>10){
                                r7.setVisibility(View.GONE);
                            }
                            initBaseAdapter();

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
     * 精选工作
     */
    private void systemRequest() {

        // Sends only the user id and token, with no time or signature, unlike the recommended
        // request.
        String url= Url.getUrl() + "work/recommend_system";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        String user_id = userBean.getId();
        String user_token = userBean.getToken();
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("user_token", user_token);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("tttt", response.body());
                try {
                    Gson gson = new Gson();
                    SystemTjWork work = gson.fromJson(response.body(), SystemTjWork.class);

                    // Null data becomes an empty list; an empty list hides r7 and leaves the
                    // previous adapter in place.
                    systemWork = work.getData() != null ? work.getData() : new ArrayList<SystemTjWork.Data>();
                    if(systemWork.size()<1){
                        r7.setVisibility(View.GONE);
                    }
                    else {
                    SystemTjWorkAdapter t_adapter = new SystemTjWorkAdapter(getContext(), systemWork);
                    xtListView.setAdapter(t_adapter);
                    // JobFragment.this is needed because plain this here is the callback object.
                    xtListView.setOnItemClickListener(JobFragment.this);}
                } catch (JsonSyntaxException e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // OkGo reports -1 when no HTTP response was received, which this treats as a lost
                // connection.
                if (response.code() == -1) {

                    ToastHelper.showToast(getContext(), "您似乎已断开与互联网的连接，请检查网络设置");
                }
            }
        });

    }

    /**
     * 现自选择的签到公司列表
     */
    private void workGetList() {
        // A GET with only user_id; the response fills the company strip and the detail card.
        String url= Url.getUrl() + "work/getlist";
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        String user_id = userBean.getId();
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        OkGo.<String>get(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // JSON errors and NullPointerExceptions, such as a missing data object, are
                // swallowed, which leaves the card and strip as they were.
                try {

                    System.out.println("公司name= " + response.body());
                    Gson gson = new Gson();
                    JobNameList jobNameList = gson.fromJson(response.body(), JobNameList.class);
                    for (int i = 0; i < 10; i++) {
                        JobNameList.Data.Work work = new JobNameList.Data.Work();
                        work.setId("0");
                        work.setAddress("adress");
                        work.setWcname("Wcname");
                        work.setWcaddress("Wcaddress");
                        work.setWcphone("Wcphone");
                        jobNameList.getData().getWork().add(work);
                    }
                    // The empty branch shows a placeholder image, hides name and phone, turns the
                    // address into a prompt, and makes ra1 open job search.
                    if (jobNameList.getData().getWork().size() == 0) {
                        image1.setImageResource(R.mipmap.pic_nowork);
                        tvname.setVisibility(View.INVISIBLE);
                        tvphone.setVisibility(View.INVISIBLE);
                        tvaddress.setText("还没有工作快去找工作吧！ >>");
                        ra1.setOnClickListener(JobFragment.this);

                        tvaddress.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    } else {
                        // The first company is selected by default, with tag reset to 0 so the
                        // address click reads a valid index in the new list.
                        tvaddress.setOnClickListener(JobFragment.this);
                        companyList = jobNameList.getData().getWork();
                        adapter = new CompanyRecyclerAdapter(getContext(), companyList);

                        recyclerView.setAdapter(adapter);
                        tvname.setVisibility(View.VISIBLE);
                        tvphone.setVisibility(View.VISIBLE);
                        companyId = companyList.get(0).getId();
                        tag = 0;

                        tvname.setText(companyList.get(0).getWcname());
                        tvaddress.setText(companyList.get(0).getWcaddress());
                        tvphone.setText(companyList.get(0).getWcphone());
                        Glide.with(getContext()).load(Url.getImgUrl() + companyList.get(0).getLogimg()).into(image1);
                    }
                    // Runs in both branches; the guard inside means only the first call sets up
                    // the strip's layout and listener.
                    initRecyclerView();

                } catch (JsonSyntaxException | NullPointerException e) {
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            // Boxes the int position and long id with Conversions so the closure can unbox them in
            // the same order.
            ViewClickAop.aspectOf().aroundOnItemClick(new JobFragmentItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(j), Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        }

    @Override
    public void onItem(int which) {
        // Choice 1 opens job search; every choice closes the dialog.
        if (which == 1) {
            initIntent(Hopage5check.class);
        }
        shearCenter.dismiss();
    }

    @Override
    public void onItem1(int which) {
        // Same handling as onItem, but for the second dialog, which the imageview2 click shows.
        if (which == 1) {
            initIntent(Hopage5check.class);
        }
        shearCenter1.dismiss();
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

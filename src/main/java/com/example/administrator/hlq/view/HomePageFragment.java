/*
 * Shows the home screen: the user's header, an activity strip, a wealth ranking, a workmate-circle
 * ranking, friend lists and a coin-to-cash line, all filled by separate network requests. onStart,
 * onCreateAnimator and pull-to-refresh each fire the same batch of eight requests. Each response
 * fills and reveals its own section, so they may arrive in any order. The user bean saved in
 * SharedPreferences through SavaGetData supplies the ids and tokens for every request and is the
 * fallback when a request fails. The lists mData, mList and allList are shared between each
 * request's callback, the adapter it builds and the matching item-click handler.
 */
package com.example.administrator.hlq.view;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.MyQLActivity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.SoSoActivity;
import com.example.administrator.hlq.adapter.AllPHBListAdapter;
import com.example.administrator.hlq.adapter.MyRecyclerAdapter;
import com.example.administrator.hlq.adapter.NewFriendHeadPicAdapter;
import com.example.administrator.hlq.adapter.NewFriendPicAdapter;
import com.example.administrator.hlq.adapter.PriceTopAdapter;
import com.example.administrator.hlq.bean.AllgygGXList;
import com.example.administrator.hlq.bean.ExchangeBean;
import com.example.administrator.hlq.bean.JsonActiveBean;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.MyFinanceBalance;
import com.example.administrator.hlq.bean.NewFriendCBean;
import com.example.administrator.hlq.bean.PriceBean;
import com.example.administrator.hlq.bean.RedHintBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.contact.MainActivityTxl;
import com.example.administrator.hlq.contact.MainActivityTxlShare;
import com.example.administrator.hlq.listbean.PriceListBean;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.RecyclerItemClickListener;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.SpacesItemDecoration;
import com.example.administrator.hlq.view.homepage.HD1Activity;
import com.example.administrator.hlq.view.job.Hopage3check;
import com.example.administrator.hlq.view.job.Hopage4check;
import com.example.administrator.hlq.view.message.Message11Activity;
import com.example.administrator.hlq.view.message.TXLActivity;
import com.example.administrator.hlq.view.my.AddFriendActivity;
import com.example.administrator.hlq.view.my.BHYZGZActivity;
import com.example.administrator.hlq.view.my.GYQListActivity;
import com.example.administrator.hlq.view.my.HomePageDZH;
import com.example.administrator.hlq.view.my.MyShareActivity;
import com.example.administrator.hlq.view.my.PSxx;
import com.example.administrator.hlq.view.my.SRList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own listener for view clicks, for touches on ra_all, for item clicks on
 * allListView and for the pull-to-refresh callbacks, so all of those routes end in the methods
 * below.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, IRefreshListener {

    /**
     * State of the add panel toggle: 1 means the next tv_adda tap shows the panel, 0 means it
     * hides it. The other places that hide the panel leave flag unchanged.
     */
    private int flag=1;
    private ImageView userpic;
    private TextView name;
    private TextView zz,company;
    private TextView lz;
    private RelativeLayout rx,ra_all;
    private TextView textView_gd;                                                               //更多
    private TextView textview_num;
    private TextView textview_num1;
    private TextView textview_num3;
    private TextView textview_num4;
    private ListView mListView;                     //价格榜单
    private ListView allListView;                   //工友圈榜单
    private TextView end;
    private TextView end1;
    private TextView duihuan;
    private RefreshRelativeLayout refreshRelativeLayout;        //刷新布局
    private RecyclerView recyclerView,head,headPic;             //RecyclerView
    private TextView tv_contrib,tv_rewarrd;
    private LinearLayout item2;                                 //最新好友RecyclerView下拉布局
    private LinearLayout item3;                                 //没工作的好友RecyclerView下拉布局
    private LinearLayout item4;                                 //工友圈排行榜
    private ViewFlipper vf_vertical;                            //上下滚动
    private LinearLayout item5;                                 //财富排行榜
    private TextView jobyn;
    /**
     * Handler on the main looper that reacts only to what == 404, closing the progress dialog and
     * showing a timeout toast. Any other message is passed to the default handling and otherwise
     * ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==404){
                dismissProgressDialog();
                Toast.makeText(getContext(),"你的网络状态似乎不太好，请求超时",Toast.LENGTH_SHORT).show();
            }
        }
    };
    private LinearLayout linearLayout,linearLayout1;
    private ScrollView scrollView;
    private TextView newfriend;
    private TextView nowork;
    private TextView all;
    private RelativeLayout h1,h2;
    private LinearLayout add;
    private RelativeLayout tv_soso;
    private TextView tv_jhy,tv_zgy,tv_sys,tv_zrl,tv_fqql,tv_wdql,add_a;
    private TextView tvfab;
    private View v_gyq,vv1;
    private TextView tv_gyq;
    private TextView tv_hint,tv_hint1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setHasOptionsMenu, and that call is what makes
        // onCreateOptionsMenu and onOptionsItemSelected run for this fragment.
        View inflate = inflater.inflate(R.layout.z_login, container, false);
        initView(inflate);
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no usable network, none of the requests are sent. The header image is taken from
        // the cached bean instead, while the name was already set from that bean in initView.
        if(!isNetworkConnected(getContext())){
            tag=3;
            ToastHelper.showToast(getContext(), "您似乎已断开与互联网的连接，请检查网络设置");
            dismissProgressDialog();
            // The cast assumes a UserBean was saved under file "user" and key "userBean",
            // typically at login. The same assumption holds in every request method below.
            UserBean user= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
            Glide.with(getContext()).load(user.getHeadimg()).into(userpic);
        }else {
            // The eight requests are independent and are not chained. Each callback touches only
            // its own views, so the order of these calls does not decide the order in which
            // sections appear.
            activityLists();
            priceListRequest();
            infoRequest();
            paihangRequest();
            newUserRequest();
            noworkRequest();
            FinanceBelance();
            redHint();
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Issues the same eight requests as onStart, without the network check, each time the
        // framework asks for a transition animator. The default animator is still returned, so the
        // transition itself is unchanged.
        activityLists();
        priceListRequest();
        infoRequest();
        paihangRequest();
        newUserRequest();
        noworkRequest();
        FinanceBelance();
        redHint();
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    /**
     * Binds every view, sets three horizontal RecyclerViews and registers click targets. It also
     * fills the name and head image from the cached bean, so the header shows something before
     * infoRequest answers.
     */
    private void initView(View inflate) {
        v_gyq=inflate.findViewById(R.id.v_gyq);
        tv_hint1=inflate.findViewById(R.id.tv_hint1);
        tv_hint=inflate.findViewById(R.id.tv_hint);
        userpic=inflate.findViewById(R.id.textview_pic);
        recyclerView=inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Orientation is set on the manager after it is attached. This still takes effect because
        // the manager lays out again on the change, which gives a side-scrolling strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0));

        /**活动点击监听*/
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),recyclerView , new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), HD1Activity.class);
                // position indexes mData, which activityLists replaces with the server list before
                // it sets the adapter, so the clicked card and the id sent to HD1Activity come
                // from the same list.
                intent.putExtra("activeid", mData.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        /**最新好友显示*/
        vv1=inflate.findViewById(R.id.vv1);
        // The contribution and reward labels open the same screens as h1 and h2 in onClick.
        tv_rewarrd=inflate.findViewById(R.id.tv_rewarrd);
        tv_contrib=inflate.findViewById(R.id.tv_contrib);
        tv_contrib.setOnClickListener(this);
        tv_rewarrd.setOnClickListener(this);
        head=inflate.findViewById(R.id.headimg);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        head.setLayoutManager(linearLayoutManager1);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        head.addItemDecoration(new SpacesItemDecoration(0, 0));

        /**未找工作的好友*/
        headPic=inflate.findViewById(R.id.headPic);
        // The same horizontal setup as the strips above, used by noworkRequest for the friends who
        // have not found work.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        headPic.setLayoutManager(linearLayoutManager2);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        headPic.addItemDecoration(new SpacesItemDecoration(0, 0));
        duihuan=inflate.findViewById(R.id.duihuan);
        item2=inflate.findViewById(R.id.item_2);
        item3=inflate.findViewById(R.id.item_3);
        item4=inflate.findViewById(R.id.item_4);
        item5=inflate.findViewById(R.id.item_5);
        tvfab=inflate.findViewById(R.id.tv_fab);
        tvfab.setOnClickListener(this);
        scrollView=inflate.findViewById(R.id.scro);
        newfriend=inflate.findViewById(R.id.newfriend);
        nowork=inflate.findViewById(R.id.nowork);
        end=inflate.findViewById(R.id.end);
        end1=inflate.findViewById(R.id.end1);
        allListView=inflate.findViewById(R.id.allListView);
        company=inflate.findViewById(R.id.company);
        jobyn=inflate.findViewById(R.id.jobyn);
        all=inflate.findViewById(R.id.all);
        zz=inflate.findViewById(R.id.zz);
        lz=inflate.findViewById(R.id.lz);
        textview_num=inflate.findViewById(R.id.textview_num);
        textview_num1=inflate.findViewById(R.id.textview_num1);
        textview_num3=inflate.findViewById(R.id.textview_num3);
        textview_num4=inflate.findViewById(R.id.textview_num4);
        mListView=inflate.findViewById(R.id.mListView);
        // The ViewFlipper cycles its children using the vertical_out and vertical_in animations.
        // startFlipping begins the automatic cycling as soon as the view is bound.
        vf_vertical=inflate.findViewById(R.id.tvfb);
        vf_vertical.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.vertical_out));//向上推出效果
        vf_vertical.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.vertical_in));//向上推入效果
        vf_vertical.startFlipping();
        rx=inflate.findViewById(R.id.rl2);
        textView_gd=inflate.findViewById(R.id.text_gd);
        name=inflate.findViewById(R.id.textview_name);

        linearLayout=inflate.findViewById(R.id.linearLayout);
        linearLayout1=inflate.findViewById(R.id.zgz);
        ra_all=inflate.findViewById(R.id.ra_all);
        // Touch on the root layout goes to onTouch, which hides the add panel whenever the user
        // touches elsewhere on the screen.
        ra_all.setOnTouchListener(this);
        h1=inflate.findViewById(R.id.h1);
        h2=inflate.findViewById(R.id.h2);
        h1.setOnClickListener(this);
        h2.setOnClickListener(this);
        add=inflate.findViewById(R.id.add);
        tv_soso=inflate.findViewById(R.id.home_soso);
        tv_jhy=inflate.findViewById(R.id.tv_jhy);
        tv_zgy=inflate.findViewById(R.id.tv_zgy);
        tv_sys=inflate.findViewById(R.id.tv_sys);
        tv_zrl=inflate.findViewById(R.id.tv_zrl);
        tv_fqql=inflate.findViewById(R.id.tv_fqql);
        tv_wdql=inflate.findViewById(R.id.tv_wdql);
        add_a=inflate.findViewById(R.id.tv_adda);
        tv_gyq=inflate.findViewById(R.id.tv_gyq);
        tv_gyq.setOnClickListener(this);
        add_a.setOnClickListener(this);
        tv_zgy.setOnClickListener(this);
        tv_jhy.setOnClickListener(this);
        tv_sys.setOnClickListener(this);
        tv_zrl.setOnClickListener(this);
        tv_fqql.setOnClickListener(this);
        tv_wdql.setOnClickListener(this);
        tv_soso.setOnClickListener(this);
        rx.setOnClickListener(this);
        textView_gd.setOnClickListener(this);
        linearLayout1.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        refreshRelativeLayout = inflate.findViewById(R.id.radio);
        // Only the pull-down (positive) refresher is active. setNegativeEnable(false) switches off
        // pull-up, so onNegativeRefresh should not normally run.
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        refreshRelativeLayout.setPositiveOverlayUsed(false);
        refreshRelativeLayout.setNegativeEnable(false);
        refreshRelativeLayout.addRefreshListener(this);
        // Initial header values come from the cache. infoRequest overwrites them once the server
        // answers.
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        name.setText(userBean.getNickname());
        Glide.with(getContext()).load(userBean.getHeadimg()).into(userpic);
    }

    /**
     * Builder kept as a field only as the marker that the dialog has been built. Its being
     * non-null is the test in showProgressDialog.
     */
    private ACProgressFlower.Builder progressBuilder = null;
    /**
     * The dialog is built only on the first call and reused after that. Every call shows it.
     */
    public void showProgressDialog() {
        if (progressBuilder == null) {
            progressBuilder = new ACProgressFlower.Builder(getContext());
            // The builder settings are applied once. Changing them later has no effect on the
            // dialog that is already built.
            progressBuilder.direction(100);
            progressBuilder.themeColor(Color.WHITE);
            progressBuilder.fadeColor(Color.DKGRAY);
            progressBuilder.text("");
            mProgressDialog = progressBuilder.build();
            // A tap outside the dialog closes it, so the user can dismiss it without waiting for
            // infoRequest to finish.
            mProgressDialog.setCanceledOnTouchOutside(true);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // 对话框可能尚未创建（例如启动时无网络）
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
    /**
     * Assigned only in showProgressDialog. It stays null until infoRequest's subscriber first
     * starts.
     */
    private ACProgressFlower mProgressDialog;
    @Override
    public void onPositiveRefresh() {
        // After a one-second delay, the batch is reissued and the refresh indicator is marked
        // complete at once. Completion does not wait for any response, so sections can still
        // change after the spinner goes away.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityLists();
                infoRequest();
                paihangRequest();
                newUserRequest();
                noworkRequest();
                priceListRequest();
                FinanceBelance();
                redHint();
                refreshRelativeLayout.positiveRefreshComplete();
            }
        }, 1000);
    }
    @Override
    public void onNegativeRefresh() {
        // Only ends the pull-up indicator after 500 ms. No data is loaded on this path.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshRelativeLayout.negativeRefreshComplete();
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id. Several ids share a target, for example h2 and tv_rewarrd both
        // open Hopage4check. The tv_jhy through tv_wdql entries belong to the add panel, so they
        // hide it before navigating.
        switch (view.getId()) {
            case R.id.h2:
            case R.id.tv_rewarrd:
                initIntent(Hopage4check.class);
                break;
            case R.id.h1:
            case R.id.tv_contrib:
                initIntent(Hopage3check.class);
                break;
            case R.id.text_gd:
                initIntent(SRList.class);
                break;
            case R.id.tv_fab:
                initIntent(Message11Activity.class);
                break;
            case R.id.tv_adda:
                // Example: flag starts at 1, so the first tap shows the panel and sets 0, and the
                // second tap hides it and sets 1.
                if (flag == 1) {
                    add.setVisibility(View.VISIBLE);
                    flag = 0;
                } else if (flag == 0) {
                    add.setVisibility(View.INVISIBLE);
                    flag = 1;
                }
                break;
            case R.id.tv_jhy:
                add.setVisibility(View.INVISIBLE);
                initIntent(AddFriendActivity.class);
                break;
            case R.id.tv_zgy:
                add.setVisibility(View.INVISIBLE);
                initIntent(Message11Activity.class);
                break;
            case R.id.tv_sys:
                add.setVisibility(View.INVISIBLE);
                initIntent(SYSActivity.class);
                break;
            case R.id.tv_zrl:
                add.setVisibility(View.INVISIBLE);
                // When READ_CONTACTS is not yet granted, this tap only asks for it with request
                // code 103. MainActivityTxlShare opens on a later tap, once the permission is
                // held.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 103);
                } else {
                    startActivity(new Intent(getActivity(), MainActivityTxlShare.class));
                }
                break;
            case R.id.tv_fqql:
                add.setVisibility(View.INVISIBLE);
                initIntent(MainActivityTxl.class);
                break;
            case R.id.tv_wdql:
                add.setVisibility(View.INVISIBLE);
                initIntent(MyQLActivity.class);
                break;
            case R.id.home_soso:
                initIntent(SoSoActivity.class);
                break;
            case R.id.linearLayout:
                // exitRed tells the server to clear the new-friend flag without waiting for a
                // result. The dot is hidden locally at once, before HomePageDZH starts.
                exitRed();
                tv_hint.setVisibility(View.GONE);
                initIntent(HomePageDZH.class);
                break;
            case R.id.tv_gyq:
                initIntent(GYQListActivity.class);
                break;
            case R.id.zgz:
                // Only hides tv_hint1 and navigates. Nothing in this class sends a request for
                // this hint.
                tv_hint1.setVisibility(View.GONE);
                initIntent(BHYZGZActivity.class);
                break;

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the home_top menu items to the host's menu. Their selection comes back through
        // onOptionsItemSelected.
        inflater.inflate(R.menu.home_top,menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tv_fab id here is a menu item and opens MyShareActivity, while the view with the
        // same id opens Message11Activity through onClick.
        switch (item.getItemId()){
            case R.id.myqliao:
                initIntent(MyQLActivity.class);
                break;
            case R.id.faqiqliao:
                initIntent(FQQLActivity.class);
                break;
            case R.id.find_gongyou:
                initIntent(Message11Activity.class);
                break;
            case R.id.find_renliao:
                initIntent(TXLActivity.class);
                break;
            case R.id.saoyisao:
                initIntent(SYSActivity.class);
                break;
            case R.id.add_haoyou:
                initIntent(AddFriendActivity.class);
                break;
            case R.id.tv_fab:
                initIntent(MyShareActivity.class);
                break;
        }
        // Returns true for every item, including ids that match no case, so no selection is passed
        // on to other handlers.
        return true;
    }

    private void initIntent(Class<?> activityclass) {
        // Starts the given activity with no extras. Screens that need an id, such as HD1Activity
        // or PSxx, are started directly instead.
        Intent intent = new Intent(getActivity(), activityclass);
        startActivity(intent);
    }

    //全局的触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the panel without touching flag, so the flag state can differ from what is on
        // screen after this runs.
        add.setVisibility(View.GONE);
        // Returning false lets the touch continue, so children of ra_all still receive their own
        // clicks.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the panel on pause and on hide means it is closed when the user returns to this
        // tab.
        add.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        add.setVisibility(View.GONE);
    }

    /**财富排行榜控件*/
    private void initBaseAdapter() {
        // A new adapter is built on each call over the same mList instance, which the price
        // callbacks clear and refill just before calling this.
        PriceTopAdapter adapter=new PriceTopAdapter(getContext(),mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getContext(),PSxx.class);
                // The id is turned into a String by concatenation because PSxx receives "uid" as a
                // string extra.
                intent.putExtra("uid",""+mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**活动列表*/
    private void initData(){
        // Called only after activityLists has stored a non-empty mData, so the strip is never
        // bound to an empty list by this method.
        MyRecyclerAdapter myRecyclerAdapter = new MyRecyclerAdapter(getContext(), mData);
        recyclerView.setAdapter(myRecyclerAdapter);
    }
    /**新好友红点提示*/
    private void redHint() {
        // Asks the server whether there are new friends. A "1" in new_friend shows the red dot on
        // linearLayout. Other values leave the dot as it is, because this method never hides it.
        String url = Url.getUrl()+"User/get_new_friend_red";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        OkGo.<String>post(url)
                .params("user_id",userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        try {
                            RedHintBean redHintBean = gson.fromJson(response.body(), RedHintBean.class);
                            // A body that fails to parse is dropped by the catch, and the dot
                            // stays as it was. A null data or new_friend value would throw past
                            // that catch instead.
                            if(redHintBean.getData().getNew_friend().equals("1")){
                                tv_hint.setVisibility(View.VISIBLE);

                            }
                        }catch (com.google.gson.JsonSyntaxException e){

                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A code of -1 is treated as a lost connection. Other HTTP errors are
                        // ignored without a message.
                        if(response.code()==-1){
                            dismissProgressDialog();
                            ToastHelper.showToast(getContext(), "您似乎已断开与互联网的连接，请检查网络设置");
                        }
                    }
                });
    }

    /**新好友红点清除*/
    private void exitRed() {
        // Fire-and-forget call that clears the server-side new-friend flag. The success body is
        // not read, and errors fall to the default StringCallback handling.
        String url = Url.getUrl()+"User/new_friend";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        OkGo.<String>post(url)
                .params("user_id",userBean.getId())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    private void activityLists() {
        // Loads the activity cards for the horizontal strip. This GET is signed only with time and
        // token, with no user fields.
        String url = Url.getUrl()+"active/lists";
        long time = Url.getTime();
        // As in the other signed requests, time carries the timestamp alone. The token parameter is
        // the MD5 of the Url token followed by that timestamp.
        String s = Url.getToken() + time;
        Map<String, String> params = new HashMap<>();
        params.put("time",""+time);
        params.put("token",Url.md5(s));
        OkGo.<String>get(url).params(params)
                .execute(new StringCallback() {
                    @Override
                        public void onSuccess(Response<String> response) {
                            System.out.println("活动列表= "+response.body());
                            Gson gson = new Gson();
                            try {
                                JsonActiveBean jsonActiveBean = gson.fromJson(response.body(), JsonActiveBean.class);
                                // mData is replaced, not merged, so the click handler in initView
                                // always indexes the latest server list.
                                mData = jsonActiveBean.getData();
                                if(mData.size()>0){
                                    initData();
                                }else{
                                    // An empty list hides the strip container rx and its divider
                                    // vv1 instead of showing an empty row.
                                    rx.setVisibility(View.GONE);
                                    vv1.setVisibility(View.GONE);
                                }
                            }catch (com.google.gson.JsonSyntaxException e){

                            }
                    }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            System.out.println("error");
                        }



                    });
    }
    /**财富排行榜数据*/
    List<PriceListBean> mList = new ArrayList<>();
    /**
     * Loads the wealth ranking, keeps at most the first five entries in mList and shows them in
     * mListView. The raw response is cached so onError can show the last good ranking.
     */
    private void priceListRequest() {
        String url = Url.getUrl()+"finance/price_rank";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        String user_id = userBean.getId();
        String token = userBean.getToken();
        String time = Url.getTime()+"";
        // The signature covers more fields than the activity list: MD5 of the Url token, user id,
        // user token and timestamp, concatenated in that order with no separators. FinanceBelance
        // signs the same way.
        String tk=Url.getToken()+user_id+token+time;
        Map<String,String> map=new HashMap<>();
        map.put("user_id",user_id);
        map.put("user_token",token);
        map.put("time",time);
        map.put("token",Url.md5(tk));
        OkGo.<String>post(url).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("listionf= "+response.body());
                        // Uses getContext() inside the callback, so nothing is done once the
                        // fragment is no longer attached when the response arrives.
                        if (getContext() == null) {
                            return;
                        }
                        // The raw body is stored under "code" in preferences file "lock" before
                        // parsing. Whatever the server last returned is therefore what onError
                        // reads back.
                        SharedPreferences sharedPreferences = getContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("code", response.body());
                        edit.commit();
                        Gson gson=new Gson();
                        try {
                            PriceBean priceBean = gson.fromJson(response.body(), PriceBean.class);
                            List<PriceBean.Data> list=priceBean.getData();
                            if(list.size()>0){
                                item5.setVisibility(View.VISIBLE);
                                mList.clear();
                                try {
                                    // The index loop relies on the caught
                                    // IndexOutOfBoundsException to stop early. With 3 entries,
                                    // rows 0 to 2 are added, i = 3 throws, and mList keeps 3 rows.
                                    // With 7 entries, only ranks "1" to "5" are built.
                                    for (int i = 0; i < 5; i++) {
                                        priceListBean = new PriceListBean();
                                        priceListBean.setTop(""+(i+1));
                                        priceListBean.setName(list.get(i).getNickname());
                                        priceListBean.setUrlimg(Url.getImgUrl() +list.get(i).getHeadimg());
                                        priceListBean.setPrice(list.get(i).getPrice());
                                        priceListBean.setId(list.get(i).getId());
                                        priceListBean.setFriend_num(list.get(i).getFriend_num());
                                        mList.add(priceListBean);
                                    }
                                }catch (IndexOutOfBoundsException e){

                                }

                                // Runs after the loop whether it stopped at five or on the
                                // exception, so a short list is still shown.
                                initBaseAdapter();
                            }
                        }catch (com.google.gson.JsonSyntaxException e){

                        }catch (NullPointerException e1){

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getContext() == null) {
                            return;
                        }
                        // On a failed request, the body cached by the last success is parsed and
                        // shown in place of fresh data. A malformed cache ends the method quietly.
                        SharedPreferences sharedPreferences = getContext().getSharedPreferences("lock", Context.MODE_PRIVATE);
                        String code=sharedPreferences.getString("code","");
                        Gson gson=new Gson();
                        PriceBean priceBean;
                        try {
                            priceBean = gson.fromJson(code, PriceBean.class);
                        } catch (com.google.gson.JsonSyntaxException e) {
                            return;
                        }
                        // 尚无缓存数据
                        if(priceBean==null||priceBean.getData()==null){
                            return;
                        }
                        List<PriceBean.Data> list=priceBean.getData();
                        if(list.size()>0){
                            item5.setVisibility(View.VISIBLE);
                            mList.clear();
                            // Bounded by both 5 and list size, which gives the same up-to-five
                            // rows as onSuccess without relying on an exception.
                            for (int i = 0; i < 5 && i < list.size(); i++) {
                                priceListBean = new PriceListBean();
                                priceListBean.setTop(""+(i+1));
                                priceListBean.setName(list.get(i).getNickname());
                                priceListBean.setUrlimg(Url.getImgUrl() +list.get(i).getHeadimg());
                                priceListBean.setPrice(list.get(i).getPrice());
                                priceListBean.setId(list.get(i).getId());
                                priceListBean.setFriend_num(list.get(i).getFriend_num());
                                mList.add(priceListBean);
                            }
                            initBaseAdapter();
                        }
                    }
                });

    }
    /**
     * Set to 3 by onStart when there is no network and to 2 once infoRequest starts filling the
     * header. It starts at 1.
     */
    private int tag=1;
    /**个人信息*/
    private void infoRequest() {
        // Declared final because the observer below both updates this bean from the server data
        // and falls back to it on error.
        final UserBean bean= (UserBean) SavaGetData.getBeanFromSp(getActivity(), "user", "userBean");
        Map<String,String> map=new HashMap<>();
        map.put("user_id",bean.getId());
        map.put("user_token",bean.getToken());

        PostRequest<JsonInfoBean> request = OkGo.<JsonInfoBean>post(Url.USER_INFO).params(map);
        // JsonConverter parses the body into JsonInfoBean, and RxCallAdapter, given this fragment,
        // turns the request into an Observable. The call is sent when subscribe runs.
        Observable<JsonInfoBean> mObservable = request.converter(JsonConverter.<JsonInfoBean>create(new TypeToken<JsonInfoBean>() {
        }.getType())).adapt(RxCallAdapter.<JsonInfoBean>create(this));
        mObservable.subscribe(new DisposableObserver<JsonInfoBean>() {

            @Override
            protected void onStart() {
                super.onStart();
                // onStart of the observer runs when subscribing, so the progress dialog is shown
                // each time infoRequest is called. onComplete or onError closes it.
                showProgressDialog();
            }

            @Override
            public void onNext(JsonInfoBean body) {
                NimLog.d("onNext", "onNext--->response: " + new Gson().toJson(body));
                if (body.isSuccessfull()) {
                    JsonInfoBean.Data data = body.getData();
                    // The server data is merged into the cached bean and saved back. This keeps
                    // the offline fallbacks in onStart and onError in step with the last good
                    // response.
                    data.toUserBean(bean);
                    SavaGetData.saveBean2Sp(getContext(), bean, "user", "userBean");
                    // The setText calls run in order inside one try. If a nested part is null, for
                    // example getZaizhi(), every field before it is set, the ones after it are
                    // not, and the NullPointerException is dropped.
                    try {
                        tag = 2;
                        Glide.with(getContext()).load(data.getHeadimg()).into(userpic);
                        name.setText(data.getNickname());
                        all.setText(data.getAll());
                        zz.setText(data.getZz());
                        lz.setText(data.getLz());
                        textview_num3.setText(data.getQuanbi().getToday().getGx());
                        textview_num4.setText(data.getQuanbi().getToday().getYq());
                        textview_num.setText(data.getQuanbi().getYesterday().getGx());
                        textview_num1.setText(data.getQuanbi().getYesterday().getYq());
                        company.setText(data.getZaizhi().getCompany_name());
                    }catch (NullPointerException e){

                    }
                    data.getZzstatus();
                    // The equals check decides the label: "0" shows the not-working label, and any
                    // other value, including null, shows the working label.
                    if(data.getZzstatus()=="0"||"0".equals(data.getZzstatus())){
                        jobyn.setText("[未上班]");
                    }else {
                        jobyn.setText("[上班]");
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                dismissProgressDialog();
                // On failure, the name and the four daily counters come from the bean read from
                // preferences when the request began. Those values were saved by an earlier
                // success.
                name.setText(bean.getNickname());
                textview_num3.setText(bean.getTogx());
                textview_num4.setText(bean.getToyq());
                textview_num.setText(bean.getYegx());
                textview_num1.setText(bean.getYeyq());


            }

            @Override
            public void onComplete() {
                // Closes the dialog opened in onStart. Both this and onError close it, so it does
                // not stay up after either ending.
                dismissProgressDialog();

            }
        });
    }
    /**排行榜*/
    private void paihangRequest() {
        // Loads the workmate-circle ranking with the user id and token, unsigned. A non-empty
        // result reveals the section and makes this fragment the item-click listener.
        String url = Url.getUrl()+"User/get_all_info";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        String user_id = userBean.getId();
        Map<String,String> map=new HashMap<>();
        map.put("user_id",user_id);
        map.put("user_token",userBean.getToken());
        OkGo.<String>post(url).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getContext() == null) {
                            return;
                        }
                        Log.e("lzy",response.body());
                        Gson gson=new Gson();
                        try {
                            AllgygGXList allgygGXList = gson.fromJson(response.body(), AllgygGXList.class);
                            // allList is replaced before the size check, so onItemClick always
                            // indexes the list from the latest response.
                            allList=allgygGXList.getData();
                            if(allList.size()>0){
                                v_gyq.setVisibility(View.VISIBLE);
                                item4.setVisibility(View.VISIBLE);
                                AllPHBListAdapter adapter=new AllPHBListAdapter(getContext(),allList);
                                allListView.setAdapter(adapter);
                                // Registers HomePageFragment.this, not the anonymous callback, so
                                // clicks reach the fragment's onItemClick.
                                allListView.setOnItemClickListener(HomePageFragment.this);
                            }
                        }catch (com.google.gson.JsonSyntaxException e){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        System.out.println("工友圈贡献排行榜= error");

                    }
                });

    }
    /**
     * Activity cards from the last activityLists response. They are read by MyRecyclerAdapter and
     * the strip's click handler.
     */
    private List<JsonActiveBean.Data> mData = new ArrayList<>();                //活动数据列表
    private List<AllgygGXList.Data> allList = new ArrayList<>();                    //工友圈列表数据
    /**
     * Guard used by onCreateAnimation so that only every other enter transition reloads the user
     * info.
     */
    private boolean isGetData=false;
    /**
     * Scratch reference for the ranking row being built. A new instance is made on each pass, so
     * the rows in mList are distinct objects.
     */
    private PriceListBean priceListBean;
    /**工友圈点击跳转*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Registered only on allListView, so position always indexes allList. The id is sent as a
        // string extra "uid", as in the wealth ranking.
        Intent intent=new Intent(getContext(),PSxx.class);
        intent.putExtra("uid",""+allList.get(position).getId());
        startActivity(intent);
    }

    /**最新好友*/
    private void newUserRequest() {
        // Loads the newest friends for the head strip. The section is revealed when there is at
        // least one, and newfriend shows the total count.
        String url = Url.getUrl()+"user/getnewuser";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        String user_id = userBean.getId();
        Map<String,String> map=new HashMap<>();
        map.put("user_id",user_id);
        OkGo.<String>post(url).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            Gson gson=new Gson();
                            NewFriendCBean newFriendCBean = gson.fromJson(response.body(), NewFriendCBean.class);
                            List<NewFriendCBean.Data> list=newFriendCBean.getData();
                            // The adapter is set even for an empty list. Only the section reveal
                            // depends on the size.
                            if(list.size()>0){
                                item2.setVisibility(View.VISIBLE);
                            }
                            List<NewFriendCBean.Data> listdata=newFriendCBean.getData();
                            NewFriendPicAdapter newUserAdapter=new NewFriendPicAdapter(getContext(),listdata);
                            head.setAdapter(newUserAdapter);
                            // The end marker appears only above five entries. With 6 friends, end
                            // is shown and newfriend reads "6".
                            if(list.size()>5){
                                end.setVisibility(View.VISIBLE);
                            }
                            newfriend.setText(""+listdata.size());
                        }catch (com.google.gson.JsonSyntaxException e){

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**未找工作*/
    private void noworkRequest() {
        // Same flow as newUserRequest, but for friends without work. It fills headPic, item3, end1
        // and the nowork count.
        String url = Url.getUrl()+"user/getnowork";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        String user_id = userBean.getId();
        Map<String,String> map=new HashMap<>();
        map.put("user_id",user_id);
        OkGo.<String>post(url).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getContext() == null) {
                            return;
                        }
                        System.out.println("未找工作好友 = "+response.body());
                        try {
                            Gson gson=new Gson();
                            NewFriendCBean beanList = gson.fromJson(response.body(), NewFriendCBean.class);
                            List<NewFriendCBean.Data> list=beanList.getData();
                            if(list.size()>0){
                                item3.setVisibility(View.VISIBLE);
                            }
                            List<NewFriendCBean.Data> listdata=beanList.getData();
                            NewFriendHeadPicAdapter adapter=new NewFriendHeadPicAdapter(getContext(),listdata);
                            headPic.setAdapter(adapter);
                            // As with the new-friends strip, more than five entries shows end1.
                            // The count label always shows the full list size.
                            if(list.size()>5){
                                end1.setVisibility(View.VISIBLE);
                            }
                            nowork.setText(""+listdata.size());
                        }catch (com.google.gson.JsonSyntaxException e){

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**fragment动画*/
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Example: the first enter transition sets isGetData to true and calls infoRequest. A
        // second enter, with no exit between, takes the else branch and only resets the flag, and
        // a third enter fetches again. Any exit transition also resets the flag.
        if(enter&&!isGetData){
            isGetData=true;
            infoRequest();
        }else{
            isGetData=false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Fetches the coin balance, signed like priceListRequest, and passes its price to getExchange.
     * A parse failure or a null data skips the conversion, so duihuan keeps its previous text.
     */
    private void FinanceBelance() {
        String url = Url.getUrl()+"finance/balance";
        UserBean userBean= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
        String user_id = userBean.getId();
        String token = userBean.getToken();
        String time = Url.getTime()+"";
        String tk=Url.getToken()+user_id+token+time;
        Map<String,String> map=new HashMap<>();
        map.put("user_id",user_id);
        map.put("user_token",token);
        map.put("time",time);
        map.put("token",Url.md5(tk));
        OkGo.<String>post(url).params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson=new Gson();
                            MyFinanceBalance myFinanceBalance = gson.fromJson(response.body(), MyFinanceBalance.class);
                            MyFinanceBalance.Data data=myFinanceBalance.getData();
                            getExchange(data.getPrice());
                        }catch (com.google.gson.JsonSyntaxException e){

                        }catch (NullPointerException e1){

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**圈币兑换*/
    private void getExchange(final String num){
        // Fetches the exchange rate, unsigned. It turns the balance given as num into a cash
        // figure, shows it, and caches the text in the user bean.
        String url2 = Url.getUrl() + "info/exchange";
        OkGo.<String>post(url2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getContext() == null) {
                            return;
                        }
                        System.out.println("info/exchange= "+response.body());
                        System.out.println("num= "+num);
                        Gson gson=new Gson();
                        try {
                            ExchangeBean exchangeBean = gson.fromJson(response.body(), ExchangeBean.class);
                            // Both values arrive as strings and are parsed as int. The division is
                            // integer division, so num "250" with exchange "100" shows ￥ 2.
                            int q= Integer.valueOf(num);
                            int w=Integer.valueOf(exchangeBean.getData().getExchange());
                            duihuan.setText("圈币可兑换￥ "+q/w);
                            UserBean user= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
                            // Each setter here receives the value its getter just returned, so
                            // vnum is the only field this changes before the bean is saved.
                            user.setId(user.getId());
                            user.setToken(user.getToken());
                            user.setQecode(user.getQecode());
                            user.setIdcard_img1(user.getIdcard_img1());
                            user.setIdcard_img2(user.getIdcard_img2());
                            user.setIdcard_img3(user.getIdcard_img3());
                            user.setToyq(user.getToyq());
                            user.setTogx(user.getTogx());
                            user.setYegx(user.getYegx());
                            user.setYeyq(user.getYeyq());
                            user.setVnum("圈币可兑换￥ "+q/w);
                            SavaGetData.saveBean2Sp(getContext(),user,"user","userBean");
                        }catch (com.google.gson.JsonSyntaxException e){

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getContext() == null) {
                            return;
                        }
                        // When the rate request fails, the last saved vnum text is shown. That
                        // text was written by the most recent successful conversion.
                        UserBean user= (UserBean) SavaGetData.getBeanFromSp(getContext(),"user","userBean");
                        duihuan.setText(user.getVnum());
                    }
                });
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it reports
     * whether the active network is available, which decides the offline branch in onStart.
     */
    public  boolean isNetworkConnected(Context context) {
        if (context != null) {
            // 用于管理网络连接的类
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 网络状态
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // getActiveNetworkInfo gives null when no network is active, which falls through to
            // the false return below.
            if (networkInfo != null) {
                // 判断当前网络是否已经连接
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

}

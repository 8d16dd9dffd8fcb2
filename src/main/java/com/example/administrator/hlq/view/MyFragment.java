/*
 * Shows the signed-in user's profile page, with nickname, avatar, invite code, verification
 * status, referrer binding and visitor count, and sends taps on its rows to other screens. A
 * refresh comes from onStart, onCreateAnimator, pull-to-refresh or a local "refresh" broadcast.
 * Each one reads the cached UserBean through SavaGetData and posts one to three requests, and
 * their callbacks fill the views; requestUserInfo also writes the server data back into that
 * cached bean. Clicks go through an AspectJ around-advice: onClick packs the fragment, the view
 * and a join point into an OnClickClosure, and ViewClickAop decides whether onClickBody runs.
 * Sharing first fetches a title and text, then shows Dlg_Shear, whose onItem callback sends a
 * WeChat webpage message through the api registered in onCreateView.
 */
package com.example.administrator.hlq.view;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.Tag;
import com.example.administrator.hlq.basedialog.Dlg_Shear;
import com.example.administrator.hlq.bean.AddressList;
import com.example.administrator.hlq.bean.FangKeBean;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.ShareBean;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.bean.UserTag;
import com.example.administrator.hlq.networkrequest.JsonConverter;
import com.example.administrator.hlq.networkrequest.RxCallAdapter;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.my.CallerLastActivity;
import com.example.administrator.hlq.view.my.MyAddressList;
import com.example.administrator.hlq.view.my.MyBillActivity;
import com.example.administrator.hlq.view.my.MyBindActivity;
import com.example.administrator.hlq.view.my.MyColletionActivity;
import com.example.administrator.hlq.view.my.MyEditActivity;
import com.example.administrator.hlq.view.my.MyGradesActivity;
import com.example.administrator.hlq.view.my.MyMakeMoneyActivity;
import com.example.administrator.hlq.view.my.MyMoneyActivity;
import com.example.administrator.hlq.view.my.MySFRZ;
import com.example.administrator.hlq.view.my.MySettingActivity;
import com.example.administrator.hlq.view.my.MyZlfxActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mbg.library.DefaultNegativeRefreshers.NegativeRefresherWithNodata;
import com.mbg.library.DefaultPositiveRefreshers.PositiveRefresherWithText;
import com.mbg.library.IRefreshListener;
import com.mbg.library.RefreshRelativeLayout;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.OvalShape;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *     desc   : 我的
 */
public class MyFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, Dlg_Shear.OnClick,
        IRefreshListener {
    //点击切面使用的连接点静态信息
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART = createOnClickStaticPart();

    private ImageView my_img;
    private TextView userName;
    private TextView rzstatus;
    private LinearLayout bill,money,bind,setting,address,collection,make_money
            ,my_share,sfrz,ass,caller;
    private TextView editButton;
    private Button go_win;
    private TextView authTipsTv;
    private TextView tv_parent;
    private AddressList addressList;
    private List<AddressList> datat = new ArrayList<>();
    private Dlg_Shear shear;
    private TextView tv_caller;
    /**
     * Filled by shareInfo's success callback and read by onItem when it builds the WeChat message,
     * so they stay null until a share-info reply has been parsed.
     */
    private String title,content;
    private Bitmap bitmap;
    private RefreshRelativeLayout refreshRelativeLayout;
    /**
     * The same id goes to createWXAPI and to registerApp in onCreateView, and every sendReq in
     * onItem uses the api built from it.
     */
    private final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Assigned in onCreateView, so onItem can only send once the view has been created.
     */
    private IWXAPI api;
    private TextView tvlcode;
    private Button copy;
    private boolean isGetData = false;
    /**
     * Acts as the "already built" flag for showProgressDialog; mProgressDialog is assigned only in
     * the call that first creates this builder.
     */
    private ACProgressFlower.Builder ac = null;
    private ACProgressFlower mProgressDialog;
    private Lighter mLighter;
    /**
     * Non-null only between registration in onActivityCreated and unregistration in onDestroyView;
     * the null check there stops a second onDestroyView from unregistering again.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Builds the static description of a method-execution join point for onClick(View). onClick
     * pairs it with the runtime target and argument on every tap, and it is built once because the
     * field is static final.
     */
    private static JoinPoint.StaticPart createOnClickStaticPart() {
        Factory factory = new Factory("MyFragment.java", MyFragment.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.MyFragment",
                        "android.view.View", "view", "", "void"), 253);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before the view is returned, so that the request callbacks started in onStart
        // find the views already looked up.
        initView(view);//初始化
        //接收我的资料传值的图片资源
        Intent intent = getActivity().getIntent();
        byte[] img = intent.getByteArrayExtra("edit_img");
        //注册微信
        api = WXAPIFactory.createWXAPI(getContext(), APP_ID, true);
        // Registers with the same id the api was created with; onItem relies on this having
        // happened.
        api.registerApp(APP_ID);
        return view;
    }

    @Override
    public void onStart() {
        // Each time the fragment starts, the three independent asynchronous requests run again,
        // and their replies can arrive in any order because each one updates different views.
        super.onStart();
        userTag();//是否绑定推荐人
        requestUserInfo();//用户信息
        requestCaller();
    }


    /**
     * 创建切换动画时刷新数据
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Runs the same three requests whenever a transition animator is requested, so a tab
        // switch can refresh the data in addition to onStart.
        userTag();
        requestUserInfo();//用户信息
        requestCaller();
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    private void initView(View view) {
        tv_parent = view.findViewById(R.id.tv_parent);
        tv_caller = view.findViewById(R.id.tv_caller);
        // The dialog gets this fragment as its OnClick listener, which is how the user's share
        // choice comes back to onItem.
        shear = new Dlg_Shear(getContext(),MyFragment.this);
        my_img = view.findViewById(R.id.my_img);
        my_img.setOnClickListener(this);
        userName = view.findViewById(R.id.userName);
        rzstatus = view.findViewById(R.id.rzstatus);
        my_share = view.findViewById(R.id.my_share);
        my_share.setOnClickListener(this);
        bill = view.findViewById(R.id.my_bill);
        money=view.findViewById(R.id.my_money);
        bind=view.findViewById(R.id.my_bind);
        setting=view.findViewById(R.id.my_setting);
        address=view.findViewById(R.id.my_shippingAddress);
        collection=view.findViewById(R.id.my_collection);
        make_money=view.findViewById(R.id.my_make_money);
        editButton =  view.findViewById(R.id.my_edit);
        go_win = view.findViewById(R.id.go_win);
        sfrz = view.findViewById(R.id.my_authentication);
        authTipsTv = view.findViewById(R.id.authTipsTv);
        ass = view.findViewById(R.id.my_assistant);
        caller = view.findViewById(R.id.caller);
        tvlcode = view.findViewById(R.id.tvlcode);
        // Shows the invite code held by the UserBean singleton until requestUserInfo replaces it
        // with the server value.
        tvlcode.setText(UserBean.getUserBean().getLcode());
        caller.setOnClickListener(this);
        ass.setOnClickListener(this);
        bill.setOnClickListener(this);
        money.setOnClickListener(this);
        bind.setOnClickListener(this);
        setting.setOnClickListener(this);
        address.setOnClickListener(this);
        collection.setOnClickListener(this);
        make_money.setOnClickListener(this);
        editButton.setOnClickListener(this);
        go_win.setOnClickListener(this);
        sfrz.setOnClickListener(this);
        copy=view.findViewById(R.id.copy);
        copy.setOnClickListener(this);
        // Only pull-down refresh is active: the negative (pull-up) side is disabled, which is why
        // onNegativeRefresh does nothing.
        refreshRelativeLayout = view.findViewById(R.id.radio);
        refreshRelativeLayout.setPositiveRefresher(new PositiveRefresherWithText(false));
        refreshRelativeLayout.setNegativeRefresher(new NegativeRefresherWithNodata(false));
        refreshRelativeLayout.setNegativeOverlayUsed(false);
        refreshRelativeLayout.setPositiveOverlayUsed(false);
        refreshRelativeLayout.setNegativeEnable(false);
        refreshRelativeLayout.addRefreshListener(this);
    }

    /**
     * Only the first call builds and shows the dialog; once ac is set, later calls return without
     * showing anything.
     */
    public void showProgressDialog() {
        if (ac == null) {
            ac = new ACProgressFlower.Builder(getContext());
            ac.direction(100);//顺时针
            ac.themeColor(Color.WHITE);
            ac.fadeColor(Color.DKGRAY);
            ac.text("");
            mProgressDialog = ac.build();
            mProgressDialog.setCanceledOnTouchOutside(true);
            mProgressDialog.show();
        }
    }

    /**
     * Requires a previous showProgressDialog call, since that is the only place mProgressDialog is
     * assigned.
     */
    public void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (1 == Tag.getTag().getA()){
            Map<View, String> map = new HashMap<>();
            map.put(make_money, "ttt");
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Covers the screen with a guide overlay that cuts an oval around the make-money row and
     * places the layout_decor tip beside it, shifted by the given MarginOffset.
     */
    private void showGuide() {
        mLighter = Lighter.with(getActivity())
                .addHighlight(
                        new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.my_make_money)
                                .setLighterShape(new OvalShape())
                                .setTipLayoutId(R.layout.layout_decor)
                                .setTipViewRelativeDirection(1)
                                .setTipViewRelativeOffset(new MarginOffset(30, 0, 80, 0))
                                .build()
                );
        mLighter.show();
    }

    /**
     * 点击事件的实际处理，由 ViewClickAop 切面决定是否执行
     */
    static void onClickBody(MyFragment fragment, View v, JoinPoint joinPoint) {
        // Maps the clicked view id to a destination screen; go_win and my_edit both open MySFRZ,
        // and any id not listed falls to default and does nothing.
        switch (v.getId()) {
            case R.id.go_win:
                fragment.initIntent(MySFRZ.class);
                break;
            case R.id.my_bill:
                fragment.initIntent(MyBillActivity.class);//我的票据
                break;
            case R.id.my_money:
                fragment.initIntent(MyMoneyActivity.class);//我的余额冻结记录
                break;
            case R.id.my_img:
                fragment.initIntent(MyGradesActivity.class);//我的等级
                break;
            case R.id.my_bind:
                fragment.initIntent(MyBindActivity.class);//绑定团队
                break;
            case R.id.my_setting:
                fragment.initIntent(MySettingActivity.class);//系统设置
                break;
            case R.id.my_share:
                fragment.shareInfo();//分享
                break;
            case R.id.my_shippingAddress:
                Intent intent = new Intent(fragment.getContext(), MyAddressList.class);
                fragment.startActivity(intent);
                break;
            case R.id.my_collection:
                fragment.initIntent(MyColletionActivity.class);
                break;
            case R.id.my_make_money:
                fragment.initIntent(MyMakeMoneyActivity.class);
                break;

            case R.id.my_edit:
                fragment.initIntent(MySFRZ.class);
                break;
            case R.id.caller:
                fragment.initIntent(CallerLastActivity.class);
                break;
            case R.id.my_authentication:
                // Reads the cached bean, which requestUserInfo keeps up to date. Only status 3
                // (under review) does nothing; 1 and every other value open MyEditActivity. For
                // example, status 2 also reaches the else branch and opens it.
                UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(fragment.getActivity(), "user", "userBean");
                if (userBean.getIdcardStatus() == 1) {      //未认证
                    fragment.initIntent(MyEditActivity.class);
                } else if (userBean.getIdcardStatus() == 3) {//1:未认证2:已认证3:审核中

                } else {  //认证失败
                    fragment.initIntent(MyEditActivity.class);
                }
                break;
            case R.id.my_assistant:
                fragment.initIntent(MyZlfxActivity.class);
                break;
            case R.id.copy:
                // Copies whatever the invite-code view shows at that moment, which is either the
                // singleton value or the last server value.
                ClipboardManager cm = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(fragment.tvlcode.getText());
                Toast.makeText(fragment.getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The fragment serves as both "this" and "target" of the join point, and the clicked
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order must match the casts in OnClickClosure.run: index 0 is the fragment, 1 the
            // view, 2 the join point.
            Object[] state = {this, v, joinPoint};
            // The advice receives the closure; onClickBody runs only when the closure's run method
            // is invoked.
            aop.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice through unwrapped; rethrow never returns, and
            // "throw" only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    private void initIntent(Class<?> clazz) {
        // Uses the host activity as the context, so it needs the fragment to be attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type. For example, "webpageObject" at
        // 12345 ms gives "webpageObject12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so normal click handling still happens.
        return false;
    }

    /**
     * 标签
     */
    private void userTag() {
        // Reads the locally cached user; its id and token are the only parameters of the request.
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");

        String url = Url.getUrl() + "user/certification";
        String userId = userBean.getId();
        String token = userBean.getToken();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_token", token);
        // The nickname is set from the cache at once, before the request answers; requestUserInfo
        // later overwrites it with the server value.
        userName.setText(userBean.getNickname());
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A JsonSyntaxException is swallowed, so a malformed reply leaves the
                        // binding label with its earlier text.
                        try {
                            String json = response.body();
                            System.out.println("userTag= " + json);
                            Gson gson = new Gson();
                            UserTag userTag = gson.fromJson(json, UserTag.class);
                            // Code "10" only shows the login-expired toast; the method then goes
                            // on to read the binding data.
                            if (userTag.getCode().equals("10")) {
                                ToastHelper.showToast(getContext(),"登录失效");
                            }
                            // An empty parentid and "0" both mean unbound. For example, "0" shows
                            // 未绑定 and "17" shows 已绑定.
                            if (TextUtils.isEmpty(userTag.getData().getParentid()))  {
                                tv_parent.setText("未绑定 >");
                            } else {
                                if (userTag.getData().getParentid().equals("0")) {
                                    tv_parent.setText("未绑定 >");
                                } else {
                                    tv_parent.setText("已绑定 >");
                                }
                            }

                        } catch (JsonSyntaxException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only response code -1 shows the connectivity toast; other failures show
                        // nothing.
                        if (response.code() == -1) {
                            ToastHelper.showToast(getContext(), "您似乎已断开与互联网的连接，请检查网络设置");
                        }
                    }
                });

    }

    /**
     * 获取所有用户信息
     */
    private void requestUserInfo() {
        // The converter parses the reply into JsonInfoBean, and RxCallAdapter.create(this) turns
        // the call into the Observable subscribed below.
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getActivity(), "user", "userBean");
        Map<String, String> params = new HashMap<>();
        String userId = userBean.getId();
        String token = userBean.getToken();
        params.put("user_id", userId);
        params.put("user_token", token);
        ((Observable<JsonInfoBean>) OkGo.<JsonInfoBean>post(Url.USER_INFO)
                .params(params)
                .converter(JsonConverter.create(new TypeToken<JsonInfoBean>() {
                }.getType()))
                .adapt(RxCallAdapter.create(this)))
                .subscribe(new DisposableObserver<JsonInfoBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(JsonInfoBean info) {
                        NimLog.d("onNext", "onNext--->response: " + new Gson().toJson(info));
                        // Views and cache change only when the reply reports success; otherwise
                        // nothing on screen changes.
                        if (info.isSuccessfull()) {
                            JsonInfoBean.Data data = info.getData();
                            NimLog.d("idCardStatus", "idCardStatus: " + data.getIdcardStatus());
                            rzstatus.setText(data.getIdcardStatusName());
                            authTipsTv.setText(data.getIdcardStatusName());

                            // Merges the server data into the cached bean before saving it, so
                            // later reads of "user"/"userBean" (the verification click, userTag)
                            // see the fresh status.
                            data.toUserBean(userBean);//将信息保存本地
                            SavaGetData.saveBean2Sp(getActivity(), userBean, "user", "userBean");

                            Glide.with(getContext())
                                    .load(data.getHeadimg())
                                    .into(my_img);
                            userName.setText(data.getNickname());
                            tvlcode.setText(data.getLcode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the request fails, the avatar is still loaded from the headimg
                        // stored in the cached bean.
                        e.printStackTrace();
                        Glide.with(getContext())
                                .load(userBean.getHeadimg())
                                .into(my_img);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestCaller() {
        // Only the cached user id and token are sent.
        String url = Url.getUrl() + "user/getfangke";
        final UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        String userId = userBean.getId();
        String token = userBean.getToken();
        long timestamp = Url.getTime();//获取当前秒，10位
        Url.getToken();

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_token", token);
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            FangKeBean userTag = gson.fromJson(json, FangKeBean.class);
                            // The count shown is the number of entries in the data list; for
                            // example, 5 entries give "被浏览次数:5". There is no error callback, so a
                            // failed request leaves the old text.
                            tv_caller.setText("被浏览次数:" + userTag.getData().size());
                        } catch (JsonSyntaxException e) {
                        }
                    }
                });
    }

    /**
     * Dlg_Shear中的回调
     * @param type
     */
    @Override
    public void onItem(int type) {
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link ends with the stored user's id, so each user shares their own binding
        // page.
        webpage.webpageUrl = "http://www.share-host.example/webview/binding/login/user_id/" + userBean.getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The app logo is scaled to 200x200 with filtering before it is set as the message
        // thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo_hlq);
        Bitmap bmpScaled = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.setThumbImage(bmpScaled);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        Tag.getTag().setA(400);

        // Type 2 sends to the timeline and type 1 to a chat session; any other type leaves scene
        // unset.
        if (type == 2) {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else  if (type == 1){//好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        // Dismisses the dialog only after the request has been handed to the WeChat api.
        shear.dismiss();

    }

    /**
     * 注册刷新用户信息的本地广播
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The receiver listens on the local broadcast manager under a custom action, so only
        // broadcasts sent inside this app reach it.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                // Comparing from the literal also handles a missing "data" extra; only
                // requestUserInfo is rerun, not the other two requests.
                if ("refresh".equals(msg)) {
                    requestUserInfo();
                }
            }
        };
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        if (refreshReceiver != null) {
            // Pairs with the registration in onActivityCreated, so the receiver lives exactly as
            // long as the view.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 获取分享信息并弹出分享框
     */
    private void shareInfo() {
        String url = Url.getUrl() + "user/get_share_info";

        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(getContext(), "user", "userBean");
        // Only the user id is sent; the reply supplies the dialog's title and text.
        OkGo.<String>post(url)
                .params("user_id", userBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // A malformed reply or one without data is caught here, and the dialog is
                        // not shown.
                        try {
                            ShareBean bean = gson.fromJson(response.body(), ShareBean.class);
                            title = bean.getData().getShare_title();
                            content = bean.getData().getShare_content();
                            // The dialog is shown only after title and content are set, so onItem
                            // always finds them filled.
                            shear.show();
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPositiveRefresh() {
        // Waits 1000 ms, then starts the three requests and ends the refresh indicator at once, so
        // the indicator closes while the replies may still be pending.
        refreshRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                userTag();//是否绑定推荐人
                requestUserInfo();
                requestCaller();
                refreshRelativeLayout.positiveRefreshComplete();
            }
        }, 1000);
    }

    /**
     * Stays empty because initView disables the negative (pull-up) refresher.
     */
    @Override
    public void onNegativeRefresh() {

    }

    //不包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}

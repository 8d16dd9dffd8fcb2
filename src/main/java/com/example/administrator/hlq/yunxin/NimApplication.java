/*
 * The process-wide Application. Its onCreate starts the app services in a fixed order: crash
 * handling, the context helper, the NIM SDK (UIKit and related setup only in the main process),
 * the OkGo HTTP client, lifecycle logging, Bugly, Umeng and JPush, and last it registers on
 * EventBus. The UserBean saved in preferences under "user"/"userBean" feeds NIM auto-login through
 * loginInfo. When a TokenInvalidEvent arrives, it is saved again with an empty token and the user
 * is sent to LActivity.
 */
package com.example.administrator.hlq.yunxin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.event.TokenInvalidEvent;
import com.example.administrator.hlq.networkrequest.ConfigInterceptor;
import com.example.administrator.hlq.networkrequest.TokenInvalidInterceptor;
import com.example.administrator.hlq.utils.ContextHelper;
import com.example.administrator.hlq.utils.CrashHandler;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.view.LActivity;
import com.example.administrator.hlq.view.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.session.NimDemoLocationProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import de.greenrobot.event.EventBus;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

//网易云信


public class NimApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //全局异常捕获
        CrashHandler.getInstance().init();
        ContextHelper.init(this);
        initYun();
        initOkGo();
        registerLifecycle();
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        initUm();
        initJPush();
        // Registration is needed for onEventMainThread to receive TokenInvalidEvent. It is never
        // unregistered, since the Application lives as long as the process.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load
        // before the initializers touch them.
        MultiDex.install(base);
    }


    /**
     * EventBus finds this method by its name and delivers the event on the main thread.
     */
    public void onEventMainThread(TokenInvalidEvent onEvent) {
        UserBean userBean = UserBean.getUserBean();
        // The empty token makes loginInfo return null on the next start, so NIM does not get
        // stored login data.
        userBean.setToken("");
        SavaGetData.saveBean2Sp(getApplicationContext(), userBean, "user", "userBean");
        Intent intent = new Intent(getApplicationContext(), LActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from an Application context.
        // CLEAR_TOP with SINGLE_TOP reuses an existing LActivity and clears the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void initYun() {
        // Set before NIMClient.init so that providers that read DemoCache.getContext, such as
        // DemoOnlineStateContentProvider, have a context.
        DemoCache.setContext(this);

        // SDK初始化
        NIMClient.init(this, loginInfo(), options());

        // NIMClient.init above runs in every process. Pinyin, UIKit, the notification toggle and
        // NIMInitManager are set up only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            // 以下操作只在主进程中进行
            PinYin.init(this);
            PinYin.validate();
            initUIKit();

            // 初始化消息提醒配置
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            // 云信sdk相关业务初始化
            NIMInitManager.getInstance().init(true);
        }
    }


    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小。
        options.thumbnailSize = 240;

        // 用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // All three callbacks return null, so the SDK gets no user info, notifier name or
                // avatar from the app.
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.drawable.border_ls;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
         // The LED is on for 1000 ms and off for 1500 ms, a 2.5 s cycle.
         config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知铃声: the system's, as the app has no sound of its own
        options.statusBarNotificationConfig = config;

        return options;
    }


    private LoginInfo loginInfo() {
        // 自动登录：已登录过的用户以 "hlq_" + 手机号登录云信
        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(this, "user", "userBean");
        // Returns null when no user is saved or the token is empty, which includes the "" token
        // written by onEventMainThread.
        if (userBean == null || TextUtils.isEmpty(userBean.getToken())) {
            return null;
        }
        // The NIM account is "hlq_" plus the phone, so phone 123 gives "hlq_123". The app token is
        // also used as the NIM token.
        return new LoginInfo("hlq_" + userBean.getPhone(), userBean.getToken());
    }

    /**
     * 初始化云信UI模块
     */
    private void initUIKit() {
        // 初始化UIKit
        NimUIKit.init(this, buildUIKitOptions());

        // CustomPushContentProvider：自定义云信消息推送内容的回调接口
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());

        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());

    }

    /***
     * 配置 APP 保存图片/语音/文件/log等数据的目录
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";
        return options;
    }


    /***
     * 初始化okgo代码
     */
    private void initOkGo() {
        //拦截器
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added. The logger, added
        // last, sees requests after ConfigInterceptor and TokenInvalidInterceptor have handled
        // them.
        builder.addInterceptor(new ConfigInterceptor());
        builder.addInterceptor(new TokenInvalidInterceptor());
        //打印日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkGo");
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        httpLoggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(httpLoggingInterceptor);
        HttpHeaders headers = new HttpHeaders();
        //设置UA
        headers.put("User-Agent", createUserAgent());
        OkGo.getInstance().init(this).setOkHttpClient(builder.build())     //设置OkHttpClient
                .addCommonHeaders(headers);
    }

    private String createUserAgent() {
        // The version is a fixed string, not read from the package info.
        String version = "1.5.1";
        String phoneMode = Build.BRAND + " " + Build.MODEL; // 手机型号
        String androidVersion = "Android " + Build.VERSION.RELEASE;
        // The density is a float in Java's default text form, so 2.75 gives "density 2.75" and 3
        // gives "density 3.0".
        String densityStr = "density " + Resources.getSystem().getDisplayMetrics().density;
        // Example result: "Quavirel/1.5.1(BRAND MODEL;Android 10;density 3.0)".
        String userAgent = String.format(
                "Hulaquan/%s(%s;%s;%s)",
                version, phoneMode, androidVersion, densityStr);
        return userAgent;
    }

    private void registerLifecycle() {
        // Logs created, resumed, paused and destroyed under the tag "Lifecycle". The other
        // callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("Lifecycle", "onCreate()-->" + activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("Lifecycle", "onResumed()-->" + activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("Lifecycle", "onPaused()-->" + activity.getClass().getName());
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("Lifecycle", "onDestroyed()-->" + activity.getClass().getName());
            }
        });
    }

    private void initUm() {
        UMConfigure.init(this, 1, null);
        // Umeng logging is turned off right after init.
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    private void initJPush() {
        // Debug output is switched off before JPush starts.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }
}

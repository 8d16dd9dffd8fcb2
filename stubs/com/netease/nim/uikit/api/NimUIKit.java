// Stand-in for the NetEase IM SDK (not served by any registry): UI kit entry point, settings kept in memory.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.session.NimDemoLocationProvider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class NimUIKit {
    private static Context context;
    private static UIKitOptions options;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static NimDemoLocationProvider locationProvider;
    private static final TeamProvider teamProvider = new TeamProvider();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    /** The kit's own provider: the user cards of the IM service. */
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        public UserInfo getUserInfo(String account) {
            return NIMSDK.getUserService().getUserInfo(account);
        }

        public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
            return null;
        }

        public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
            return null;
        }
    };

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.options = options != null ? options : new UIKitOptions();
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static void setLocationProvider(NimDemoLocationProvider provider) {
        locationProvider = provider;
    }

    /** The signed-in account, taken from the login info given to NIMClient.init. */
    public static String getAccount() {
        return NIMClient.getCurrentAccount();
    }

    /** Signs the account in to the IM service; the callback hears of it on the main thread. */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NimStore.login(info.getAccount());
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }
}

// Stand-in for the NetEase IM SDK (not served by any registry): UI kit entry point, settings kept in memory.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.session.NimDemoLocationProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUIKit {
    private static Context context;
    private static UIKitOptions options;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static NimDemoLocationProvider locationProvider;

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

    /** The provider set in the SDKOptions given to NIMClient.init. */
    public static UserInfoProvider getUserInfoProvider() {
        SDKOptions sdkOptions = NIMClient.getSDKOptions();
        return sdkOptions != null ? sdkOptions.userInfoProvider : null;
    }
}

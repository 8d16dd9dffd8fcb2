// Stand-in for the NetEase IM SDK (not served by any registry): SDK entry point, state kept in memory.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static LoginInfo loginInfo;
    private static SDKOptions options;
    private static boolean notificationEnabled = true;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.loginInfo = info;
        NIMClient.options = options != null ? options : new SDKOptions();
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    /** Account signed in through NimUIKit.login, else that of the login info given to init, or null. */
    public static String getCurrentAccount() {
        if (NimStore.account() != null) {
            return NimStore.account();
        }
        return loginInfo != null ? loginInfo.getAccount() : null;
    }

    public static SDKOptions getSDKOptions() {
        return options;
    }

    /** One shared instance per service class, created on first use. */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}

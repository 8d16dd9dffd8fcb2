package com.example.administrator.hlq.yunxin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户偏好设置，保存在 SharedPreferences 中。
 */
public class UserPreferences {
    private static final String PREFERENCES_NAME = "nim_user_preferences";
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    /**
     * 消息提醒开关，未设置时为开。
     */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}

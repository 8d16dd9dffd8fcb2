package com.example.administrator.hlq.utils;

import com.example.administrator.hlq.bean.Url;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the common request parameters: keys in order, "k=v" joined by "&", then the app secret,
 * MD5 of the whole.
 */
public class SignUtil {
    private static final String APP_ID = "hlq_android";
    private static final String APP_SECRET = "hlq_app_secret";

    public static String getAppId() {
        return APP_ID;
    }

    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(APP_SECRET);
        return Url.md5(builder.toString());
    }
}

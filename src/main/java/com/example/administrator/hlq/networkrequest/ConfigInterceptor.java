/*
 * Supplies the common parameters that CommBaseInterceptor adds to each request. These are a fixed
 * version, the app id, the current time in seconds, the device id and the platform, all signed
 * through SignUtil, plus the saved user's token when one exists.
 */
package com.example.administrator.hlq.networkrequest;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.ContextHelper;
import com.example.administrator.hlq.utils.DeviceIDUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.SignUtil;

import java.util.Map;

public class ConfigInterceptor extends CommBaseInterceptor {

    @Override
    public Map<String, String> getCommParams() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("v", "1.5.1");
        map.put("appid", SignUtil.getAppId());
        // Seconds, not milliseconds: for example 12345678 ms / 1000 gives "12345".
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("uuid", DeviceIDUtils.getDeviceId(ContextHelper.getContext()));
        map.put("platform", "android");
        // The signature covers only the five entries above. The token is added afterward, so it is
        // sent but is not part of the signed set.
        map.put("sign", SignUtil.sign(map));

        UserBean userBean = (UserBean) SavaGetData.getBeanFromSp(ContextHelper.getContext(),"user","userBean");
        if (userBean != null && !TextUtils.isEmpty(userBean.getToken())) {
            map.put("token",userBean.getToken());
        }

        return map;
    }
}

/*
 * Opens a Tencent captcha dialog for the given context and turns its JSON verify result into a
 * call on the supplied TCaptchaCallback. A ret of 0 passes the ticket and randstr strings to
 * onSuccess; every other ret calls onFailed. A null callback means the result is dropped.
 */
package com.example.administrator.hlq.utils;

import android.content.Context;

import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

public class TCaptchaHelper {
    private static final String TCAPTCHA_APPID = "YOUR_TCAPTCHA_APPID";

    public static void captcha(Context context, String phone, TCaptchaCallback callback) {
        TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                // A missing "ret" key falls back to -1, so a malformed result takes the failure
                // path.
                int ret = jsonObject.optInt("ret", -0x00000001);
                if (ret == 0) {
                    // Both strings fall back to null, so onSuccess can receive null values if the
                    // keys are absent.
                    String ticket = jsonObject.optString("ticket", null);
                    String randStr = jsonObject.optString("randstr", null);
                    if (callback != null) {
                        callback.onSuccess(ticket, randStr);
                    }
                } else if (ret == -1001) { //验证异常
                    // The -1001 branch and the general else both call onFailed, so callers cannot
                    // tell these cases apart.
                    if (callback != null) {
                        callback.onFailed();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }
        };
        // The dialog is built with the app id constant and the listener, and nothing appears until
        // show() is called.
        TCaptchaDialog captchaDialog = new TCaptchaDialog(context, TCAPTCHA_APPID, listener, null);
        captchaDialog.show();
    }

    public interface TCaptchaCallback {

        // 验证本地成功的结果需要去服务器端验证，
        void onSuccess(String ticket, String randStr);

        void onFailed();
    }
}

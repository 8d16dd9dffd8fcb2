// Stand-in for Tencent Captcha SDK (com.tencent.captchasdk, not served by any registry): a plain confirm dialog in place of Tencent's captcha service.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class TCaptchaDialog extends Dialog {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String appId;
    private final TCaptchaVerifyListener listener;

    /** config is the SDK's optional extra settings; the stand-in keeps none. */
    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String config) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        // Back key or touch outside: report a failed check.
        setOnCancelListener(d -> deliver(result(-1, null, null)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        int pad = (int) (20 * getContext().getResources().getDisplayMetrics().density);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(getContext());
        hint.setText("请完成安全验证");
        hint.setGravity(Gravity.CENTER);
        box.addView(hint);

        Button verify = new Button(getContext());
        verify.setText("验证");
        verify.setOnClickListener(v -> {
            deliver(result(0, randomToken(32), randomToken(8)));
            dismiss();
        });
        box.addView(verify);
        setContentView(box);
    }

    private void deliver(JSONObject json) {
        if (listener != null) {
            listener.onVerifyCallback(json);
        }
    }

    private static JSONObject result(int ret, String ticket, String randstr) {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ret);
            if (ticket != null) {
                json.put("ticket", ticket);
                json.put("randstr", randstr);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static String randomToken(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (byte b : raw) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}

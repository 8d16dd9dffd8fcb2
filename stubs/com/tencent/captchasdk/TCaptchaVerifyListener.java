// Stand-in for Tencent Captcha SDK (com.tencent.captchasdk, not served by any registry): receives the captcha result.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    /** result holds "ret" (0 = passed), and on success "ticket" and "randstr". */
    void onVerifyCallback(JSONObject result);
}

/*
 * OkHttp interceptor that reads each successful response as an ApiResponse and posts a
 * TokenInvalidEvent on the default EventBus when that response reports an invalid token.
 * isSendEvent is set after posting. Any other parsed reply clears the flag when a saved user with
 * a non-empty token exists, and that includes a further invalid reply that arrives while the flag
 * is set. The body is read in full and replaced with a copy, so later consumers can still read it.
 */
package com.example.administrator.hlq.networkrequest;

import android.text.TextUtils;

import com.example.administrator.hlq.bean.ApiResponse;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.event.TokenInvalidEvent;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInvalidInterceptor implements Interceptor {

    /**
     * Shared by every request passing through this instance; it is read and written only inside
     * synchronized(this).
     */
    private boolean isSendEvent;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        if (response.isSuccessful()) {
            ResponseBody body = response.newBuilder().build().body();
            // bytes() consumes the body, which is why a new body holding the same bytes is
            // attached before returning.
            byte[] bodyBytes = body.bytes();
            String bodyStr = new String(bodyBytes);
            ApiResponse json;
            try {
                // A body that is not valid JSON throws, the exception is caught, and json stays
                // null, so the event logic is skipped for it.
                json = new Gson().fromJson(bodyStr, ApiResponse.class);
            } catch (JsonParseException e) {
                json = null;
            }

            if (json != null) {
                synchronized (this) {
                    // Example: the first invalid reply posts and sets the flag. A second invalid
                    // reply falls to the else branch, and if the saved user still has a token the
                    // flag is cleared, so a third invalid reply posts again.
                    if (json.isTokenInvalid() && !isSendEvent) {
                        EventBus.getDefault().post(new TokenInvalidEvent());
                        isSendEvent = true;
                    } else {
                        UserBean userBean = UserBean.getUserBean();
                        if (userBean != null && !TextUtils.isEmpty(userBean.getToken())) {
                            isSendEvent = false;
                        }
                    }
                }
            }

            // Restores a readable body with the same content type and bytes.
            ResponseBody newBody = ResponseBody.create(body.contentType(), bodyBytes);
            response = response.newBuilder().body(newBody).build();
        }
        return response;
    }
}

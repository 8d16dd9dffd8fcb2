// Stand-in for the NetEase IM SDK (not served by any registry): the answer of a call, delivered on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final int code;
    private final T result;
    private RequestCallback<T> callback;

    /** The call has been carried out; code 200 is success, any other a failure code. */
    InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
        later(this::deliver);
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    private void deliver() {
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }

    /** Runs after the callbacks of the calls made so far (observers hear of a change after the caller). */
    static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

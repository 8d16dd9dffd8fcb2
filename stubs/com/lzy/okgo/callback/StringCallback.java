// Stand-in for OkGo (not served by any registry): callback whose body is the response text.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

public abstract class StringCallback implements Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }

    /** Default: print the failure. */
    @Override
    public void onError(Response<String> response) {
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
    }
}

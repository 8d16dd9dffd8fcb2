// Stand-in for OkGo (not served by any registry): a prepared request that a CallAdapter can run.
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

public interface Call<T> {
    /** Runs the request on the calling thread; failures come back inside the Response. */
    Response<T> execute() throws Exception;
}

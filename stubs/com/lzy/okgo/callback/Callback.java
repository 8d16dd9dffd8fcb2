// Stand-in for OkGo (not served by any registry): receives the result of an asynchronous request on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

/** convertResponse runs on a background thread; onSuccess and onError on the main thread. */
public interface Callback<T> extends Converter<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}

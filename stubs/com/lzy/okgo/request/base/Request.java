// Stand-in for OkGo (not served by any registry): shared request builder; runs requests through OkGo's OkHttpClient.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

/** R is the concrete request type, returned by the chaining methods. */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Converter<T> converter;
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** Method, url and body of the okhttp request. */
    protected abstract okhttp3.Request.Builder newBuilder();

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        params.put(key, value);
        return self();
    }

    public R params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            params.put(e.getKey(), e.getValue());
        }
        return self();
    }

    public R params(HttpParams httpParams) {
        return params(httpParams.urlParamsMap);
    }

    /** OkGo.cancelTag(tag) cancels this request and drops its answer. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    /** Hands the adapter a Call that runs this request synchronously and converts with the converter. */
    public <E> E adapt(CallAdapter<T, E> adapter) {
        final Converter<T> conv = converter;
        return adapter.adapt(() -> {
            okhttp3.Response raw = null;
            try {
                raw = OkGo.getInstance().getOkHttpClient().newCall(build()).execute();
                return Response.success(conv.convertResponse(raw), raw);
            } catch (Throwable t) {
                return Response.error(t, raw);
            } finally {
                if (raw != null) raw.close();
            }
        }, new AdapterParam());
    }

    /**
     * Runs the request asynchronously; the callback converts the body itself, so its type need not
     * be T. onSuccess/onError are called on the main thread.
     */
    public void execute(Callback<?> callback) {
        enqueue(callback);
    }

    private <C> void enqueue(final Callback<C> callback) {
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            deliver(callback, Response.<C>error(e, null), null);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                deliver(callback, Response.<C>error(e, null), call);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                Response<C> result;
                try {
                    if (raw.isSuccessful()) {
                        result = Response.success(callback.convertResponse(raw), raw);
                    } else {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(callback, result, call);
            }
        });
    }

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = newBuilder().tag(tag);
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        return builder.build();
    }

    /** A call cancelled by its tag delivers nothing. */
    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final okhttp3.Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call != null && call.isCanceled()) return;
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}

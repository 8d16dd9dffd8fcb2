// Stand-in for OkGo (not served by any registry): okhttp interceptor that logs requests and responses through android.util.Log.
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /** NONE: nothing; BASIC: request and status lines; HEADERS: plus headers; BODY: plus text bodies. */
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private static final long MAX_BODY = 1024 * 1024;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String tag;
    private volatile Level printLevel = Level.NONE;
    private volatile int priority = Log.INFO;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    /** Chooses the Log priority: SEVERE error, WARNING warn, INFO info, CONFIG debug, lower verbose. */
    public void setColorLevel(java.util.logging.Level level) {
        int v = level.intValue();
        if (v >= java.util.logging.Level.SEVERE.intValue()) priority = Log.ERROR;
        else if (v >= java.util.logging.Level.WARNING.intValue()) priority = Log.WARN;
        else if (v >= java.util.logging.Level.INFO.intValue()) priority = Log.INFO;
        else if (v >= java.util.logging.Level.CONFIG.intValue()) priority = Log.DEBUG;
        else priority = Log.VERBOSE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level != Level.BASIC;
        boolean bodies = level == Level.BODY;

        log("--> " + request.method() + " " + request.url());
        RequestBody requestBody = request.body();
        if (headers) {
            if (requestBody != null && requestBody.contentType() != null) {
                log("Content-Type: " + requestBody.contentType());
            }
            logHeaders(request.headers());
        }
        if (bodies && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                log(buffer.readString(charset(requestBody.contentType())));
            } else {
                log("(body not logged: " + requestBody.contentType() + ")");
            }
        }
        log("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000;
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        if (headers) logHeaders(response.headers());
        ResponseBody body = response.body();
        if (bodies && body != null) {
            if (isText(body.contentType())) {
                log(response.peekBody(MAX_BODY).string());
            } else {
                log("(body not logged: " + body.contentType() + ")");
            }
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers h) {
        for (int i = 0; i < h.size(); i++) {
            log(h.name(i) + ": " + h.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        if ("text".equals(type.type())) return true;
        String sub = type.subtype().toLowerCase();
        return sub.contains("json") || sub.contains("xml") || sub.contains("html")
                || sub.contains("x-www-form-urlencoded") || sub.contains("plain");
    }

    private static Charset charset(MediaType type) {
        return type == null ? UTF8 : type.charset(UTF8);
    }

    private void log(String message) {
        Log.println(priority, tag, message);
    }
}

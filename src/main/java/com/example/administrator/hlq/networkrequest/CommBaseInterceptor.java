/*
 * OkHttp interceptor that merges parameters supplied by a subclass into each outgoing request
 * before passing it down the chain. GET requests get them as query parameters, replacing any of
 * the same name. POST bodies are rewritten by content type: url-encoded forms are parsed and
 * rebuilt, JSON objects get extra keys, and multipart bodies get extra parts placed before the
 * original bytes. getCommParams runs once per intercepted request, so per-call values such as
 * timestamps stay fresh; other methods and body types are forwarded as they are.
 */
package com.example.administrator.hlq.networkrequest;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommBaseInterceptor implements Interceptor {

    /**
     * Called at the start of every intercept; returning null or an empty map is allowed and is
     * replaced by an empty map.
     */
    abstract public Map<String, String> getCommParams();

    /**
     * These media types are matched only on type/subtype through isEquals, so a charset or
     * boundary parameter on the request does not stop a match.
     */
    final MediaType CONTENT_TYPE_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded");
    final MediaType CONTENT_TYPE_URL = MediaType.parse("application/json");
    final MediaType CONTENT_TYPE_FORM_DATA = MediaType.parse("multipart/form-data");

    /**
     * 添加公共参数
     *
     * @param chain chain
     * @return Response
     * @throws IOException
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Map<String, String> commonParam = getCommParams();
        if (commonParam == null || commonParam.isEmpty()) {
            commonParam = new ArrayMap<>();
        }
        Request request = chain.request();
        Response busiResponse;
        String method = request.method();
        if (TextUtils.equals(method, "GET")) {
            HttpUrl httpUrl = request.url();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> encryEntry : commonParam.entrySet()) {
                // Removing before adding makes a common param replace a caller-supplied one of the
                // same name instead of appearing twice in the URL.
                urlBuilder.removeAllQueryParameters(encryEntry.getKey());
                urlBuilder.addQueryParameter(encryEntry.getKey(), encryEntry.getValue());
            }
            HttpUrl commonParamsUrl = urlBuilder.build();
            request = request.newBuilder().url(commonParamsUrl).build();

        } else if (TextUtils.equals(method, "POST")) {

            RequestBody busiBody = request.body();
            if (busiBody != null) {
                Buffer buffer = new Buffer();
                // The whole original body is copied into the buffer once: the form and JSON
                // branches read it as text, and the multipart branch replays its bytes after the
                // new parts.
                busiBody.writeTo(buffer);
                MediaType mediaType = busiBody.contentType();
                if (isEquals(CONTENT_TYPE_URL_ENCODED, mediaType)) {

                    String bodyStr;
                    // A gzip body is unzipped before parsing; the rebuilt body is plain text,
                    // which is why the rebuilt request drops the Content-Encoding header.
                    if (TextUtils.equals("gzip", request.header("Content-Encoding"))) {
                        bodyStr = zipInputStream(buffer.inputStream());
                    } else {
                        bodyStr = buffer.readString(Charset.forName("UTF-8"));
                    }

                    ArrayMap<String, String> map = new ArrayMap<>();
                    // Example: "a=1&b=&c=3" splits into "a=1", "b=" and "c=3"; "b=" splits to just
                    // ["b"] because Java drops trailing empty strings, so b is not kept. For
                    // "x=1=2" only "1" is kept. Values stay URL-encoded as they were.
                    String[] args = bodyStr.split("&");
                    for (String arg : args) {
                        if (TextUtils.isEmpty(arg) || TextUtils.isEmpty(arg.trim())) {
                            continue;
                        }
                        String[] a = arg.split("=");
                        if (a.length > 1) {
                            map.put(a[0], a[1]);
                        }
                    }
                    // Common params are written after the parsed ones, so they win on a key clash.
                    for (Map.Entry<String, String> encryEntry : commonParam.entrySet()) {
                        map.put(encryEntry.getKey(), encryEntry.getValue());
                    }
                    StringBuffer result = new StringBuffer();
                    Set<Map.Entry<String, String>> entrys = map.entrySet();
                    for (Map.Entry<String, String> entry : entrys) {
                        result.append(entry.getKey());
                        result.append("=");
                        result.append(entry.getValue());
                        result.append("&");
                    }
                    // Drops the trailing ampersand left by the loop above.
                    result.deleteCharAt(result.length() - 1);
                    RequestBody requestBody = RequestBody.create(mediaType, result.toString());
                    request = request.newBuilder().removeHeader("Content-Encoding").post(requestBody).build();

                } else if (isEquals(CONTENT_TYPE_URL, mediaType)) {

                    String bodyStr;
                    if (TextUtils.equals("gzip", request.header("Content-Encoding"))) {
                        bodyStr = zipInputStream(buffer.inputStream());

                    } else {
                        bodyStr = buffer.readString(Charset.forName("UTF-8"));

                    }

                    try {
                        // Only a JSON object body is handled; on a JSONException the trace is
                        // printed and the original request, with its original headers, goes on
                        // unchanged.
                        JSONObject jsonObject = new JSONObject(bodyStr);
                        for (Map.Entry<String, String> encryEntry : commonParam.entrySet()) {
                            jsonObject.put(encryEntry.getKey(), encryEntry.getValue());
                        }
                        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
                        request = request.newBuilder().removeHeader("Content-Encoding").post(requestBody).build();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else if (isEquals(CONTENT_TYPE_FORM_DATA, mediaType)) {
                    String boundary = null;
                    // Example: "multipart/form-data; boundary=abc" splits on ";" into a segment "
                    // boundary=abc" (note the leading space the check relies on), and splitting
                    // that on "=" gives "abc".
                    String[] temp = busiBody.contentType().toString().split(";");
                    for (String aTemp : temp) {
                        if (aTemp.contains(" boundary=")) {
                            String[] b = aTemp.split("=");
                            boundary = b[1];
                            break;
                        }
                    }

                    // Each common param becomes a part: a boundary line, a Content-Disposition
                    // header, a Content-Length in bytes, a blank line, the value and CRLF. A
                    // multipart body starts with its own boundary line, so these parts can be
                    // placed first without a closing delimiter of their own.
                    final StringBuffer commBuffer = new StringBuffer();
                    for (Map.Entry<String, String> encryEntry : commonParam.entrySet()) {
                        commBuffer.append("--");
                        commBuffer.append(boundary);
                        commBuffer.append("\r\n");
                        String kv = String.format("Content-Disposition: form-data; name=\"%s\"", encryEntry.getKey());
                        commBuffer.append(kv);
                        commBuffer.append("\r\n");
                        kv = String.format("Content-Length: %d", encryEntry.getValue().getBytes().length);
                        commBuffer.append(kv);
                        commBuffer.append("\r\n");
                        commBuffer.append("\r\n");
                        commBuffer.append(encryEntry.getValue());
                        commBuffer.append("\r\n");
                    }

                    RequestBody commBody = new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            // Reuses the original media type, so the server splits the combined
                            // body with the same boundary.
                            return mediaType;
                        }
                        @Override
                        public long contentLength() throws IOException {
                            // Original length plus the byte length of the prepended text.
                            return busiBody.contentLength() + commBuffer.toString().getBytes().length;
                        }
                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            // The prepended parts are written first, then a snapshot of the
                            // buffered original. A snapshot does not consume the buffer, so the
                            // body can be written more than once.
                            sink.write(ByteString.encodeUtf8(commBuffer.toString()));
                            sink.write(buffer.snapshot());
                        }
                    };

                    request = request.newBuilder().post(commBody).build();
                }

            }
        }
        busiResponse = chain.proceed(request);
        return busiResponse;
    }

    private boolean isEquals(MediaType one, MediaType two) {
        // Compares only "type/subtype" text. A null second type, as for a body without a content
        // type, never matches, so such bodies pass through unchanged.
        return two != null && TextUtils.equals(one.type() + "/" + one.subtype(), two.type() + "/" + two.subtype());
    }

    /**
     * Reads the whole unzipped stream as UTF-8 text, keeping line endings as they are.
     */
    private String zipInputStream(InputStream ins) throws IOException {
        // Reads in 1024-char chunks until the reader returns -1, then closes the stream passed in.
        GZIPInputStream gzip = new GZIPInputStream(ins);
        BufferedReader in = new BufferedReader(new InputStreamReader(gzip, "UTF-8"));
        StringBuffer sb = new StringBuffer();
        char[] chars = new char[1024];
        int n;
        while ((n = in.read(chars)) != -1) {
            sb.append(chars, 0, n);
        }
        ins.close();
        return sb.toString();
    }
}

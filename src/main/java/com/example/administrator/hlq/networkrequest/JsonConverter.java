/*
 * OkGo converter that turns a successful HTTP response body into an object of the Type given to
 * create. It unzips the body when the response says gzip and decodes with the declared charset or
 * UTF-8. Gson is configured on each call with two deserializers: a JsonInfoBean reply whose code
 * is not 200 yields a bean with only code and msg, and a BindCode reply always yields only code
 * and msg. Unsuccessful HTTP responses throw instead of returning a value.
 */
package com.example.administrator.hlq.networkrequest;

import android.text.TextUtils;

import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.utils.IOUtils;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class JsonConverter<T> implements Converter<T> {
    /**
     * The target type, possibly parameterized; it is handed straight to Gson in the final fromJson
     * call.
     */
    private Type type;

    public static <T> JsonConverter<T> create(Type type) {
        return new JsonConverter(type);
    }

    private JsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();

            // 未声明 charset 时按 UTF-8 解码
            Charset charset = body.contentType() != null ? body.contentType().charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
            String bodyStr;
            // A gzip body is read through okio's GzipSource; otherwise the raw byte stream is read
            // whole. Either way the body is consumed here.
            if (TextUtils.equals("gzip", response.header("Content-Encoding"))) {

                GzipSource gzipSource = new GzipSource(body.source());
                BufferedSource buffer = Okio.buffer(gzipSource);
                bodyStr = new String(buffer.readByteArray(), charset);

            } else {

                byte[] bytes = IOUtils.toByteArray(body.byteStream());
                bodyStr = new String(bytes, charset);
            }

                GsonBuilder gsonBuilder = new GsonBuilder();
                //事先注册一个转换器，Callback返回的类型 JsonInfoBean
                gsonBuilder.registerTypeAdapter(JsonInfoBean.class, new JsonDeserializer<JsonInfoBean>() {
                    //T fromJson(JsonElement json, Type typeOfT) json是Callback返回的完整具体信息，typeOfT内部还有data的具体类型
                    @Override
                    public JsonInfoBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                            throws JsonParseException {

                        int code = json.getAsJsonObject().getAsJsonPrimitive("code").getAsInt();

                        //如果没有返回请求成功的code码，返回错误信息
                        if (code!=200){
                            String msg = json.getAsJsonObject().getAsJsonPrimitive("msg").getAsString();
                            JsonInfoBean bean = new JsonInfoBean();
                            bean.setCode(String.valueOf(code));
                            bean.setMsg(msg);
                            return bean;
                        }
                        // A plain Gson without these adapters parses the whole element with the
                        // full type, so this deserializer is not called back into for the same
                        // element.
                        JsonInfoBean jsonInfoBean = new Gson().fromJson(json, typeOfT);
                        return jsonInfoBean;
                    }
                });

                //绑定手机号说唱请求返回的是code码不同返回数据格式不同
            gsonBuilder.registerTypeAdapter(BindCode.class, new JsonDeserializer<BindCode>() {
                //T fromJson(JsonElement json, Type typeOfT) json是Callback返回的完整具体信息，typeOfT内部还有data的具体类型
                @Override
                public BindCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {

                    // Every BindCode reply, whatever its code, is reduced to code and msg; any
                    // other fields are ignored.
                    int code = json.getAsJsonObject().getAsJsonPrimitive("code").getAsInt();

                    String msg = json.getAsJsonObject().getAsJsonPrimitive("msg").getAsString();
                    BindCode bean = new BindCode();
                    bean.setCode(code);
                    bean.setMsg(msg);
                    return bean;
                }
            });
             // Types with no registered adapter are parsed by Gson's default rules.
             T t =  gsonBuilder.create().fromJson(bodyStr, type);
             return t;
        }
        // A non-2xx HTTP status is reported as an exception carrying the status code.
        throw new IllegalStateException("HTTP " + response.code() + " " + response.message());
    }

}

// Stand-in for OkGo (not served by any registry): turns an okhttp response into the wanted type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}

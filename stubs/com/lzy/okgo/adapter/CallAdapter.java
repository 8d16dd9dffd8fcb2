// Stand-in for OkGo (not served by any registry): turns a Call into another form (e.g. an Observable).
package com.lzy.okgo.adapter;

public interface CallAdapter<T, R> {
    R adapt(Call<T> call, AdapterParam param);
}

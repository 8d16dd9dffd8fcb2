/*
 * Adapts an OkGo Call into an RxJava Observable that runs the call synchronously on subscription,
 * emits the response body once and completes, or signals an error when OkGo reports failure. With
 * a LifecycleOwner, the call runs on the io scheduler, results arrive on the Android main thread,
 * and Live.bindLifecycle ties the stream to the owner. Without one, no schedulers are set, so the
 * call blocks whichever thread subscribes.
 */
package com.example.administrator.hlq.networkrequest;

import androidx.lifecycle.LifecycleOwner;

import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxCallAdapter<T> implements CallAdapter<T, Observable<T>> {
    /**
     * A null owner selects the branch with no schedulers and no lifecycle binding.
     */
    private LifecycleOwner owner;

    public static <T> RxCallAdapter<T> create() {
        return new RxCallAdapter(null);
    }
    public static <T> RxCallAdapter<T> create(LifecycleOwner owner) {
        return new RxCallAdapter(owner);
    }

    public RxCallAdapter(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Observable<T> adapt(final Call<T> call, AdapterParam param) {
        if(owner != null) {
            return Observable.create(new ObservableOnSubscribe<Response<T>>() {
                @Override
                public void subscribe(ObservableEmitter<Response<T>> e) throws Exception {
                    // execute blocks until the response arrives; nothing is sent until a
                    // subscriber appears.
                    e.onNext(call.execute());
                    e.onComplete();
                }
            }).map(RxCallAdapter.<T>mapToApiResponse()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(Live.<T>bindLifecycle(owner));
        } else {
            return Observable.<Response<T>>create(e -> {
                e.onNext(call.execute());
                e.onComplete();
            }).map(RxCallAdapter.<T>mapToApiResponse());
        }
    }


    private static <T> Function<Response<T>, T> mapToApiResponse() {
        return new Function<Response<T>, T>() {
            @Override
            public T apply(Response<T> response) throws Exception {
                if(!response.isSuccessful()) {
                    // The OkGo exception becomes the cause of a plain Exception that reaches
                    // onError, so subscribers must call getCause to see the original.
                    throw new Exception(response.getException());
                }

                return response.body();
            }

        };

    }

}

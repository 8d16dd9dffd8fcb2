package com.example.administrator.hlq.networkrequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Ends a request's stream when its owner is destroyed, so no answer reaches a closed screen.
 */
public class Live<T> implements ObservableTransformer<T, T>, LifecycleObserver {
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public static <T> Live<T> bindLifecycle(LifecycleOwner owner) {
        Live<T> live = new Live<>();
        owner.getLifecycle().addObserver(live);
        return live;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        destroyed.onNext(this);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(destroyed);
    }
}

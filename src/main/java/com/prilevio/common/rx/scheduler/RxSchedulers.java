/*
 * Returns a transformer for compose that subscribes upstream on Schedulers.io and delivers every
 * notification on the Android main thread, so subscribers may update views.
 */
package com.prilevio.common.rx.scheduler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io threads and hands its result to the main thread
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

/*
 * Supplies a reusable Transformer, applied with compose, that makes an Observable do its
 * subscription work on the io scheduler and deliver its items on the Android main thread.
 */
package cn.evrorex.jdauto.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线程切换: requests run on io, results arrive on the main thread.
 */
public class RxSchedulersHelper {

    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

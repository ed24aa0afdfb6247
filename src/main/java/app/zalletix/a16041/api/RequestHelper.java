/*
 * Observable.create gives a cold Observable, so every subscribe runs onSubscribe again, with
 * delivery going through context.getMainExecutor().
 */
package app.zalletix.a16041.api;

import android.content.Context;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RequestHelper {

    /** 在 io 线程请求, 在主线程回调 */
    public static <T> Observable<T> createObservable(Context context, Observable.OnSubscribe<T> onSubscribe) {
        return Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(context.getMainExecutor()));
    }
}

// Stand-in for the outside app framework.
package com.u1city.androidframe.rx;

import com.trello.rxlifecycle.components.a.a_2;

import rx.Observable;

public class RxTransformers {

    public static <T> Observable.Transformer<T, T> applyLifecycle(a_2 activity) {
        return observable -> observable.takeUntil(activity.destroyed());
    }
}

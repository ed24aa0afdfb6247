// Stand-in for the outside lifecycle library's activity base class.
package com.trello.rxlifecycle.components.a;

import android.app.Activity;

import rx.Observable;
import rx.subjects.PublishSubject;

public class a_2 extends Activity {

    private PublishSubject<Void> destroyed = PublishSubject.create();

    public Observable<Void> destroyed() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }
}

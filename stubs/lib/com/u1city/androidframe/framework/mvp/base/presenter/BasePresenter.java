// Stand-in for the outside app framework.
package com.u1city.androidframe.framework.mvp.base.presenter;

import android.content.Context;

import com.u1city.androidframe.framework.mvp.base.BaseView;

public abstract class BasePresenter<V extends BaseView> {

    protected Context context;
    private V view;
    private int pageIndex = 1;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public abstract void onDestroy();

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return 10;
    }

    public void increasePageIndex() {
        pageIndex++;
    }

    public void resetPageIndex() {
        pageIndex = 1;
    }
}

// Stand-in for the outside app framework.
package com.u1city.androidframe.framework.mvp.base;

public interface BaseView {
}

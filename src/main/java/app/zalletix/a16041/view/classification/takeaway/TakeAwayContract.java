/*
 * Declares the view callbacks the take-away presenter drives: one receives the parsed category
 * tree, one a page of goods with a reload flag, and one a bare error signal.
 */
package app.zalletix.a16041.view.classification.takeaway;

import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;

import com.u1city.androidframe.framework.mvp.base.BaseView;
import com.u1city.module.http.ApiResponse;

public interface TakeAwayContract {

    interface TakeAwayView extends BaseView {

        void showGoodsClass(GoodsClassBean goodsClassBean);

        void showGoodsList(boolean reload, ApiResponse response);

        void showError();
    }
}

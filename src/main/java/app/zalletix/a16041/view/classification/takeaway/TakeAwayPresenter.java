/*
 * Loads the take-away category tree and pages of goods for the view. Each load wraps an ApiService
 * callback in an RxJava Observable bound to the context's lifecycle. A request failure becomes
 * onError with a generic message string, so the status code is dropped. Product paging keeps its
 * state in the base presenter: reload resets the page index, the current index is copied into the
 * request, and the index moves forward only after a successful response, so the next call asks for
 * a failed page again.
 */
package app.zalletix.a16041.view.classification.takeaway;

import android.content.Context;
import android.util.Log;

import app.zalletix.a16041.R;
import app.zalletix.a16041.api.ApiService;
import app.zalletix.a16041.api.RequestHelper;
import app.zalletix.a16041.core.UserSession;
import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;
import app.zalletix.a16041.model.javabean.productList.TakeAwayConfigBean;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.mvp.base.presenter.BasePresenter;
import com.u1city.androidframe.rx.BaseSubscriber;
import com.u1city.androidframe.rx.RxTransformers;
import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.ApiCallback;
import com.u1city.module.http.ApiResponse;

import rx.Observable;
import rx.Subscriber;

/***
 * 外卖买菜
 */

public class TakeAwayPresenter extends BasePresenter<TakeAwayContract.TakeAwayView> {

    private static final String requestTag = "";

    TakeAwayPresenter(Context context) {
        super(context);
    }
    
    @Override
    public void onDestroy() {
        
    }

    /**
     * Parses the response result into a GoodsClassBean inside the callback and hands it to
     * showGoodsClass; the context must be of the lifecycle type it is cast to, or the cast throws.
     */
    void loadCategories() {
        RequestHelper.createObservable(context, new Observable.OnSubscribe<GoodsClassBean>() {
            @Override
            public void call(Subscriber<? super GoodsClassBean> subscriber) {
                ApiService.getInstance().getGoodsClassList(Integer.toString(UserSession.getCustomerId()), "0", new ApiCallback(TakeAwayPresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        GoodsClassBean bean = JsonParser.getInstance().fromJson(response.getResult(), GoodsClassBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(int statusCode) {
                        subscriber.onError(new Throwable(TakeAwayPresenter.this.context.getString(R.string.rx_error_default_tip)));
                    }
                });
            }
        })
                .compose(RxTransformers.<GoodsClassBean>applyLifecycle((com.trello.rxlifecycle.components.a.a_2) context))
                .subscribe(new BaseSubscriber<GoodsClassBean>(getView()) {
                    @Override
                    public void onSuccess(GoodsClassBean goodsClassBean) {
                        getView().showGoodsClass(goodsClassBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    void loadProducts(final boolean reload, int orderType,
                      int orderTypeIndex,
                      String firstId, String secondId, String thirdId) {
        // The reset has to come first, because the page index is read into the config a few lines
        // down.
        if (reload) {
            resetPageIndex();
        }

        // The config is filled before the Observable is built, so it holds the page index as of
        // this call.
        final TakeAwayConfigBean config = new TakeAwayConfigBean();
        config.setCustomerId(Integer.toString(UserSession.getCustomerId()));
        config.setOrderType(orderType);
        config.setOrderTypeIndex(orderTypeIndex);
        config.setJsonItemCategoryId(buildCategoryJson(firstId, secondId, thirdId));
        config.setPageIndex(getPageIndex());
        config.setPageSize(getPageSize());

        RequestHelper.createObservable(context, new Observable.OnSubscribe<ApiResponse>() {
            @Override
            public void call(Subscriber<? super ApiResponse> subscriber) {
                ApiService.getInstance().getTakeAwayGoodsList(config, new ApiCallback(TakeAwayPresenter.this.context) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The raw response goes on unparsed, and showGoodsList receives it
                        // together with the reload flag.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(int statusCode) {
                        subscriber.onError(new Throwable(TakeAwayPresenter.this.context.getString(R.string.rx_error_default_tip)));
                    }
                });
            }
        }).compose(RxTransformers.<ApiResponse>applyLifecycle((com.trello.rxlifecycle.components.a.a_2) context))
                .subscribe(new BaseSubscriber<ApiResponse>(getView()) {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        increasePageIndex();
                        getView().showGoodsList(reload, response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showError();
                    }
                });
    }

    /**
     * 构建分类id json
     */
    private String buildCategoryJson(String firstId, String secondId, String thirdId) {
        String json;
        // Puts the ids into one CategoryInfo object. An empty secondId sends "0" for the second id
        // and an empty third id. An empty thirdId alone sends an empty third id. The last branch,
        // which sends "0" for all three ids, is reached only when firstId is empty while both
        // other ids are set. For example, "12", "", "" gives FirstCategoryId "12",
        // SecondCategoryId "0" and ThirdCategoryId "".
        if (!StringUtils.isEmpty(firstId) && !StringUtils.isEmpty(secondId) && !StringUtils.isEmpty(thirdId)) {
            json = "{ \"CategoryInfo\": [{" + "\"FirstCategoryId\":" + "\"" + firstId + "\"" + "," +
                    "\"SecondCategoryId\":" + "\"" + secondId + "\"" + "," +
                    "\"ThirdCategoryId\":" + "\"" + thirdId + "\"}]}";
        } else if (StringUtils.isEmpty(secondId)) {
            json = "{ \"CategoryInfo\": [{" + "\"FirstCategoryId\":" + "\"" + firstId + "\"" + "," +
                    "\"SecondCategoryId\":" + "\"" + 0 + "\"" + "," +
                    "\"ThirdCategoryId\":" + "\"" + "\"" + "}" + "]" +
                    "}";
        } else if (StringUtils.isEmpty(thirdId)) {
            json = "{ \"CategoryInfo\": [{" + "\"FirstCategoryId\":" + "\"" + firstId + "\"" + "," +
                    "\"SecondCategoryId\":" + "\"" + secondId + "\"" + "," +
                    "\"ThirdCategoryId\":" + "\"" + "\"" + "}" + "]" +
                    "}";
        } else {
            json = "{ \"CategoryInfo\": [{" + "\"FirstCategoryId\":" + "\"" + 0 + "\"" + "," +
                    "\"SecondCategoryId\":" + "\"" + 0 + "\"" + "," +
                    "\"ThirdCategoryId\":" + "\"" + 0 + "\"" + "}" + "]" +
                    "}";
        }
        Log.d("TakeAwayPresenter", json);
        return json;
    }

}

/*
 * Takeaway screen with a category tree on the left, a row of labels, a title and a paged goods
 * list. onCreate wires the lists and asks the presenter for the tree. showGoodsClass builds the
 * left list and makes a default pick. Every pick, whether the default or an event-bus
 * CategoryEvent, updates first, second and third, may refill the labels and reloads goods.
 * showGoodsList replaces or appends rows, and scrolling to the end asks for more while fewer rows
 * than total are loaded.
 */
package app.zalletix.a16041.view.classification.takeaway;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import app.zalletix.a16041.R;
import app.zalletix.a16041.model.event.CategoryEvent;
import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;
import app.zalletix.a16041.model.javabean.productList.GoodsListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.trello.rxlifecycle.components.a.a_2;
import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/***
 * 外卖买菜
 */
public class TakeAwayActivity extends a_2 implements TakeAwayContract.TakeAwayView {

    /**
     * Package-private; TakeAwayActivityTest calls loadProducts on it directly.
     */
    TakeAwayPresenter presenter = new TakeAwayPresenter(this);
    private TakeAwayRightAdapter rightAdapter = new TakeAwayRightAdapter(R.layout.take_away_right_label_item_layout);
    private BaseQuickAdapter<GoodsListBean.Goods, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<>(R.layout.take_away_goods_item_layout) {
        @Override
        protected void convert(BaseViewHolder helper, GoodsListBean.Goods item) {
            // A row reads the name, two spaces, ¥ and the price string as received, for example
            // 白菜1号  ¥2.5.
            helper.setText(R.id.take_away_goods_tv, item.getGoodsName() + "  ¥" + item.getPrice());
        }
    };
    private RecyclerView goodsRv;

    private List<GoodsClassBean.FirstLevelList> firstLevelList;
    private GoodsClassBean.FirstLevelList first;
    private GoodsClassBean.SecondLevelList second;  // null: 全部
    private GoodsClassBean.ThirdLevelList third;
    /**
     * Total from the latest goods answer. It starts at 0, so the scroll listener cannot ask for a
     * page before the first answer, while first may still be null.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_away_activity_layout);
        this.<RecyclerView>findViewById(R.id.take_away_label_rv).setAdapter(rightAdapter);
        goodsRv = findViewById(R.id.take_away_goods_rv);
        goodsRv.setAdapter(goodsAdapter);
        goodsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到底部: 下一页
                if (!recyclerView.canScrollVertically(1) && goodsAdapter.getItemCount() < total) {
                    loadProducts(false);
                }
            }
        });

        presenter.attachView(this);
        EventBus.getDefault().register(this);
        presenter.loadCategories();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further CategoryEvents reaching this activity while the
        // presenter is torn down.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showGoodsClass(GoodsClassBean goodsClassBean) {
        firstLevelList = goodsClassBean.getFirstLevelList();
        // The adapter gets its own copy of the list, so rows it inserts on expand leave
        // firstLevelList untouched, and firstIndex still means a first-level index.
        TakeAwayLeftAdapter<MultiItemEntity> leftAdapter = new TakeAwayLeftAdapter<>(new ArrayList<MultiItemEntity>(firstLevelList));
        this.<RecyclerView>findViewById(R.id.take_away_left_rv).setAdapter(leftAdapter);
        leftAdapter.expandFirstItem();
        // With an empty tree no pick is made: first stays null and no goods are requested.
        if (!firstLevelList.isEmpty()) {
            // 默认选中第一个分类
            CategoryEvent event = new CategoryEvent();
            // firstIndex keeps its default 0. If that category has showThree set, its second level
            // 0 is picked and that level's third levels become the labels; otherwise second stays
            // null and its second levels are listed.
            event.setSecondIndex(firstLevelList.get(0).isShowThree() ? 0 : -1);
            event.setThirdIndex(-1);
            event.setFromLeft(true);
            onCategoryEvent(event);
        }
    }

    @Subscribe
    public void onCategoryEvent(CategoryEvent event) {
        // Only left-side events change first; label events index into the current first category.
        if (event.isFromLeft()) {
            first = firstLevelList.get(event.getFirstIndex());
        }
        // Third-level events keep second as it is; any other event sets it, with -1 clearing it.
        if (!event.isThirdLevel()) {
            second = event.getSecondIndex() == -1 ? null : first.getSecondLevelList().get(event.getSecondIndex());
        }
        // A thirdIndex other than -1 needs second to be non-null at this point.
        third = event.getThirdIndex() == -1 ? null : second.getThirdLevelList().get(event.getThirdIndex());
        // Only left-side events refill the labels: with no second pick they show first's second
        // levels, otherwise second's third levels. Label picks keep the labels shown.
        if (event.isFromLeft() && second == null) {
            rightAdapter.setSecondLevelData(first.getSecondLevelList());
        } else if (event.isFromLeft()) {
            rightAdapter.setThirdLevelData(second.getThirdLevelList());
        }
        // Read after any refill above, so the title follows the new labels.
        this.<TextView>findViewById(R.id.take_away_label_name_tv).setText(rightAdapter.getSelectedLabelName());
        // Every pick passes true, unlike the scroll listener's false.
        loadProducts(true);
    }

    private void loadProducts(boolean reload) {
        // An unset second or third level is sent as an empty string.
        presenter.loadProducts(reload, 0, 0, first.getFirstLevelId(), second == null ? "" : second.getSecondLevelId(),
                third == null ? "" : third.getThirdLevelId());
    }

    @Override
    public void showGoodsList(boolean reload, ApiResponse response) {
        GoodsListBean page = JsonParser.getInstance().fromJson(response.getResult(), GoodsListBean.class);
        // total is taken from every answer, reload or not, so the scroll limit follows the latest
        // page.
        total = page.getTotal();
        if (reload) {
            // A reload replaces the rows and jumps to the top. A later page is appended instead,
            // so 10 rows plus a page of 1 gives 11.
            goodsAdapter.setNewData(page.getGoodsList());
            goodsRv.scrollToPosition(0);
        } else {
            goodsAdapter.addData(page.getGoodsList());
        }
    }

    @Override
    public void showError() {
        // The rows and the selection are left as they were.
        Toast.makeText(this, R.string.rx_error_default_tip, Toast.LENGTH_SHORT).show();
    }
}

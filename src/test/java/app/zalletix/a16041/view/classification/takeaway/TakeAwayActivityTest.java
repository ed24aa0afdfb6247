/*
 * Drives TakeAwayActivity under Robolectric against a ShopBackEnd on port 18080, fed from
 * stubs/server/data.json, which is started before each test and stopped after it. Goods arrive
 * asynchronously, so checks that depend on them poll with waitUntil, which idles the main looper
 * between tries. Each step clicks a row by its adapter position and then compares the visible text
 * of the lists.
 */
package app.zalletix.a16041.view.classification.takeaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import app.zalletix.a16041.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import shop.ShopBackEnd;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayActivityTest {

    private static final int LEFT = R.id.take_away_left_rv;
    private static final int LABELS = R.id.take_away_label_rv;
    private static final int GOODS = R.id.take_away_goods_rv;
    private HttpServer backEnd;
    private ActivityController<TakeAwayActivity> controller;

    @Before
    public void open() throws Exception {
        backEnd = ShopBackEnd.start(18080, "stubs/server/data.json");
        controller = Robolectric.buildActivity(TakeAwayActivity.class).setup();
        // Every test starts from the default pick, with its first page of 10 goods loaded.
        waitUntil(() -> goodsCount() == 10);
    }

    @After
    public void close() {
        controller.destroy();
        backEnd.stop(0);
    }

    @Test
    public void opensWithTheTreeAndTheFirstCategorysLabelsAndGoods() {
        // The first category is expanded with its two second levels, followed by the other first
        // levels.
        assertEquals("蔬菜 叶菜 根茎 水果 饮料", text(LEFT));
        assertEquals("全部 白菜 菠菜", text(LABELS));
        assertTrue(text(GOODS).startsWith("白菜1号  ¥2.5"));
    }

    @Test
    public void leftPicksBelowAndAboveTheExpandedCategoryAndOfASecondLevel() throws Exception {
        // Row 3 is 水果, below the expanded 蔬菜. Picking it collapses 蔬菜 and expands 水果, as the next
        // left text shows.
        click(LEFT, 3);
        waitUntil(() -> text(GOODS).equals("香蕉  ¥5.6"));
        assertEquals("蔬菜 水果 苹果 香蕉 饮料", text(LEFT));
        assertEquals("全部 苹果 香蕉", text(LABELS));
        click(LEFT, 0);
        // Labels change within the click, before any goods answer, so they are checked without
        // waiting.
        assertEquals("全部 白菜 菠菜", text(LABELS));
        waitUntil(() -> goodsCount() == 10);
        // With 蔬菜 expanded again, row 2 is its second level 根茎, whose third levels become the
        // labels.
        click(LEFT, 2);
        waitUntil(() -> text(GOODS).equals("土豆  ¥2.8"));
        assertEquals("全部 土豆", text(LABELS));
    }

    @Test
    public void labelPickNarrowsTheGoodsAndAllWidensThem() throws Exception {
        // Label row 2 is 菠菜, after 全部 and 白菜.
        click(LABELS, 2);
        waitUntil(() -> text(GOODS).equals("菠菜  ¥4.5"));
        assertEquals("菠菜", text(R.id.take_away_label_name_tv));
        // Row 0, 全部, widens back to the whole category's first page of 10.
        click(LABELS, 0);
        waitUntil(() -> goodsCount() == 10);
        click(LEFT, 3);
        waitUntil(() -> goodsCount() == 1);
        click(LABELS, 1);
        // The 苹果 label has no goods, so no rows are left.
        waitUntil(() -> goodsCount() == 0);
        controller.get().presenter.loadProducts(false, 0, 0, "", "11", "112");  // no first id: all, page 2
        // With reload false the answer is appended to zero rows, so all three rows come from it.
        waitUntil(() -> goodsCount() == 3);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnceTheBackEndAnswersAndAReloadStartsAgain() throws Exception {
        // With the back end down, the end-of-list load fails and showError's toast appears.
        backEnd.stop(0);
        scrollGoodsToEnd();
        waitUntil(() -> ShadowToast.showedToast("网络不给力, 请稍后重试"));
        backEnd = ShopBackEnd.start(18080, "stubs/server/data.json");
        scrollGoodsToEnd();
        // Reaching 11 shows the next page was appended after the first ten rather than replacing
        // them.
        waitUntil(() -> goodsCount() == 11);
        click(LABELS, 0);
        // Picking 全部 again reloads: the rows become the first page, starting from 白菜1号.
        waitUntil(() -> goodsCount() == 10 && text(GOODS).startsWith("白菜1号"));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 tries, each idling the main looper and sleeping 10 ms, which gives a condition
        // about three seconds of sleep before the final assert fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 20 ms of the Robolectric clock.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private void click(int listId, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be a visible row.
        list(listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void scrollGoodsToEnd() {
        list(GOODS).scrollToPosition(0);
        idle();
        // Row 9 is the tenth and last row of a first page.
        list(GOODS).scrollToPosition(9);
    }

    private RecyclerView list(int id) {
        return controller.get().findViewById(id);
    }

    private int goodsCount() {
        return list(GOODS).getAdapter().getItemCount();
    }

    private String text(int id) {
        // ShadowView.innerText joins the text of the view's descendants with spaces, which gives
        // strings such as 全部 白菜 菠菜.
        return ShadowView.innerText(controller.get().findViewById(id));
    }
}

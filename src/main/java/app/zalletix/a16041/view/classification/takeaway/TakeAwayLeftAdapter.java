/*
 * Runs the left category column as an expandable list in which type-3 rows are first-level
 * categories that open to show their second-level rows. A first-level tap collapses the previously
 * opened group, toggles the tapped one and posts a CategoryEvent on EventBus. A second-level tap
 * posts the parent position and the child's index. Two shared fields hold the selection: the
 * first-level row's position and the child's offset under it. Every bind reads them to style rows,
 * and every click rewrites them and asks rows to rebind.
 */
package app.zalletix.a16041.view.classification.takeaway;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a16041.R;
import app.zalletix.a16041.model.event.CategoryEvent;
import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.u1city.androidframe.common.collection.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TakeAwayLeftAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Adapter position of the selected first-level row, 0 at start; it must point at a
     * FirstLevelList, because selectFirstLevel and adjustForExpanded cast the item found there.
     */
    private int firstLevelPosition;                 //一级分类item position
    /**
     * Child index within the open group; the highlighted second-level row sits at
     * firstLevelPosition + secondLevelOffset + 1.
     */
    private int secondLevelOffset;                  //二级分类item position offset

    /**
     * Types 0, 1 and 2 share one layout, and bindItem casts every row that is not type 3 to
     * SecondLevelList.
     */
    TakeAwayLeftAdapter(List<T> data) {
        super(data);
        // 3: 一级分类, 其余: 二级分类
        addItemType(3, R.layout.take_away_left_1st_level_item_layout);
        addItemType(1, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(2, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(0, R.layout.take_away_left_2nd_level_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, final T item) {
        if (item.getItemType() == 3) {//一级分类
            final GoodsClassBean.FirstLevelList firstLevelList = (GoodsClassBean.FirstLevelList) item;
            holder.setText(R.id.take_away_left_1st_level_title_tv, firstLevelList.getFirstLevelName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset so that the first child of the group opened next becomes the
                    // highlighted row.
                    secondLevelOffset = 0;
                    selectFirstLevel(holder, firstLevelList);
                    // The last argument is -1 or 0, so once postCategoryEvent subtracts firstIndex
                    // + 1 and clamps at zero, an isShowThree group sends second index 0 and any
                    // other group sends -1.
                    postCategoryEvent(firstLevelList.isShowThree(),
                            adjustForExpanded(holder.getAdapterPosition(), firstLevelList.isExpanded()), firstLevelList.isExpanded() && !CollectionUtils.isEmpty(firstLevelList.getSecondLevelList()) ? -1 : 0);
                }
            });

            boolean secondLevelEmpty = CollectionUtils.isEmpty(firstLevelList.getSecondLevelList());
            RelativeLayout rootRl = holder.getView(R.id.take_away_right_first_level_rl);
            TextView titleTv = holder.getView(R.id.take_away_left_1st_level_title_tv);
            // A selected row gets a white background and a bold title; the mark and main color
            // appear only when it has no children, since otherwise a child row carries the
            // highlight.
            if (firstLevelPosition == holder.getAdapterPosition()) {
                rootRl.setBackgroundColor(Color.WHITE);
                holder.getView(R.id.take_away_left_1st_mark_view).setVisibility(secondLevelEmpty ? View.VISIBLE : View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(mContext, secondLevelEmpty ? R.color.main_color : R.color.dark_text_color));
                titleTv.getPaint().setFakeBoldText(true);
            } else {
                rootRl.setBackgroundColor(mContext.getResources().getColor(R.color.background_color));
                holder.getView(R.id.take_away_left_1st_mark_view).setVisibility(View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                titleTv.getPaint().setFakeBoldText(false);
            }
        } else {//二级分类
            final GoodsClassBean.SecondLevelList secondLevelList = (GoodsClassBean.SecondLevelList) item;
            holder.setText(R.id.take_away_left_2nd_level_title_tv, secondLevelList.getSecondLevelName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With false the parent position passes through unchanged, so a parent at 2
                    // and a tapped row at 5 give second index 5 - (2 + 1) = 2.
                    postCategoryEvent(true, adjustForExpanded(getParentPosition(item), false), holder.getAdapterPosition());

                    // 清除原选中状态
                    notifyItemChanged(firstLevelPosition + secondLevelOffset + 1);

                    // 选中当前
                    notifyItemChanged(holder.getAdapterPosition());
                    secondLevelOffset = holder.getAdapterPosition() - adjustForExpanded(getParentPosition(item), true) - 1;
                }
            });
            TextView titleTv = holder.getView(R.id.take_away_left_2nd_level_title_tv);
            if (firstLevelPosition + secondLevelOffset + 1 == holder.getAdapterPosition()) {
                holder.getView(R.id.take_away_left_2nd_mark_view).setVisibility(View.VISIBLE);
                titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                titleTv.getPaint().setFakeBoldText(true);
            } else {
                holder.getView(R.id.take_away_left_2nd_mark_view).setVisibility(View.GONE);
                titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                titleTv.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * 选择一级分类
     */
    private void selectFirstLevel(BaseViewHolder holder, GoodsClassBean.FirstLevelList firstLevelList) {
        int adjustedPosition = holder.getAdapterPosition();

        // 选中值上一次范围[firstLevelPosition, secondLevelOffset]
        if (firstLevelPosition >= 0 && firstLevelPosition != adjustedPosition) {
            GoodsClassBean.FirstLevelList preList = (GoodsClassBean.FirstLevelList) getData().get(firstLevelPosition);
            // 一级选项避免出现没有二级选项的情况
            if (!CollectionUtils.isEmpty(preList.getSubItems()) && adjustedPosition > firstLevelPosition && preList.isExpanded()) {
                adjustedPosition -= preList.getSubItems().size(); // 调整
            }

            // Collapse only after adjusting, because the adjustment reads the previous group's
            // expanded state.
            if (preList.isExpanded()) {
                collapse(firstLevelPosition);
            }

            //避免一级选项顺序调整导致无法记录正确的position
            if (adjustedPosition < 0) {
                adjustedPosition = 0;
            }
        }

        // 清除原选中状态
        notifyItemChanged(firstLevelPosition);

        firstLevelPosition = adjustedPosition;

        // Toggles the tapped group; a row without children only changes its highlight.
        if (!CollectionUtils.isEmpty(firstLevelList.getSubItems())) {
            if (firstLevelList.isExpanded()) {
                collapse(firstLevelPosition);
            } else {
                expand(firstLevelPosition);
            }
        }

        // 选中当前
        notifyItemChanged(firstLevelPosition);
    }

    /**
     * A second index is sent only when followRight is set, computed as selectedPosition -
     * (firstIndex + 1) and clamped at 0; the third index is always -1.
     */
    private void postCategoryEvent(boolean followRight, int firstIndex, int selectedPosition) {
        CategoryEvent event = new CategoryEvent();

        event.setFirstIndex(firstIndex);
        if (followRight) {
            selectedPosition -= firstIndex + 1;
            if (selectedPosition < 0) {
                selectedPosition = 0;
            }
            event.setSecondIndex(selectedPosition);
        } else {
            event.setSecondIndex(-1);
        }
        event.setThirdIndex(-1);
        event.setFromLeft(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Subtracts the selected group's child count only when isExpand is set and the row lies below
     * that group: with the group at 1 holding 3 children, 6 becomes 3.
     */
    private int adjustForExpanded(int position, boolean isExpand) {
        if (position > firstLevelPosition && isExpand) {
            GoodsClassBean.FirstLevelList firstLevelList = (GoodsClassBean.FirstLevelList) getData().get(firstLevelPosition);
            return position - firstLevelList.getSecondLevelList().size();
        }
        return position;
    }

    /**
     * Opens row 0 to match the initial firstLevelPosition, and does nothing on empty data.
     */
    void expandFirstItem() {
        if (!CollectionUtils.isEmpty(getData())) {
            expand(0);
        }
    }
}

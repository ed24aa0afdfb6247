/*
 * Shows the label strip for one category level, either second-level or third-level entries, with a
 * show-all placeholder at position 0 ahead of each list. Loading a list resets the selection to
 * that placeholder. A tap moves the highlight and posts a CategoryEvent on EventBus whose index is
 * the tapped position minus one, so the placeholder maps to -1. The stored selection also lets
 * callers read the current label's name.
 */
package app.zalletix.a16041.view.classification.takeaway;

import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a16041.R;
import app.zalletix.a16041.model.event.CategoryEvent;
import app.zalletix.a16041.model.javabean.productList.GoodsClassBean;
import app.zalletix.a16041.util.TextStyler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.u1city.androidframe.common.collection.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayRightAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Adapter position of the highlighted label; bind compares each row with it, and
     * setSelectedPosition rebinds the old row and the new one.
     */
    private int selectedPosition;

    private List<MultiItemEntity> labelList = new ArrayList<>();

    TakeAwayRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    /**
     * Every item that is not a ThirdLevelList is cast to SecondLevelList, placeholder entries
     * included.
     */
    protected void bindItem(final BaseViewHolder holder, final MultiItemEntity item) {
        final boolean isThirdLabel = item instanceof GoodsClassBean.ThirdLevelList;

        TextView labelTv = holder.getView(R.id.take_away_3rd_level_label_tv);
        if (isThirdLabel) {
            labelTv.setText(((GoodsClassBean.ThirdLevelList) item).getThirdLevelName());
        } else
            labelTv.setText(((GoodsClassBean.SecondLevelList) item).getSecondLevelName());

        // Captured at bind time and reused by the click listener, so a tap reports the position
        // this row had when it was last bound.
        final int position = holder.getAdapterPosition();
        if (selectedPosition == position) {
            TextStyler.getInstance().applySelectedStyle(labelTv);
            labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            TextStyler.getInstance().applyNormalStyle(labelTv);
            labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setSelectedPosition(position);
                postLabelEvent(position, isThirdLabel);
            }
        });
    }

    private void setSelectedPosition(@IntRange(from = 0) int adapterPosition) {
        if (selectedPosition != adapterPosition) {
            notifyItemChanged(selectedPosition); // 取消原选中状态
            selectedPosition = adapterPosition;// 选中当前状态
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 装入data
     */
    void setThirdLevelData(List<GoodsClassBean.ThirdLevelList> thirdLevelList) {
        selectedPosition = TakeAwayLevelType.top;

        labelList.clear();
        labelList.add(new ShowAll3rdLevelLabelCase());
        labelList.addAll(thirdLevelList);

        // An empty input list clears the adapter instead of showing a lone placeholder, though
        // labelList still holds the placeholder.
        if (!CollectionUtils.isEmpty(thirdLevelList)) {
            setNewData(labelList);
        } else {
            setNewData(new ArrayList<MultiItemEntity>());
        }
    }

    /**
     * 装入data
     */
    void setSecondLevelData(List<GoodsClassBean.SecondLevelList> secondLevelList) {
        selectedPosition = TakeAwayLevelType.top;

        labelList.clear();
        labelList.add(new ShowAll2ndLevelLabelCase());
        labelList.addAll(secondLevelList);

        if (!CollectionUtils.isEmpty(secondLevelList)) {
            setNewData(labelList);
        } else {
            setNewData(new ArrayList<MultiItemEntity>());
        }
    }

    /**
     * 事件
     */
    private void postLabelEvent(int position, boolean isThirdLabel) {
        CategoryEvent event = new CategoryEvent();

        if (isThirdLabel) {
            // Position 0 is the placeholder, so a tap at position 3 sends index 2 and a tap on
            // show-all sends -1; a second-level tap also sends third index -1.
            event.setThirdIndex(position - 1);
        } else {
            event.setSecondIndex(position - 1);
            event.setThirdIndex(-1);
        }

        event.setThirdLevel(isThirdLabel);
        event.setFromLeft(false);
        EventBus.getDefault().post(event);
    }

    /**
     * 当前选中标签的名称
     */
    String getSelectedLabelName() {
        // Reads labelList rather than the adapter's data, so after an empty load position 0 still
        // resolves; an entry of neither level type gives an empty name.
        if (labelList.get(selectedPosition) instanceof GoodsClassBean.ThirdLevelList) {
            return ((GoodsClassBean.ThirdLevelList) labelList.get(selectedPosition)).getThirdLevelName();
        } else if (labelList.get(selectedPosition) instanceof GoodsClassBean.SecondLevelList) {
            return ((GoodsClassBean.SecondLevelList) labelList.get(selectedPosition)).getSecondLevelName();
        }
        return "";
    }
}

/*
 * Three-level category tree: first levels hold second levels, which hold third levels. Every level
 * is a MultiItemEntity, so one multi-type adapter can list mixed rows. FirstLevelList is also an
 * IExpandable whose sub-items are its second levels, which lets the left list open a category in
 * place. Child lists start empty, so an entry built without them has no children rather than null.
 */
package app.zalletix.a16041.model.javabean.productList;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassBean {

    /**
     * Order matters: TakeAwayActivity picks first levels by their index in this list.
     */
    private List<FirstLevelList> firstLevelList = new ArrayList<>();

    public List<FirstLevelList> getFirstLevelList() {
        return firstLevelList;
    }

    public static class FirstLevelList implements MultiItemEntity, IExpandable<SecondLevelList> {

        private String firstLevelId;
        private String firstLevelName;
        /**
         * When set, TakeAwayActivity's default pick takes this category's second level 0 and lists
         * its third levels as labels.
         */
        private boolean showThree;
        private List<SecondLevelList> secondLevelList = new ArrayList<>();
        private boolean expanded;

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public String getFirstLevelName() {
            return firstLevelName;
        }

        public boolean isShowThree() {
            return showThree;
        }

        public List<SecondLevelList> getSecondLevelList() {
            return secondLevelList;
        }

        @Override
        public int getItemType() {
            // Returned as the row's view type by BaseMultiItemQuickAdapter. Each level gives a
            // different value, so each can have its own layout.
            return 3;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public List<SecondLevelList> getSubItems() {
            // Same list object as getSecondLevelList. Expanding inserts these items after this row
            // and collapsing removes as many rows as the list holds, so its size must not change
            // while expanded.
            return secondLevelList;
        }
    }

    public static class SecondLevelList implements MultiItemEntity {

        private String secondLevelId;
        private String secondLevelName;
        private List<ThirdLevelList> thirdLevelList = new ArrayList<>();

        public String getSecondLevelId() {
            return secondLevelId;
        }

        public String getSecondLevelName() {
            return secondLevelName;
        }

        public List<ThirdLevelList> getThirdLevelList() {
            return thirdLevelList;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public static class ThirdLevelList implements MultiItemEntity {

        private String thirdLevelId;
        private String thirdLevelName;

        public String getThirdLevelId() {
            return thirdLevelId;
        }

        public String getThirdLevelName() {
            return thirdLevelName;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}

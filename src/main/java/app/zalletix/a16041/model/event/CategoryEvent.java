/*
 * Selection read by TakeAwayActivity.onCategoryEvent. A second or third index of -1 means no pick
 * at that level.
 */
package app.zalletix.a16041.model.event;

public class CategoryEvent {

    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    /**
     * Only when true is firstIndex read and the labels refilled.
     */
    private boolean fromLeft;
    /**
     * When true, the current second pick is kept and only the third index applies.
     */
    private boolean thirdLevel;

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public int getThirdIndex() {
        return thirdIndex;
    }

    public void setThirdIndex(int thirdIndex) {
        this.thirdIndex = thirdIndex;
    }

    public boolean isFromLeft() {
        return fromLeft;
    }

    public void setFromLeft(boolean fromLeft) {
        this.fromLeft = fromLeft;
    }

    public boolean isThirdLevel() {
        return thirdLevel;
    }

    public void setThirdLevel(boolean thirdLevel) {
        this.thirdLevel = thirdLevel;
    }
}

/*
 * Pairs any data item with a selection flag that starts false; mData is public and can be replaced
 * directly.
 */
package club.dratenia.mgvoice.core.model;

/**
 *  选中状态的通用bean
 */
public class SelectedBean<D>{

    private boolean isSelected;
    public D mData;

    public SelectedBean(D data ) {
        mData = data;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

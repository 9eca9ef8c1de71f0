package club.dratenia.lib_ui.widget.recyclerview.adapter.multitype;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a multi-type list: the row's data and the view type the adapter binds it with.
 */
public class AbsMultiEntity<T> implements MultiItemEntity {

    private final T itemData;
    private final int itemType;

    public AbsMultiEntity(T itemData, int itemType) {
        this.itemData = itemData;
        this.itemType = itemType;
    }

    public T getItemData() {
        return itemData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

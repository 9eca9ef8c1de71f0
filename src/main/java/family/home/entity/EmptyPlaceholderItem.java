/*
 * Multi-type list entry that carries no data and reports view type 5.
 */
package family.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class EmptyPlaceholderItem implements MultiItemEntity {
    @Override
    public final int getItemType() {
        return 5;
    }
}

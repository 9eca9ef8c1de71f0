/*
 * Adapter entry that always reports item type 1 to a multi-item adapter.
 */
package app.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SingleItemEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}

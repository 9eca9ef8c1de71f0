/*
 * List entry for a multi-type adapter, always of item type 0.
 */
package app.imagepicker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class PlaceholderItem implements MultiItemEntity {
    
    @Override
    public final int getItemType() {
        return 0;
    }
}

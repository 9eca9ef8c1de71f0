/*
 * List entry for a multi-type adapter, always of item type 1.
 */
package app.imagepicker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ImageItem implements MultiItemEntity {
    
    @Override
    public final int getItemType() {
        return 1;
    }
}

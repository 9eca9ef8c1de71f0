/*
 * Maps each list item to a layout resource id used as its view type: gift packs and guide videos
 * each get their own layout.
 */
package club.dratenia.mgvoice.m_room.gfitpack;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.nordanix.GuideVideo;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class GiftPackItemTypeDelegate extends MultiTypeDelegate<Object> {
    @Override
    public final int getItemType(Object obj) {
        if (obj instanceof LimitedTimeGiftPack) {
            return R.layout.room_layout_gift_pack_container;
        }
        if (obj instanceof GuideVideo) {
            return R.layout.room_layout_tutorial;
        }
        // Any other object, including null, falls back to the empty horizontal item, since
        // instanceof is false for null.
        return R.layout.item_empty_horizontal;
    }
}

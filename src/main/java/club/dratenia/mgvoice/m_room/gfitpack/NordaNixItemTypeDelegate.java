package club.dratenia.mgvoice.m_room.gfitpack;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.nordanix.GuideVideo;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class NordaNixItemTypeDelegate extends MultiTypeDelegate<Object> {
    @Override
    public final int getItemType(Object obj) {
        if (obj instanceof LimitedTimeNordaNix) {
            return R.layout.room_layout_gift_pack_container;
        }
        if (obj instanceof GuideVideo) {
            return R.layout.room_layout_tutorial;
        }
        return R.layout.item_empty_horizontal;
    }
}

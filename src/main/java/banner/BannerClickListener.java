/*
 * Routes a banner item tap to the adapter's openBannerLink, giving it the adapter that was
 * captured when the listener was built.
 */
package banner;

import android.view.View;

import club.dratenia.mgvoice.core.model.BannerItemInterface;
import club.dratenia.mgvoice.m_room.roomlist.adapter.BaseListRoomAdapter;

public final class BannerClickListener implements ui.banner.BannerClickListener {

    public final BaseListRoomAdapter adapter;

    public BannerClickListener(BaseListRoomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick2(View view, BannerItemInterface bannerItem, int pos) {
        // Both the tapped view and the position are ignored, so only the banner item decides where
        // the link goes.
        BaseListRoomAdapter.openBannerLink(adapter, bannerItem);
    }

}

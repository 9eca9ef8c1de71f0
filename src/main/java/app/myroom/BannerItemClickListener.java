/*
 * Looks up the clicked banner item by its adapter position. When the item is an ActivityRoll, it
 * is handed to the listener currently set on the banner. Other item types, or a banner with no
 * listener, make the click do nothing.
 */
package app.myroom;

import android.view.View;

import club.dratenia.mgvoice.core.model.ActivityRoll;
import club.dratenia.mgvoice.m_room.tab.TabRoomActivityBanner;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Forwards clicks on banner items to the banner's listener.
public final class BannerItemClickListener
        implements BaseQuickAdapter.OnItemClickListener {

    public final TabRoomActivityBanner banner;

    public BannerItemClickListener(TabRoomActivityBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View _v, int position) {
        Object item = adapter.getData().get(position);
        if (item instanceof ActivityRoll) {
            // The listener is read at click time rather than at construction, so a listener set
            // later is still used.
            TabRoomActivityBanner.OnBannerItemClickListener listener = banner.listener;
            if (listener != null) {
                listener.onItemClick((ActivityRoll) item);
            }
        }
    }
}

/*
 * Holds the adapter, holder and position captured when an item view is bound. On click, it calls
 * the adapter's item click listener with the holder's item view and that captured position. When
 * no listener is set, the click is ignored.
 */
package app.myroom;

import android.view.View;

import club.dratenia.mgvoice.m_room.tab.TabRoomActivityBannerAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

// Passes a click on a banner item view to the adapter with its position.
public final class BannerViewClickListener implements View.OnClickListener {

    public final TabRoomActivityBannerAdapter adapter;

    public final BaseViewHolder holder;

    public final int position;

    public BannerViewClickListener(TabRoomActivityBannerAdapter adapter, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View _v) {
        int position = this.position;
        // The holder's whole item view is passed on, not the view that received the click.
        View _view = this.holder.itemView;
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, _view, position);
        }
    }
}

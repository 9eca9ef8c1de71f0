/*
 * Click listener bound to one adapter row. It forwards the click to the adapter's item click
 * listener with the holder's item view and the position captured when the listener was built.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.BaseBannerAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public final class BaseBannerItemClickListener implements View.OnClickListener {
    public final BaseBannerAdapter adapter;
    public final BaseViewHolder holder;
    /**
     * Fixed at construction; if rows move afterwards, clicks still report this value.
     */
    public final int position;

    public BaseBannerItemClickListener(BaseBannerAdapter adapter, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int itemPosition = this.position;
        View itemView = this.holder.itemView;
        // Does nothing when the adapter has no item click listener.
        if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().onItemClick(this.adapter, itemView, itemPosition);
    }
}

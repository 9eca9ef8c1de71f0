/*
 * Forwards a click on a recharge banner item to whatever item listener is set on the adapter. It
 * passes the holder's item view and the position that was captured at bind time.
 */
package recharge;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.recharge.RechargeBannerAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public final class BannerItemClickListener implements View.OnClickListener {

    public final int position;
    public final BaseViewHolder holder;
    public final RechargeBannerAdapter adapter;

    public BannerItemClickListener(RechargeBannerAdapter adapter, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        // The position is fixed when the listener is built, so the listener must be rebuilt
        // whenever the item moves.
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        View itemView = this.holder.itemView;
        // If no listener is set, the click does nothing. The clicked view is ignored in favour of
        // holder.itemView.
        if (this.adapter.getOnItemClickListener() != null) this.adapter.getOnItemClickListener().onItemClick(this.adapter, itemView, position);
    }

}

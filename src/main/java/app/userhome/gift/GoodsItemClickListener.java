/*
 * Toggles the selected position in the goods adapter on click and reports the result to the
 * adapter's goods click listener.
 */
package app.userhome.gift;

import android.view.View;

import club.dratenia.mgvoice.core.model.WelcomeGoodsItem;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGIftGoodsAdapter;

public final class GoodsItemClickListener implements View.OnClickListener {
    public final GiveWelcomeGIftGoodsAdapter adapter;
    public final Integer position;
    public final WelcomeGoodsItem item;

    public GoodsItemClickListener(GiveWelcomeGIftGoodsAdapter adapter,
                           Integer position,
                           WelcomeGoodsItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A null position sets -1. Clicking the already selected position clears the selection to
        // -1. Any other position becomes selected. For example, with 2 selected, a click on 2
        // gives -1 and a click on 4 gives 4.
        if (position == null || adapter.getSelectedId() != position) {
            adapter.setSelectedId(position != null ? position : -1);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setSelectedId(-1);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
        // Decides on the adapter's stored id after the update. The listener receives the item when
        // something is selected and null when the selection was cleared.
        if (adapter.getSelectedId() != -1) {
            // The listener is optional; without one the click only changes the selection.
            if (null != adapter.getGoodsClickListener()) {
                adapter.getGoodsClickListener().invoke(item);
            }
        } else {
            if (null != adapter.getGoodsClickListener()) {
                adapter.getGoodsClickListener().invoke(null);
            }
        }
    }

}

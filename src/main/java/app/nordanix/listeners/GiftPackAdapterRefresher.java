/*
 * Refreshes the gift pack dialog's list by telling its adapter the whole data set changed, then
 * returns Unit.
 */
package app.nordanix.listeners;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class GiftPackAdapterRefresher implements Function0<Unit> {
    public final GiftPackDialog dialog;

    public GiftPackAdapterRefresher(GiftPackDialog giftPackDialog) {
        this.dialog = giftPackDialog;
    }

    @Override
    public final Unit invoke() {
        RecyclerView.Adapter adapter = this.dialog.adapter;
        // The adapter is read at call time; before it is set the call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}

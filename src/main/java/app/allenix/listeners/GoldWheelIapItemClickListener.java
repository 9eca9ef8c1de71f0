/*
 * Bridges the buy-tickets list to the ticket dialog: each child tap in a row becomes one call to
 * the dialog's static buy handler.
 */
package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelIapAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseQuickAdapter.OnItemChildClickListener for the IAP (buy tickets) list.
 * Forwards the click to GoldWheelTicketDialog.onIapBuyClick(iapAdapter, ticketDialog, view, pos).
 */
public final class GoldWheelIapItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final GoldWheelIapAdapter iapAdapter;
    public final GoldWheelTicketDialog ticketDialog;

    public GoldWheelIapItemClickListener(GoldWheelIapAdapter iapAdapter, GoldWheelTicketDialog ticketDialog) {
        this.iapAdapter = iapAdapter;
        this.ticketDialog = ticketDialog;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // The stored iapAdapter is passed rather than the adapter argument, together with the
        // tapped child view and its row position.
        GoldWheelTicketDialog.onIapBuyClick(iapAdapter, ticketDialog, view, pos);
    }
}

package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.AlleNixTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.AlleNixIapAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseQuickAdapter.OnItemChildClickListener for the IAP (buy tickets) list.
 * Forwards the click to AlleNixTicketDialog.onIapBuyClick(iapAdapter, ticketDialog, view, pos).
 */
public final class AlleNixIapItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final AlleNixIapAdapter iapAdapter;
    public final AlleNixTicketDialog ticketDialog;

    public AlleNixIapItemClickListener(AlleNixIapAdapter iapAdapter, AlleNixTicketDialog ticketDialog) {
        this.iapAdapter = iapAdapter;
        this.ticketDialog = ticketDialog;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Every child click in the list is passed on without checking the view id, together with
        // the captured iapAdapter rather than the adapter the callback receives.
        AlleNixTicketDialog.onIapBuyClick(iapAdapter, ticketDialog, view, pos);
    }
}

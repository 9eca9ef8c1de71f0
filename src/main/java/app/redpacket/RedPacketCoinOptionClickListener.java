/*
 * Item-click listener for the coin option list. It stores the tapped position as the adapter's
 * selected position and redraws the whole list, so both the old and the new selection refresh.
 */
package app.redpacket;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketCoinOptionAdapter;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RedPacketCoinOptionClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RoomRedPacketDialog dialog;

    public RedPacketCoinOptionClickListener(final RoomRedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        final RoomRedPacketDialog dialog = this.dialog;
        final RoomRedPacketCoinOptionAdapter coinAdapter = dialog.coinAdapter;
        if (coinAdapter != null) {
            coinAdapter.selectedPosition = n;
        }
        if (coinAdapter != null) {
            coinAdapter.notifyDataSetChanged();
        }
        // Runs even when the adapter is null, so the preview is refreshed without any selection
        // change.
        dialog.updatePreview();
    }
}

/*
 * ViewPager2 page callback that copies each newly selected page index into the list dialog's
 * currentIndex, so the dialog can read which page is showing.
 */
package app.redpacket;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;

public final class RedPacketPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RoomRedPacketListDialog dialog;

    public RedPacketPageChangeListener(final RoomRedPacketListDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onPageSelected(final int n) {
        super.onPageSelected(n);
        dialog.currentIndex = n;
    }
}

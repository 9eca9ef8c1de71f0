/*
 * Ends the free gift claim on click by calling the dialog's finishClaim, the same call the tap
 * listener makes after the 25th accepted tap.
 */
package app.gift.countdown;

import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimDialog;

public final class RoomFreeGiftClaimClickListener implements android.view.View.OnClickListener {

    public final RoomFreeGiftClaimDialog dialog;

    public RoomFreeGiftClaimClickListener(RoomFreeGiftClaimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        dialog.finishClaim();
    }
}

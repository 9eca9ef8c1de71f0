/*
 * Opens the free gift claim record dialog from the entrance tip dialog and shows it on the hosting
 * activity under the tag "roomFreeGiftClaimRecordDialog". A click while the dialog is detached
 * does nothing, because getActivity then returns null.
 */
package app.gift.countdown;

import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceTipDialogFragment;

public final class OpenClaimRecordClickListener implements android.view.View.OnClickListener {

    public final RoomFreeGiftEntranceTipDialogFragment dialog;

    public OpenClaimRecordClickListener(RoomFreeGiftEntranceTipDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        androidx.fragment.app.FragmentActivity activity = dialog.getActivity();
        if (activity == null) return;
        new club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimRecordDialog()
                .show(activity, "roomFreeGiftClaimRecordDialog");
    }
}

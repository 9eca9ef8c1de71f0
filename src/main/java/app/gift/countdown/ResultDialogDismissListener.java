/*
 * Closes the free gift result dialog, then runs its presenter callback if one is set. The
 * dismissal allows state loss, so it still goes through after the activity's state is saved. The
 * callback runs after the dismiss is requested.
 */
package app.gift.countdown;

import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftResultDialog;

public final class ResultDialogDismissListener implements android.view.View.OnClickListener {

    public final RoomFreeGiftResultDialog dialog;

    public ResultDialogDismissListener(RoomFreeGiftResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        RoomFreeGiftResultDialog dialogRef = dialog;
        dialogRef.dismissAllowingStateLoss();
        CallbackWrapper wrapper = dialogRef.presenter;
        if (wrapper != null) {
            wrapper.invoke();
        }
    }
}

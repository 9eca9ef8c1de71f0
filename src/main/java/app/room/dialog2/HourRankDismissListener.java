package app.room.dialog2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment;

/**
 * Dismisses the hour rank dialog when the close button is clicked.
 */
public final class HourRankDismissListener implements View.OnClickListener {
    public final HourRankDialogFragment dialog;

    public HourRankDismissListener(HourRankDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * Close button handler; dismissal is left entirely to the fragment.
     */
    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}

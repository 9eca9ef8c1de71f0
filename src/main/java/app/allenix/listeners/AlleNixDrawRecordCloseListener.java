package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.AlleNixDrawRecordDialog;

/** Close-button click for the draw-record dialog: dismissAllowingStateLoss(). */
public final class AlleNixDrawRecordCloseListener implements View.OnClickListener {

    public final AlleNixDrawRecordDialog dialog;

    public AlleNixDrawRecordCloseListener(AlleNixDrawRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses while tolerating saved state, so a tap after onSaveInstanceState does not
        // throw.
        dialog.dismissAllowingStateLoss();
    }
}

/*
 * Keeps the dialog passed in at construction; allowing state loss lets the tap close it even after
 * the host has saved its state.
 */
package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDrawRecordDialog;

/** Close-button click for the draw-record dialog: dismissAllowingStateLoss(). */
public final class GoldWheelDrawRecordCloseListener implements View.OnClickListener {

    public final GoldWheelDrawRecordDialog dialog;

    public GoldWheelDrawRecordCloseListener(GoldWheelDrawRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}

package app.allenix.listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelResultDialog;

import app.room.api.DispatchingCallback;

/**
 * Confirm click for the result reward panel: marks the operate panel shown,
 * reports the index to the dialog's callback, then dismisses.
 */
public final class GoldWheelResultConfirmListener implements View.OnClickListener {

    public final GoldWheelResultDialog dialog;
    public final int index;

    public GoldWheelResultConfirmListener(GoldWheelResultDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Set first, so the flag is already true when the callback runs and when the dialog is
        // dismissed.
        dialog.operateShown = true;
        DispatchingCallback dispatchingCallback = dialog.onConfirm;
        // onConfirm may be null; then only the flag and the dismiss take effect.
        if (dispatchingCallback != null) {
            dispatchingCallback.invoke(index);
        }
        dialog.dismissAllowingStateLoss();
    }
}

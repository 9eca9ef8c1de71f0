/*
 * Handles the OK button of a WheelPickerDialog or the close action of a GoldWheelDialogFragment,
 * chosen by kind. For the picker it dismisses the dialog and reports the item at the dialog's
 * selectedIndex to its OnSelectListener. For the fragment it only dismisses.
 */
package app.common.resource;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;

import java.util.List;

public final class WheelPickerConfirmListener implements View.OnClickListener {
    // kind = 0, 来自于 WheelPickerDialog
    // kind = 1, 来自于 GoldWheelDialogFragment
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public WheelPickerConfirmListener(View.OnCreateContextMenuListener listener, int i2) {
        this.kind = i2;
        this.target = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WheelPickerDialog wheelPickerDialog = (WheelPickerDialog) this.target;
                List list = wheelPickerDialog.items;
                // The dialog is dismissed before the listener is called, so the listener runs with
                // the picker already closed.
                wheelPickerDialog.dismiss();
                WheelPickerDialog.OnSelectListener onSelectListener = wheelPickerDialog.onSelectListener;
                if (onSelectListener != null) {
                    WheelPickerDialog.Selectable t = null;
                    // A null or empty item list reports null instead of indexing; otherwise
                    // selectedIndex must be a valid position, which WheelPickerDialog.initData
                    // keeps at most size minus one.
                    if (list != null && !list.isEmpty()) {
                        t = (WheelPickerDialog.Selectable) list.get(wheelPickerDialog.selectedIndex);
                    }
                    onSelectListener.onSelect(t);
                    return;
                }
                return;
            default:
                GoldWheelDialogFragment goldWheelDialogFragment = (GoldWheelDialogFragment) this.target;
                // dismissAllowingStateLoss lets the fragment close even after its host has saved
                // instance state.
                goldWheelDialogFragment.dismissAllowingStateLoss();
                return;
        }
    }
}

/*
 * A single click handler shared by two gold-wheel screens: kind picks the action, either
 * dismissing a WheelPickerDialog or opening a GoldWheelDialogFragment's rule dialog.
 */
package app.common.resource;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;

public final class GoldWheelClickListener implements View.OnClickListener {
    // kind = 0, 来自于 WheelPickerDialog
    // kind = 1, 来自于 GoldWheelDialogFragment
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public GoldWheelClickListener(View.OnCreateContextMenuListener listener, int i2) {
        this.kind = i2;
        this.target = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 dismisses the dialog and every other kind falls to default, so target must be of
        // the type its kind needs, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((WheelPickerDialog) this.target).dismiss();
                return;
            default:
                ((GoldWheelDialogFragment) this.target).showRuleDialog();
                return;
        }
    }
}

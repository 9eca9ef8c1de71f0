package listeners;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog;

/**
 * The mini-room dialog's minimize button: hands the current room to the listener (which keeps it
 * as a floating window), then closes the dialog.
 */
public final class MiniClickListener implements View.OnClickListener {
    public final MiniRoomDialog dialog;

    public MiniClickListener(MiniRoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MiniRoomDialog.Listener listener = dialog.getListener();
        if (listener != null && dialog.getRoomBean() != null) {
            listener.onRoomSelected(dialog.getRoomBean());
        }
        dialog.dismiss();
    }
}

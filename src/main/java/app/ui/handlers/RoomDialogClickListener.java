/*
 * Handles a click by type. Type 0 runs a popup's OK action, if set, and then dismisses the popup.
 * Type 1 sends a back press to a family creation fragment's activity. Any other value rebinds a
 * red-packet dialog's options with true.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.family.create.CreateFamilyFragment;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;
import eltavo.CpRecordDialogLauncher;

public final class RoomDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RoomDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActionPopup actionPopup = (ActionPopup) this.target;
                CpRecordDialogLauncher cpRecordDialogLauncher = actionPopup.okAction;
                // The OK action may be null, and the popup is dismissed either way.
                if (cpRecordDialogLauncher != null) {
                    cpRecordDialogLauncher.invoke();
                }
                actionPopup.dismiss();
                break;
            case 1:
                // A fragment with no activity is detached, and the click then does nothing.
                FragmentActivity activity = ((CreateFamilyFragment) this.target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            default:
                RoomRedPacketDialog roomRedPacketDialog = (RoomRedPacketDialog) this.target;
                roomRedPacketDialog.bindOptions(true);
                break;
        }
    }
}

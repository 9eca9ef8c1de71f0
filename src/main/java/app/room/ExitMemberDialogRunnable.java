/*
 * Shows an exit-member confirmation dialog on whichever activity ForegroundTracker reports as
 * current, which need not be the room activity itself. The title is the tips string and the
 * message is the supplied exit text. The confirm action goes to a RoomExitConfirmListener bound to
 * the room activity and the extra string.
 */
package app.room;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.RoomExitConfirmListener;

import app.common.resource.ResourceHelper;
import app.lifecycle.ForegroundTracker;
import app.roomlock.BundleUtils;

public final class ExitMemberDialogRunnable implements Runnable {
    public final String $exitMessage;
    public final RoomActivity $this_launchInRoomSafety;
    public final String $extra;

    public ExitMemberDialogRunnable(String str, RoomActivity roomActivity, String str2) {
        this.$exitMessage = str;
        this.$this_launchInRoomSafety = roomActivity;
        this.$extra = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity currentActivity = ForegroundTracker.getInstance().getCurrentActivity();
        // Only a FragmentActivity can host the dialog, so any other foreground activity, or none,
        // means no dialog is shown.
        if (!(currentActivity instanceof FragmentActivity)) {
            currentActivity = null;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
        if (fragmentActivity != null) {
            String string = ResourceHelper.getString(R.string.tips);
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = BundleUtils.createBundle("title", string, "message", this.$exitMessage);
            bundle.putBoolean("more_lines", true);
            dialog.setArguments(bundle);
            dialog.cancelText = ResourceHelper.getString(R.string.i_know);
            dialog.okText = ResourceHelper.getString(R.string.room_exit_member_content);
            dialog.showCancel = true;
            // The listener and button texts are set on the instance before show, so they are in
            // place once the dialog is visible.
            dialog.listener = new RoomExitConfirmListener(this.$this_launchInRoomSafety, this.$extra);
            dialog.show(fragmentActivity);
        }
    }
}

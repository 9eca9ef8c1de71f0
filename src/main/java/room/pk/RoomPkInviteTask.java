/*
 * Runnable that shows a room PK invite dialog, passing the room id, invite id, description and
 * timeout to it as fragment arguments under fixed keys.
 */
package room.pk;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKInviteDialog;

import app.roomlock.BundleUtils;

public final class RoomPkInviteTask implements Runnable {
    public final Activity activity;
    public final String desc;
    public final String inviteId;
    public final String roomId;
    public final int timeout;

    public RoomPkInviteTask(String roomId2, String inviteId2, String desc2, int timeout2, Activity activity2) {
        this.roomId = roomId2;
        this.inviteId = inviteId2;
        this.desc = desc2;
        this.timeout = timeout2;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        RoomPKInviteDialog dialog = new RoomPKInviteDialog();
        // The keys "room_id", "inviteId", "desc" and "timeout" must match the ones the dialog
        // reads from its arguments.
        Bundle args = BundleUtils.createBundle("room_id", this.roomId, "inviteId", this.inviteId);
        args.putString("desc", this.desc);
        args.putInt("timeout", this.timeout);
        dialog.setArguments(args);
        // The stored activity must be a FragmentActivity, or the cast throws ClassCastException.
        // The dialog is shown under the tag "room_pk_invite".
        dialog.showOnce((FragmentActivity) this.activity, "room_pk_invite");
    }
}

/*
 * RxJava Action that dismisses the PK invite dialog only while it still has a view and is not
 * detached, so a run after teardown is skipped.
 */
package app.fenrilia.listeners;

import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKInviteDialog;

import io.reactivex.functions.Action;

public final class RoomPkInviteDismisser implements Action {
    public final RoomPKInviteDialog dialog;

    public RoomPkInviteDismisser(RoomPKInviteDialog roomPKInviteDialog) {
        this.dialog = roomPKInviteDialog;
    }

    @Override
    public final void run() {
        RoomPKInviteDialog dialog = this.dialog;
        if (dialog.getView() != null && !dialog.isDetached()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}

/*
 * RxJava Action that closes the PK wait dialog with dismissAllowingStateLoss when its view exists
 * and it is not detached; otherwise it does nothing.
 */
package app.fenrilia.listeners;

import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKWaitDialog;

import io.reactivex.functions.Action;

public final class RoomPkWaitDismisser implements Action {
    public final RoomPKWaitDialog dialog;

    public RoomPkWaitDismisser(RoomPKWaitDialog roomPKWaitDialog) {
        this.dialog = roomPKWaitDialog;
    }

    @Override
    public final void run() {
        RoomPKWaitDialog dialog = this.dialog;
        if (dialog.getView() != null && !dialog.isDetached()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}

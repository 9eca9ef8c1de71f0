/*
 * Second free-gift step: after the delay it checks again that the room is alive, then shows the
 * claim dialog for the gift.
 */
package app.room;

import androidx.lifecycle.Lifecycle;

import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.roomdialog.SwitchFunction;
import app.gift.countdown.RoomFreeGiftClaimDialogHelper;

public final class RoomFreeGiftShowRunnable implements Runnable {
    public final RoomActivity activity;
    public final RoomFreeGift gift;

    public RoomFreeGiftShowRunnable(RoomActivity roomActivity, RoomFreeGift roomFreeGift) {
        this.activity = roomActivity;
        this.gift = roomFreeGift;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RoomActivity roomActivity = this.activity;
        // The check is repeated because the room may finish during the 2000 ms wait. The dialog
        // receives a SwitchFunction of type 1 on this activity as its callback.
        if (!roomActivity.isFinishing() && roomActivity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            RoomFreeGiftClaimDialogHelper.show(this.activity, this.gift, (kotlin.jvm.functions.Function0) new SwitchFunction(this.activity, 1));
        }
    }
}

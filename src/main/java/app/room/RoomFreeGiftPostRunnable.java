/*
 * First of two delayed steps that show the free-gift claim dialog. If the room is still alive, it
 * posts a RoomFreeGiftShowRunnable on the given view to run 2000 ms later.
 */
package app.room;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

public final class RoomFreeGiftPostRunnable implements Runnable {
    public final RoomActivity activity;
    public final View view;
    public final RoomFreeGift gift;

    public RoomFreeGiftPostRunnable(RoomActivity roomActivity, View view2, RoomFreeGift roomFreeGift) {
        this.activity = roomActivity;
        this.view = view2;
        this.gift = roomFreeGift;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RoomActivity roomActivity = this.activity;
        // Both isFinishing and the DESTROYED state are checked, so nothing is scheduled for a room
        // that is closing or gone.
        if (!roomActivity.isFinishing() && roomActivity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            this.view.postDelayed(new RoomFreeGiftShowRunnable(this.activity, this.gift), 2000);
        }
    }
}

/*
 * Forwards a click to the wheel's room callback by calling onPause. The callback is read at click
 * time and skipped when it is not set.
 */
package app.wheel2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import app.room.listener.RoomCallback;

public final class WheelStopClickListener implements View.OnClickListener {
    public final WheelView wheel;

    public WheelStopClickListener(WheelView wheelView) {
        this.wheel = wheelView;
    }

    public final void onClick(View view) {
        RoomCallback callback = wheel.callback;
        if (callback != null) {
            callback.onPause();
        }
    }
}

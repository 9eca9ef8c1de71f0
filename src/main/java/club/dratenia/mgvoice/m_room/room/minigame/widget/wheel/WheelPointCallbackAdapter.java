/*
 * Turns each WheelPointView event into an action on the wheel view: countdown end, start click and
 * join click call the wheel's RoomCallback as onReset, onComplete and onResume, while timeout
 * removes the refuel tips.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel;

import app.room.listener.RoomCallback;

public final class WheelPointCallbackAdapter implements WheelPointView.PointClickListener {
    public final WheelView wheelView;

    public WheelPointCallbackAdapter(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override // club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView.PointClickListener
    public final void onCountDownEnd() {
        // The callback is read fresh on each event, and a null callback makes the event do
        // nothing.
        RoomCallback callback = this.wheelView.callback;
        if (callback != null) {
            callback.onReset();
        }
    }

    @Override // club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView.PointClickListener
    public final void onStartClick() {
        RoomCallback callback = this.wheelView.callback;
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override // club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView.PointClickListener
    public final void onTimeout() {
        // Timeout works on the view itself and does not need a callback.
        this.wheelView.removeRefuelTips();
    }

    @Override // club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelPointView.PointClickListener
    public final void onJoinClick() {
        RoomCallback callback = this.wheelView.callback;
        if (callback != null) {
            callback.onResume();
        }
    }
}

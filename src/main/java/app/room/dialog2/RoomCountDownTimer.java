/*
 * CountDownTimer that ticks every 1000 ms and forwards the remaining time to
 * HourRankCountDownListener as whole seconds, then sends a final 0 on finish.
 */
package app.room.dialog2;

import android.os.CountDownTimer;

/**
 * CountDownTimer that emits the remaining seconds for the hour rank dialog.
 */
public final class RoomCountDownTimer extends CountDownTimer {
    public final HourRankCountDownListener callback;

    public RoomCountDownTimer(HourRankCountDownListener listener, long durationMillis) {
        super(durationMillis, 1000L);
        this.callback = listener;
    }

    @Override
    public final void onFinish() {
        callback.invoke(0L);
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates, so 59,999 ms remaining is sent as 59.
        callback.invoke(Long.valueOf(j / 1000));
    }
}

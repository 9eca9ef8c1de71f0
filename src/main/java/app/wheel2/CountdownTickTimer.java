/*
 * Counts down from the given milliseconds and ticks once a second, passing the callback the whole
 * seconds left. For example, 4500 ms left gives 4, and finishing gives 0.
 */
package app.wheel2;

import android.os.CountDownTimer;

import app.chat.helper.CountDownFunction;

public final class CountdownTickTimer extends CountDownTimer {
    public final CountDownFunction callback;

    public CountdownTickTimer(CountDownFunction source, long millis) {
        super(millis, 1000L);
        this.callback = source;
    }

    public final void onFinish() {
        this.callback.invoke(0L);
    }

    public final void onTick(long current) {
        callback.invoke(current / 1000);
    }
}

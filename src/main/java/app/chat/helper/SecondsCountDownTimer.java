/*
 * Countdown timer that ticks once per second and reports the remaining whole seconds to a
 * callback.
 */
package app.chat.helper;

import android.os.CountDownTimer;

public final class SecondsCountDownTimer extends CountDownTimer {
    public final CountDownFunction callback;

    public SecondsCountDownTimer(CountDownFunction callback, long millSeconds) {
        super(millSeconds, 1000L);
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        // The final report of 0 always comes from onFinish.
        this.callback.invoke(Long.valueOf(0L));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates; for example, 4,999 ms left reports 4.
        this.callback.invoke(Long.valueOf(millisUntilFinished / (long)1000));
    }
}

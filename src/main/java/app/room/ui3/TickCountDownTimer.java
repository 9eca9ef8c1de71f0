/*
 * Countdown that forwards its progress to a ViewUpdateAction as a boxed Long.
 */
package app.room.ui3;

import android.os.CountDownTimer;

// Reports the remaining whole seconds every second, and 0 when finished.
public final class TickCountDownTimer extends CountDownTimer {
    public final ViewUpdateAction callback;

    public TickCountDownTimer(ViewUpdateAction viewUpdateAction, long j) {
        // j is the total duration in milliseconds. The tick interval is fixed at 1000 ms.
        super(j, 1000);
        this.callback = viewUpdateAction;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Long remaining = 0L;
        this.callback.invoke(remaining);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Integer division drops the fraction, so 2500 ms left is reported as 2.
        Long seconds = j / 1000;
        this.callback.invoke(seconds);
    }
}

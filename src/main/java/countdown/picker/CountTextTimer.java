/*
 * Drives a countdown text: each one-second tick passes the remaining seconds to the updater, and
 * onFinish passes 0.
 */
package countdown.picker;

import android.os.CountDownTimer;

public final class CountTextTimer extends CountDownTimer
{
    public final CountTextUpdater updater;
    
    public CountTextTimer(final CountTextUpdater updater, final long n) {
        // n is the total duration in milliseconds.
        super(n, 1000L);
        this.updater = updater;
    }
    
    @Override
    public final void onFinish() {
        this.updater.invoke(0L);
    }
    
    /**
     * Integer division truncates, so 4987 ms left reports 4.
     */
    @Override
    public final void onTick(final long n) {
        // Reports the remaining time in seconds.
        this.updater.invoke(n / 1000L);
    }
}

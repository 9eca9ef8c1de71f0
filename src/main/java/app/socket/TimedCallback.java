/*
 * Decorator that reports each socket outcome to InstrumentStat, then forwards it unchanged to the
 * wrapped callback.
 */
package app.socket;

import android.os.SystemClock;
import app.stat.InstrumentStat;
import app.result.ResultCallback;

/** Wraps a callback and reports the socket result together with the elapsed time. */
public final class TimedCallback<T> implements ResultCallback<T> {
    public final ResultCallback<T> callback;
    /**
     * Read from uptimeMillis when the wrapper is constructed, so the measured span starts when the
     * wrapper is built.
     */
    public final long startTime = SystemClock.uptimeMillis();

    public TimedCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override public final void onSuccess() {
        InstrumentStat.INSTANCE.reportSocketStatus(
                "youmeSocket", "success", startTime);
        callback.onSuccess();
    }

    @Override public final void onFailed(int errorCode, String errorMessage) {
        // Failures pass null instead of startTime, so no elapsed time is reported, and the status
        // carries the code: errorCode 7 gives "failed_7".
        InstrumentStat.INSTANCE.reportSocketStatus(
                "youmeSocket", "failed_" + errorCode, null);
        callback.onFailed(errorCode, errorMessage);
    }
}

/*
 * Tracks message ids that are waiting for an ack and reports each one that stays pending as a
 * "message_ack" stat event. trackAck puts a PendingAck into a shared static map. On its first call
 * it also starts one static Timer that sweeps the map every 30 seconds. The sweep marks old
 * entries as timed out, posts a log task for each one to StatLogger's handler, and removes them.
 */
package torririx;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.common.context.AppContextHolder;

import club.dratenia.mgvoice.core.stat.torririx.StatLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class AckReporter {
    /**
     * The map is shared by all instances and the timer thread. It is keyed by message id, so
     * tracking the same id again replaces its entry and restarts its clock.
     */
    public static final HashMap<String, PendingAck> pendingAcks = new HashMap<>();
    public static Timer flushTimer = null;
    public static boolean flushEnabled = true;
    /**
     * Set to 120000 ms. The sweep reads this value from the instance that created the timer,
     * because the task captures that instance.
     */
    public long ackTimeoutMs = 60 * 1000 * 2;    //超时2分钟还没有回复ack，就按超时时长上报给mashi

    public final void trackAck(String messageId) {
        if (TextUtils.isEmpty(messageId)) return;

        // The class lock makes the null check and the timer creation atomic, so concurrent first
        // calls start only one timer.
        synchronized (AckReporter.class) {
            if (!flushEnabled) return;
            if (flushTimer == null) {
                flushTimer = new Timer();
                flushTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (pendingAcks) {
                            for (Iterator<Map.Entry<String, PendingAck>> it = pendingAcks.entrySet().iterator(); it.hasNext(); ) {
                                PendingAck entry = it.next().getValue();
                                // Only entries without a timeout are aged. For example, an entry
                                // created at 10000 ms gets marked at the first sweep where
                                // elapsedRealtime has reached 130000.
                                if (0 == entry.timeoutMs
                                        && SystemClock.elapsedRealtime() - entry.createdAtMs >= ackTimeoutMs) {
                                    entry.timeoutMs = ackTimeoutMs;
                                }
                                // Any entry with a positive timeoutMs is reported and removed on
                                // this sweep. Because sweeps run 30000 ms apart, an aged entry is
                                // reported at an age between 120000 and 150000 ms.
                                if (0 < entry.timeoutMs) {
                                    Context context = AppContextHolder.context;
                                    if (context != null && entry.timeoutMs >= 0) {
                                        StatLogger logger = StatLogger.getInstance();
                                        StatLogger.handler.post(logger.new LogEventTask(context,
                                                "message_ack", entry.messageId, 0, new Date().getTime(), entry.timeoutMs));
                                    }
                                    // The entry is removed through the iterator, so the map can
                                    // change during iteration without a
                                    // ConcurrentModificationException. Removal happens even when
                                    // no context exists and nothing was logged.
                                    it.remove();
                                }
                            }
                        }
                    }
                }, 1000, 30 * 1000);
            }
        }

        synchronized (pendingAcks) {
            // This runs under the map lock after the timer block, so tracking works the same
            // whether or not this call created the timer.
            pendingAcks.put(messageId, new PendingAck(messageId));
        }

    }

    public static final class PendingAck {
        public final String messageId;
        /**
         * Uses monotonic time since boot, so the aging is not affected by wall-clock changes.
         */
        public final long createdAtMs = SystemClock.elapsedRealtime();
        public long timeoutMs;

        public PendingAck(String messageId) {
            this.messageId = messageId;
        }
    }
}

/*
 * Records stat events from tasks that run on one background HandlerThread. The singleton
 * constructor starts that thread and binds a Handler to its looper, so posted tasks run one at a
 * time in post order. Each LogEventTask carries one event's fields. When run, it waits for the
 * cache load, appends the event under the size cap, then writes the cache file.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import club.dratenia.mgvoice.core.stat.torririx.net.Event;

import java.lang.ref.WeakReference;

public final class StatLogger {
    public static HandlerThread thread;
    public static Handler handler;
    public static StatLogger instance;

    /**
     * Sets the static thread and handler. getInstance builds the object at most once, under the
     * class lock. Priority 10 is Java's Thread.MAX_PRIORITY.
     */
    public StatLogger() {
        thread = new HandlerThread("StatLogLocal");
        thread.setPriority(10);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static StatLogger getInstance() {
        StatLogger statLogger;
        synchronized (StatLogger.class) {
            if (instance == null) {
                instance = new StatLogger();
            }
            statLogger = instance;
        }
        return statLogger;
    }

    public final class LogEventTask implements Runnable {
        public final int eventType;
        public final long duration;
        public final int flag;
        public final String eventCategory;
        public final String eventName;
        public final long timestamp;
        public final String tag;
        public final String extra1;
        public final String extra2;
        public final String extra3;
        public final String extra4;
        public final String extra5;
        public final WeakReference<Context> ctx;

        /**
         * The shorter constructors pass null for the unset strings and 0 for flag, and all of them
         * end in the full constructor.
         */
        public LogEventTask(Context context, String category, String name, int type, long timestamp, long duration) {
            this(context, category, name, type, timestamp, duration, null, null, null);
        }

        public LogEventTask(Context context, String category, String name, int type, long timestamp, long duration,
                String tag, String extra1, String extra2) {
            this(context, category, name, type, timestamp, duration, 0, tag, extra1, extra2, null, null, null);
        }

        public LogEventTask(Context context, String category, String name, int type, long timestamp, long duration,
                int flag, String tag, String extra1, String extra2, String extra3, String extra4, String extra5) {
            this.eventType = type;
            this.duration = duration;
            this.flag = flag;
            this.eventCategory = category;
            this.eventName = name;
            this.timestamp = timestamp;
            this.tag = tag;
            this.extra1 = extra1;
            this.extra2 = extra2;
            this.extra3 = extra3;
            this.extra4 = extra4;
            this.extra5 = extra5;
            this.ctx = new WeakReference<>(context);
        }

        @Override
        public final void run() {
            StatCacheGate.getInstance().awaitLoaded(this.ctx.get());
            StatCache cache = StatCache.getInstance();
            cache.recordEvent(new Event(this.eventCategory, this.eventName, this.eventType, this.timestamp,
                    this.duration, this.flag, this.tag, this.extra1, this.extra2, this.extra3, this.extra4,
                    this.extra5), true);
            StatCache.getInstance().save(this.ctx.get());
        }
    }
}

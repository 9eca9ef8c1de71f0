/*
 * Ensures the on-disk stat cache is loaded into StatCache before events are recorded or saved. The
 * first awaitLoaded call with a context creates the load state and starts a background loader
 * thread. Each caller then waits on that thread's monitor until the loader marks the state loaded
 * and notifies. The loader reads the JSON file, restores events from the last seven days plus the
 * start and end values, and signals completion even when the file is absent or fails to parse.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import android.content.Context;

import club.dratenia.mgvoice.core.stat.torririx.net.DataObj;
import club.dratenia.mgvoice.core.stat.torririx.net.Event;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public final class StatCacheGate {
    public static StatCacheGate instance;
    /**
     * Set by the first awaitLoaded call that has a context, and never cleared in this class.
     */
    public CacheLoadState state;

    public final class CacheLoadState {
        public boolean enabled;
        public boolean loaded;
        public CacheLoaderThread loader;
    }

    public static StatCacheGate getInstance() {
        StatCacheGate statCacheGate;
        synchronized (StatCacheGate.class) {
            if (instance == null) {
                instance = new StatCacheGate();
            }
            statCacheGate = instance;
        }
        return statCacheGate;
    }

    // Blocks until the cached events have been loaded from disk.
    public final void awaitLoaded(Context context) {
        if (context != null) {
            if (this.state == null) {
                CacheLoadState newState = new CacheLoadState();
                newState.loaded = false;
                newState.enabled = false;
                newState.loader = new CacheLoaderThread(context);
                this.state = newState;
                newState.loader.start();
            }
            CacheLoadState current = this.state;
            if (current != null && !current.loaded) {
                CacheLoaderThread cacheLoaderThread = current.loader;
                synchronized (cacheLoaderThread) {
                    try {
                        while (!current.loaded) {
                            cacheLoaderThread.wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    public final class CacheLoaderThread extends Thread {
        public WeakReference<Context> ctx;

        public CacheLoaderThread(Context context) {
            this.ctx = new WeakReference<>(context);
            setName("StatCacheLoader");
        }

        @Override
        public final void run() {
            // background priority
            android.os.Process.setThreadPriority(19);
            // The context is held weakly. If it has been collected, no file is read, but waiters
            // are still released below.
            Context context = this.ctx.get();
            if (context != null) {
                StatCache cache = StatCache.getInstance();
                DataObj dataObj = cache.data;
                byte[] bytes = null;
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = context.openFileInput("__stat_cache.json");
                    if (fileInputStream != null) {
                        // The buffer is sized from available() and filled by one read. When the
                        // file cannot be opened, bytes stays null, which becomes an empty string
                        // and skips restoring.
                        bytes = new byte[fileInputStream.available()];
                        fileInputStream.read(bytes);
                    }
                } catch (IOException e) {
                    // no readable cache file
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                String json;
                if (bytes != null) {
                    try {
                        json = new String(bytes, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        json = "";
                    }
                } else {
                    json = "";
                }
                if (!"".equals(json)) {
                    // dataSize is set to the file's byte length before parsing. The size cap then
                    // counts the stored snapshot even if parsing fails afterward.
                    dataObj.setDataSize(json.getBytes().length);
                    try {
                        DataObj cached = (DataObj) Constant.gson.fromJson(json, DataObj.class);
                        long currentTimeMillis = System.currentTimeMillis();
                        int eventSize = cached.eventSize();
                        // Example: an event that started eight days ago differs from now by
                        // 691200000 ms, which is above the limit, so it is dropped. Because
                        // Math.abs is used, events up to seven days ahead are kept too.
                        for (int i = 0; i < eventSize; i++) {
                            Event event = cached.events.get(i);
                            // keep only events from the last seven days
                            if (Math.abs(currentTimeMillis - event.start) <= 604800000L) {
                                // checkLimit is false, so restored events are not limited by the
                                // size cap.
                                cache.recordEvent(event, false);
                            }
                        }
                        // start and end are copied only after every event is restored. A parse
                        // error skips them, and events already added stay in place.
                        dataObj.start = cached.start;
                        dataObj.end = cached.end;
                    } catch (Throwable e) {
                    }
                }
            }
            // loaded is set while holding this thread's lock, so waiters wake only after it is
            // true. This step runs even when nothing was read.
            synchronized (this) {
                try {
                    StatCacheGate.this.state.loaded = true;
                    notifyAll();
                } catch (IllegalMonitorStateException e) {
                }
            }
            // Releases the context once loading has ended.
            this.ctx.clear();
            this.ctx = null;
        }
    }
}

/*
 * Process-wide store of pending stat events, held in one DataObj and written as JSON to
 * app-private storage. recordEvent appends under the DataObj lock and can refuse events past a
 * size cap. save serializes under the same lock and stores the snapshot's byte count, which the
 * next cap check reads.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import android.content.Context;

import club.dratenia.mgvoice.core.stat.torririx.net.DataObj;
import club.dratenia.mgvoice.core.stat.torririx.net.Event;

import java.io.FileOutputStream;

public final class StatCache {
    public static StatCache instance;
    public final DataObj data = new DataObj();

    public static StatCache getInstance() {
        StatCache statCache;
        synchronized (StatCache.class) {
            if (instance == null) {
                instance = new StatCache();
            }
            statCache = instance;
        }
        return statCache;
    }

    /**
     * Serializes under the data lock, so no event is added mid-write. Output shorter than two
     * characters is replaced with "{}". dataSize is set before writing, so it reflects this
     * snapshot, not events added later. Write and close errors are swallowed, and on out-of-memory
     * the trace is printed and a GC requested.
     */
    public final void save(Context context) {
        try {
            String json;
            synchronized (this.data) {
                json = Constant.gson.toJson(this.data);
            }
            if (json == null || json.length() < 2) {
                json = "{}";
            }
            this.data.setDataSize(json.getBytes().length);
            FileOutputStream fileOutputStream = null;
            try {
                // MODE_PRIVATE replaces the file each time.
                fileOutputStream = context.openFileOutput("__stat_cache.json", Context.MODE_PRIVATE);
                if (fileOutputStream != null) {
                    fileOutputStream.write(json.getBytes("utf-8"));
                }
            } catch (Exception e) {
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
    }

    public final void recordEvent(Event event, boolean checkLimit) {
        // the cache is capped at 200 KB
        if (checkLimit && event.toString().getBytes().length + this.data.getDataSize() > 204800) {
            return;
        }
        synchronized (this.data) {
            this.data.addEvent(event);
        }
    }
}

/*
 * A lazily created single instance alongside a fixed array of filter values kept as strings.
 */
package qsbk.app.voice.audio.scan;

import android.content.Context;

import app.common.context.AppContextHolder;

public final class ScanFilter {
    public static ScanFilter instance;

    static {
        Context context = AppContextHolder.context;
    }

    public static final Object lock = new Object();

    public static ScanFilter getInstance() {
        // Every call takes the lock, so this method creates only one instance; later calls return
        // that same one.
        synchronized (lock) {
            if (instance == null) {
                instance = new ScanFilter();
            }
            return instance;
        }
    }
    // values used to filter the local audio scan
    public static final String[] filterValues = new String[]{
            "102400",
            "10000",
            "1073741824",
            "video/mp4",
    };
}

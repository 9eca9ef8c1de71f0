/*
 * A lazily created single instance alongside shared scan limits: a minimum file size of 50 * 1024
 * = 51200 and a minimum duration of 10 * 1000 = 10000.
 */
package qsbk.app.voice.audio.scan;

import android.content.Context;

import app.common.context.AppContextHolder;

public final class ScanConfig {
    public static ScanConfig instance;

    static {
        Context context = AppContextHolder.context;
    }

    public static final long minFileSize = 50 * 1024L;
    public static final long minDuration = 10 * 1000L;
    public static final Object lock = new Object();

    public static ScanConfig getInstance() {
        // The second check inside the lock catches a caller that created the instance while this
        // one waited.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ScanConfig();
                }
            }
        }
        return instance;
    }

}

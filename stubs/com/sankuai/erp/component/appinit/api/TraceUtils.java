// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: times a stage of the init manager.
package com.sankuai.erp.component.appinit.api;

import android.os.SystemClock;
import android.util.Log;

public final class TraceUtils {
    private TraceUtils() {
    }

    /** Runs the stage and logs how long it took. */
    public static void measure(String label, Runnable stage) {
        long start = SystemClock.uptimeMillis();
        stage.run();
        Log.d("AppInit", label + (SystemClock.uptimeMillis() - start) + " ms");
    }
}

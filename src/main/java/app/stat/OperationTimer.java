/*
 * Reports how long a keyed operation took, using start times that other code puts into the shared
 * startTimes map.
 */
package app.stat;

import android.os.SystemClock;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import app.common.MapUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class OperationTimer {

    /**
     * Values must be SystemClock.uptimeMillis readings, since elapsed time is measured against
     * that clock.
     */
    public static final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    public static void reportElapsed(int code, String key) {
        // Unknown keys report nothing; after a report the key is removed, so a second call for the
        // same key stays silent.
        if (startTimes.containsKey(key)) {
            long now = SystemClock.uptimeMillis();
            Long start = startTimes.get(key);
            long elapsed = now - (start != null ? start : 0L);
            HashMap params = MapUtils.createMap("torririx_operateType_var", key);
            params.put("torririx_time_var", InstrumentStat.INSTANCE.toRoundedSeconds(elapsed));
            params.put("torririx_operateResult_var", String.valueOf(code));
            SalamStatManager.getInstance().statEvent("torririx_timeConsume", params);
            startTimes.remove(key);
        }
    }

}

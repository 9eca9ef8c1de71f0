/*
 * Runs on the HttpStat timer: it moves each pending entry with a nonzero start that is 15 seconds
 * or more in the past out of the map, then reports each one through HttpStatManager.reportStat.
 */
package app.net;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

public final class StatReportTask extends TimerTask {
    public final HttpStatManager stats;

    public StatReportTask(HttpStatManager httpStatManager) {
        this.stats = httpStatManager;
    }

    @Override
    public final void run() {
        Set<Map.Entry<String, HttpStatManager.StatEntry>> items = this.stats.pending.entrySet();
        ArrayList<HttpStatManager.StatEntry> arrayList = new ArrayList<>();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Entries still pending 15 seconds after they started are reported as they are.
        for (Map.Entry<String, HttpStatManager.StatEntry> entry : items) {
            HttpStatManager.StatEntry statEntry = entry.getValue();
            // startMillis must come from SystemClock.uptimeMillis, and 0 means unset; an entry
            // started at 1000 is taken at uptime 16000.
            if (statEntry.startMillis > 0 && uptimeMillis - statEntry.startMillis >= 15000) {
                items.remove(entry);
                arrayList.add(entry.getValue());
            }
        }
        int size = arrayList.size();
        int index = 0;
        // Reports run after the scan, so each entry is already out of the map when reportStat
        // recycles it.
        while (index < size) {
            HttpStatManager.StatEntry statEntry = arrayList.get(index);
            index++;
            HttpStatManager.reportStat(statEntry);
        }
    }
}

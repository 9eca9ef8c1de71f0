/*
 * Collects per-request stat entries in a concurrent map, sends each to TorririxStatReporter, then
 * returns it to a shared pool. Entries leave the map either through onRequestFailed, which adds
 * status, body size and error text, or through StatReportTask for those pending 15 seconds. The
 * singleton and its timer start on first access to StatManagerHolder.INSTANCE.
 */
package app.net;

import android.text.TextUtils;

import androidx.core.util.Pools;

import app.common.context.AppContextHolder;
import app.common.context.NetworkState;
import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public final class HttpStatManager {
    /**
     * The timer thread scans this map while onRequestFailed removes from it, which is why it is a
     * ConcurrentHashMap.
     */
    public ConcurrentHashMap<String, StatEntry> pending;

    public static final class StatEntry {
        /**
         * Keeps at most 64 released entries; releases beyond that are dropped, and releasing an
         * entry already pooled throws, which recycle catches.
         */
        public static final Pools.SynchronizedPool<StatEntry> POOL = new Pools.SynchronizedPool<>(64);
        public String baseUrl;
        public int bodySize;
        public int code;
        public long costTime;
        public String deviceId;
        public String errorMsg;
        public int netType;
        public int protocol;
        public String sign;
        public long startMillis;
        public int statusCode = -99999;
        public String url;

        /**
         * A throwable from the pool is only printed. The fields below are reset before the entry is
         * released.
         */
        public static void recycle(StatEntry statEntry) {
            if (statEntry != null) {
                statEntry.url = null;
                statEntry.code = 0;
                statEntry.costTime = 0;
                statEntry.netType = -1;
                statEntry.errorMsg = null;
                statEntry.statusCode = -99999;
                statEntry.bodySize = 0;
                statEntry.protocol = 0;
                statEntry.deviceId = null;
                statEntry.startMillis = 0;
                statEntry.baseUrl = null;
                statEntry.sign = null;
            }
            try {
                POOL.release(statEntry);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static final class StatManagerHolder {
        public static final HttpStatManager INSTANCE;

        static {
            HttpStatManager httpStatManager = new HttpStatManager();
            httpStatManager.pending = new ConcurrentHashMap<>(16);
            // First check after 10 seconds, then every 30 seconds.
            new Timer("HttpStat").schedule(new StatReportTask(httpStatManager), 10000, 30000);
            INSTANCE = httpStatManager;
        }
    }

    public static void reportStat(StatEntry statEntry) {
        if (statEntry != null) {
            String statUrl = null;
            // With either URL part null, the key stays null and the entry is recycled unreported.
            if (!(statEntry.baseUrl == null || statEntry.url == null)) {
                StringBuffer stringBuffer = new StringBuffer(statEntry.baseUrl);
                try {
                    // Numeric path segments are dropped so that requests to the same endpoint share one key.
                    stringBuffer.append(new URL(statEntry.url).getPath().replaceAll("/\\d+", "/"));
                } catch (MalformedURLException e) {
                    // A malformed url leaves baseUrl alone as the key, so the entry is still
                    // reported under it.
                    e.printStackTrace();
                }
                statUrl = stringBuffer.toString();
            }
            if (TextUtils.isEmpty(statUrl)) {
                StatEntry.recycle(statEntry);
                return;
            }
            String reportUrl = statEntry.url == null ? "" : statEntry.url;
            if (!TextUtils.isEmpty(statEntry.sign)) {
                reportUrl = reportUrl.indexOf(63) > 0 ? reportUrl + "&sign=" + statEntry.sign : reportUrl + "?sign=" + statEntry.sign;
            }
            TorririxStatReporter.report(AppContextHolder.context, "http_v3", statUrl, statEntry.costTime, statEntry.code, statEntry.protocol, String.valueOf(statEntry.netType), String.valueOf(statEntry.bodySize), statEntry.errorMsg, reportUrl, statEntry.deviceId, String.valueOf(statEntry.statusCode));
            // Recycling clears every field, so the caller must drop its reference after this call.
            StatEntry.recycle(statEntry);
        }
    }

    public final void onRequestFailed(String requestKey, int statusCode, int bodySize, CustomHttpException customHttpException) {
        StatEntry statEntry;
        // remove both fetches the entry and takes it out of the map; a null key, or a key no
        // longer in the map, leaves nothing to do.
        if (!(requestKey == null || (statEntry = this.pending.remove(requestKey)) == null)) {
            statEntry.statusCode = statusCode;
            statEntry.bodySize = bodySize;
            // An error message already on the entry is kept; the exception's message only fills an
            // empty one.
            if (customHttpException != null && TextUtils.isEmpty(statEntry.errorMsg)) {
                statEntry.errorMsg = customHttpException.getMessage();
            }
            // deviceId is filled with the current connection type, not a device identifier.
            statEntry.deviceId = NetworkState.getInstance().getConnectionType();
            reportStat(statEntry);
        }
    }
}

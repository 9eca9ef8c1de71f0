/*
 * Runs stat reporting on one background HandlerThread, which is started when the class loads.
 * InitTask opens the SDK preferences if they are not open yet, reads the stored report delay, puts
 * appId into the cached header and then posts a ReportTask. Each ReportTask run waits for the
 * cache to load and copies the header and events under the cache lock. It sends them, and on
 * success removes the sent events and saves the cache. It then reschedules itself. Both tasks hold
 * the Context weakly; once the Context is collected, the tasks return early and the loop stops.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import club.dratenia.mgvoice.core.stat.torririx.net.DataObj;
import club.dratenia.mgvoice.core.stat.torririx.net.Event;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import report.api.ReportApiHolder;
import retrofit2.Response;

/**
 * Sends the cached stat events to the server every reportDelay minutes and drops the sent ones
 * from the cache.
 */
public final class StatClient {
    /**
     * Static, so all StatClient instances share this one thread and its reports run one after
     * another.
     */
    public static final HandlerThread thread = new HandlerThread("StatReport");
    public static final Handler handler;

    static {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public String appId;
    public WeakReference<Context> contextRef;
    /**
     * Minutes between reports. It stays 5 until InitTask reads report_time_delay from the
     * preferences.
     */
    public int reportDelay = 5;

    public final class InitTask implements Runnable {
        public final WeakReference<Context> ctx;

        public InitTask(Context context) {
            this.ctx = new WeakReference<>(context);
        }

        @Override
        public final void run() {
            // If the Context was collected, this returns without posting a ReportTask, so
            // reporting does not start.
            Context context = this.ctx.get();
            if (context == null) {
                return;
            }
            StatPrefs statPrefs = StatPrefsHolder.get();
            // The preferences are opened once and then reused through the shared StatPrefs.
            if (statPrefs.prefs == null) {
                statPrefs.prefs = context.getSharedPreferences("__Torririx_Stat_SDK_Cfg__", Context.MODE_PRIVATE);
            }
            reportDelay = statPrefs.prefs.getInt("report_time_delay", reportDelay);
            StatCache.getInstance().data.headObj.setAppId(appId);
            handler.post(new ReportTask(context));
        }
    }

    public final class ReportTask implements Runnable {
        public final WeakReference<Context> ctx;

        public ReportTask(Context context) {
            this.ctx = new WeakReference<>(context);
        }

        @Override
        public final void run() {
            Context context = this.ctx.get();
            // A collected Context ends the loop, because the repost at the end is skipped.
            if (context == null) {
                return;
            }
            StatCacheGate.getInstance().awaitLoaded(context);
            StatCache cache = StatCache.getInstance();
            DataObj batch = new DataObj();
            // Events are copied under the cache lock so that the network call below runs without
            // holding it.
            synchronized (cache.data) {
                batch.headObj = cache.data.headObj;
                for (Event event : cache.data.events) {
                    batch.addEvent(event);
                }
            }
            if (batch.eventSize() > 0) {
                try {
                    // A synchronous Retrofit call made on the stat thread. An exception or an
                    // unsuccessful response leaves the cache unchanged for the next run.
                    Response<Object> response = ReportApiHolder.getApi().report(batch).execute();
                    if (response.isSuccessful()) {
                        // Only what was sent is dropped; events recorded meanwhile stay.
                        List<Event> sent = new ArrayList<>(batch.events);
                        synchronized (cache.data) {
                            // removeAll uses Event equality. Event does not override equals, so
                            // only the same instances that were copied are removed.
                            cache.data.events.removeAll(sent);
                        }
                        cache.save(context);
                    }
                } catch (Exception e) {
                    // kept for the next round
                }
            }
            // Reschedules whatever the outcome. max(1, …) turns a zero or negative stored delay
            // into one minute; for example, reportDelay 5 gives 300000 ms.
            handler.postDelayed(this, Math.max(1, reportDelay) * 60_000L);
        }
    }
}

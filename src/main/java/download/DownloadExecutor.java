/*
 * Lazily created singleton that holds a fixed pool of five threads and a deque of pending gift
 * download tasks, from which tasks are removed by URL.
 */
package download;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadExecutor {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile DownloadExecutor instance;

    public static DownloadExecutor getInstance() {
        if (instance == null) {
            synchronized (DownloadExecutor.class) {
                if (instance == null) {
                    instance = new DownloadExecutor();
                }
            }
        }
        return instance;
    }

    public final ThreadPoolExecutor executor;
    public final LinkedBlockingDeque pendingTasks = new LinkedBlockingDeque<>();

    public DownloadExecutor() {
        // The queue is unbounded, so the discard policy only drops tasks once the pool is shut
        // down, and it drops them silently.
        executor = new ThreadPoolExecutor(5, 5, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
    }

    // Removes the first pending task that has the same download URL
    public final void removeTask(GiftDownloadTask task) {
        Iterator it = pendingTasks.iterator();
        while (it.hasNext()) {
            GiftDownloadTask next = (GiftDownloadTask) it.next();
            // Because matching is by URL, a different task object for the same URL is removed too.
            if (next.downloadUrl.equals(task.downloadUrl)) {
                it.remove();
                return;
            }
        }
    }
}

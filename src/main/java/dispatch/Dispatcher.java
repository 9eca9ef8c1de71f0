/*
 * Tasks given to submit run one at a time, in submission order, on one daemon thread shared
 * through INSTANCE.
 */
package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the start's long-running tasks (the main-thread monitor).
 */
public final class Dispatcher {
    public static final Dispatcher INSTANCE = new Dispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "app-dispatcher");
        // Daemon, so this thread never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private Dispatcher() {
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}

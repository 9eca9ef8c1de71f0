/*
 * Builds the executors Task uses: a general thread pool chosen by runtime, and an executor that
 * runs work inline on the calling thread until nesting gets deep. DEFAULT is the instance whose
 * fields Task reads when it is initialized.
 */
package app.task;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    // Runs tasks inline until the per-thread nesting depth exceeds 15, then hands them to the pool
    public static final class CallDepthExecutor implements Executor {
        /**
         * Counts how many execute calls are active on the current thread; a thread with none
         * active has no entry.
         */
        public ThreadLocal<Integer> depth;

        public final void decrementDepth() {
            Integer value = depth.get();
            if (value == null) {
                value = 0;
            }
            value -= 1;
            if (value == 0) {
                // Removing the entry at zero leaves idle threads with no value, which get() reads
                // as null and execute treats as 0.
                depth.remove();
            } else {
                depth.set(value);
            }
        }

        @Override
        public final void execute(Runnable command) {
            Integer value = depth.get();
            if (value == null) {
                value = 0;
            }
            value += 1;

            depth.set(value);
            try {
                // A command that calls execute recursively runs calls 1 through 15 inline on this
                // thread, while the 16th goes to the pool, so the stack cannot keep growing.
                if (value <= 15) {
                    command.run();
                } else {
                    TaskExecutors.DEFAULT.executorService.execute(command);
                }
            } finally {
                // This sits in finally so the count drops even if the command throws; for a pool
                // hand-off it drops right after queuing.
                decrementDepth();
            }
        }
    }

    public static final TaskExecutors DEFAULT = new TaskExecutors();

    public final ExecutorService executorService;
    public final CallDepthExecutor callDepthExecutor;

    public TaskExecutors() {
        ExecutorService ex;
        String runtime = System.getProperty("java.runtime.name");
        // Locale.US keeps the lower-casing independent of the device locale, so a name containing
        // "Android" matches under any language's case rules.
        boolean isAndroidRuntime = runtime != null && runtime.toLowerCase(Locale.US).contains("android");
        if (!isAndroidRuntime) {
            ex = Executors.newCachedThreadPool();
        } else {
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    ThreadPoolConfig.CORE_POOL_SIZE,
                    ThreadPoolConfig.MAX_POOL_SIZE,
                    1L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // With an unbounded queue, tasks beyond the core count wait in the queue instead of
            // starting extra threads, and idle core threads exit after one second.
            executor.allowCoreThreadTimeOut(true);
            ex = executor;
        }
        executorService = ex;
        Executors.newSingleThreadScheduledExecutor();
        CallDepthExecutor depthExecutor = new CallDepthExecutor();
        depthExecutor.depth = new ThreadLocal<>();
        callDepthExecutor = depthExecutor;
    }

}

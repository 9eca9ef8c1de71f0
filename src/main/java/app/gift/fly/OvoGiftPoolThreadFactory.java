/*
 * Creates named, non-daemon, maximum-priority PoolThreads. Each factory takes a pool number from
 * the shared static poolNumber counter when it is constructed. The class extends AtomicLong and
 * uses its own value as the per-thread counter. The first thread of the first factory is named
 * "ovo-gift-pool-1-thread-0".
 */
package app.gift.fly;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class OvoGiftPoolThreadFactory extends AtomicLong implements ThreadFactory {
    public final ThreadGroup group;
    public final String namePrefix;
    public final int priority;

    public OvoGiftPoolThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        // Uses the security manager's thread group when one is installed; otherwise it uses the
        // creating thread's group.
        this.group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "ovo-gift-pool-" + poolNumber.getAndIncrement() + "-thread-";
        this.priority = Thread.MAX_PRIORITY;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The inherited AtomicLong starts at 0, so thread numbers start at 0 for each factory.
        String threadName = this.namePrefix + this.getAndIncrement();
        // A stack size of 0 leaves the stack size to the platform default.
        Thread thread = new PoolThread(this.group, r, threadName, 0L);

        // A new thread inherits daemon status from the thread that creates it, so it is forced
        // back to non-daemon here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        thread.setPriority(this.priority);
        return thread;
    }

    public static final AtomicInteger poolNumber = new AtomicInteger(1);
}

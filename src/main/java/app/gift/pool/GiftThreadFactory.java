/*
 * Thread factory for the gift pool that names, groups and prioritizes each new GiftPoolThread.
 */
package app.gift.pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The inherited AtomicLong value starts at 0 and numbers threads within one factory, while
 * poolCounter numbers factories from 1; the first factory's first thread is
 * "im-gift-pool-1-thread-0".
 */
public final class GiftThreadFactory extends AtomicLong implements ThreadFactory {
    public static final AtomicInteger poolCounter;
    public final ThreadGroup group;
    public final String namePrefix;
    public final int priority;

    static {
        poolCounter = new AtomicInteger(1);
    }

    public GiftThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "im-gift-pool-" + poolCounter.getAndIncrement() + "-thread-";
        // 10 equals Thread.MAX_PRIORITY, and setPriority still caps it at the thread group's
        // maximum.
        this.priority = 10;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the stack size to the platform default.
        GiftPoolThread giftPoolThread = new GiftPoolThread(this.group, runnable, this.namePrefix + getAndIncrement(), 0);
        if (giftPoolThread.isDaemon()) {
            giftPoolThread.setDaemon(false);
        }
        giftPoolThread.setPriority(this.priority);
        return giftPoolThread;
    }
}

/*
 * Gives each instance its own id at construction from one counter shared by the class. The first
 * instance gets 1 and the next gets 2, and ids stay distinct even when objects are built on
 * several threads.
 */
package app.data;

import java.util.concurrent.atomic.AtomicLong;

public class AutoIdEntity {
    public static final Companion Companion = new Companion();
    private static final AtomicLong count = new AtomicLong(0);
    private final long autoId = count.incrementAndGet();

    public static final class Companion {
    }

    public static final AtomicLong access$getCount$cp() {
        return count;
    }

    public final long getAutoId() {
        return this.autoId;
    }
}

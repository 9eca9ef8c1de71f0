package app.stat;

/**
 * The flags are volatile, so a write on one thread is seen by readers on others.
 */
public final class StatusFlags {
    public static volatile boolean initialized = false;
    public static volatile long startTime = 0;
    public static volatile long lastTime = 0;
    public static volatile boolean ready = false;
    /** When the room socket began its current connect (uptime ms), 0 once connected. */
    public static volatile long connectingSince = 0;
}

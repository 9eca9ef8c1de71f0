/*
 * Holds a single static int counter with no synchronization of its own.
 */
package app.net;

public final class NetCounter {
    public static int requestCount;
}

/*
 * Holds one static, mutable URL string shared process-wide, with no synchronization.
 */
package app.net;

public final class SharedState {
    public static String currentUrl;
}

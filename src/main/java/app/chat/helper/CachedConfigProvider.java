/*
 * Holds a static writable flag that starts true, plus one shared instance.
 */
package app.chat.helper;

public final class CachedConfigProvider {
    public static boolean enabled = true;

    public static final CachedConfigProvider INSTANCE = new CachedConfigProvider();
}

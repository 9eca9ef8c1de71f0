package app.chat.helper;

public final class CachedConfigProvider {
    public static boolean tagScrollEnabled = true;

    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final CachedConfigProvider INSTANCE = new CachedConfigProvider();
}

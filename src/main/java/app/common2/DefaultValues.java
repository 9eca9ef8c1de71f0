package app.common2;

/**
 * Container for default values and counters.
 */
public final class DefaultValues {

    /**
     * These fields are static and mutable, so every user shares one value.
     */
    public static String placeholder = "";

    public static int counter = 0;

    /**
     * Defaults to 60 seconds.
     */
    public static long intervalSeconds = 60L;

}

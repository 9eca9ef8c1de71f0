package app.common.context;

/**
 * Formats a moment given in seconds, as the server and the stat reports count time.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(long seconds, String pattern) {
        return MillisDateFormatter.format(seconds * 1000L, pattern);
    }
}

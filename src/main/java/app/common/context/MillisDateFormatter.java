package app.common.context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds: a moment with a date pattern, a remaining time as a countdown
 * (HH:mm:ss) and a track length (mm:ss). Digits are Latin in every locale.
 */
public final class MillisDateFormatter {

    private MillisDateFormatter() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** The current time in the pattern. */
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** A remaining time as a countdown: 90000 gives "00:01:30". */
    public static String format(long remainingMillis) {
        long seconds = Math.max(0L, remainingMillis) / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }

    /** A track length: 215000 gives "03:35". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}

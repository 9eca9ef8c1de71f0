package app.debug.info;

import android.util.Log;

/**
 * Logger's record levels 0 to 5 are verbose, debug, info, warn, error and assert; priority gives
 * android.util.Log's number for each, levelName the letter written in the log file.
 */
public final class LogLevelMapper {
    private static final String NAMES = "VDIWEA";

    public static int priority(int level) {
        return Log.VERBOSE + level;
    }

    public static String levelName(int level) {
        return String.valueOf(NAMES.charAt(level));
    }
}

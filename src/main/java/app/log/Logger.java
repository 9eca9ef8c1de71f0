/*
 * Static logging helpers gated by one shared LogLevel. Each method checks a fixed priority: 2 for
 * debug, 5 for warn and 6 for error. Only when that check passes does it format its message with
 * String.format or build a stack-trace string.
 */
package app.log;

import android.util.Log;

import java.util.Locale;


public final class Logger {
    /**
     * The same object as LogLevel.DEFAULT, so changing DEFAULT.level changes gating for every
     * method here; e.g. setting it to 2 lets the debug methods format their messages.
     */
    public static final LogLevel logLevel = LogLevel.DEFAULT;

    /**
     * A null Locale makes String.format apply no localization. A malformed format string throws
     * IllegalFormatException here once priority 6 passes.
     */
    public static final void logErrorFormat(Class<?> clazz, String messageFormat, Object... args) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(6)) {
            String.format((Locale) null, messageFormat, args);
        }
    }

    public static final void logWarnFormat(Class<?> clazz, String messageFormat, Object... args) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(5)) {
            String.format((Locale) null, messageFormat, args);
        }
    }

    /**
     * Priority 2 is below the default threshold of 5, so under the default level the format string
     * and argument are never evaluated.
     */
    public static final void logDebugFormat(Class<?> clazz, String messageFormat, Object arg1) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(2)) {
            String.format((Locale) null, messageFormat, new Object[]{arg1});
        }
    }

    /**
     * When enabled, clazz is dereferenced, so a null class throws.
     */
    public static final void logDebugPair(Class<?> clazz, String messageFormat, Object arg1, Object arg2) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(2)) {
            clazz.getSimpleName();
            String.format((Locale) null, messageFormat, new Object[]{arg1, arg2});
        }
    }

    public static final void logDebugTriple(Class<?> clazz, String messageFormat, Object arg1, Object arg2, Object arg3) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(2)) {
            String.format((Locale) null, messageFormat, new Object[]{arg1, arg2, arg3});
            if (logLevel2.isLoggable(2)) {
                clazz.getSimpleName();
            }
        }
    }

    public static final void logWarnException(Class<?> clazz, Exception e) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(5)) {
            Log.getStackTraceString(e);
        }
    }

    public static final void logWarnException(Exception e) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(5)) {
            Log.getStackTraceString(e);
        }
    }

    public static final void logErrorWithTrace(String tag, String message, Throwable th) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(6)) {
            Log.getStackTraceString(th);
        }
    }

    /**
     * Checks priority 5 before formatting; logWarnException then checks the same priority again
     * for the exception's stack trace.
     */
    public static final void logWarnFormatException(Exception exception, String messageFormat, Object... args) {
        if (logLevel.isLoggable(5)) {
            String.format((Locale) null, messageFormat, args);
            logWarnException(Logger.class, exception);
        }
    }

    public static final void logWarnFormatTag(String tag, String messageFormat, Object... args) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(5)) {
            String.format((Locale) null, messageFormat, args);
        }
    }

    public static final void logErrorFormatTag(String tag, String messageFormat, Object... args) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(6)) {
            String.format((Locale) null, messageFormat, args);
        }
    }

    /**
     * Dereferences clazz only when priority 6 is loggable, so a null class fails only then.
     */
    public static final void logError(Class<?> clazz) {
        LogLevel logLevel2 = logLevel;
        if (logLevel2.isLoggable(6)) {
            clazz.getSimpleName();
        }
    }
}

/*
 * Logger handed to ARouter whose switches are static fields shared by every instance. Each log
 * method returns at once unless logging is enabled, then takes the caller's stack frame and passes
 * it to logCallerInfo, which itself does nothing unless stack traces are enabled. Monitor mode is
 * reported as off and monitor messages are ignored.
 */
package app.router.dex;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.ILogger;

/** @noinspection all*/
public final class ArouterLogger implements ILogger {
    public static boolean logEnabled;
    public static boolean stackTraceEnabled;

    /**
     * Returns immediately until showStackTrace(true) has been called; then reads thread name, id
     * and the frame's file, class, method and line.
     */
    public static void logCallerInfo(StackTraceElement caller) {
        if (!stackTraceEnabled) return;
        Thread.currentThread().getName();
        caller.getFileName();
        caller.getClassName();
        caller.getMethodName();
        Thread.currentThread().getId();
        caller.getLineNumber();
    }

    @Override
    public final boolean isMonitorMode() {
        // Always false, matching the empty monitor() below.
        return false;
    }

    @Override
    public final void showLog(boolean show) {
        // Static, so one call changes the setting for every ArouterLogger instance.
        logEnabled = show;
    }

    @Override
    public final void showStackTrace(boolean show) {
        stackTraceEnabled = show;
    }

    @Override
    public final String getDefaultTag() {
        return "ARouter::";
    }

    @Override
    public final void info(String tag, String message) {
        if (!logEnabled) return;
        // index 3 is the frame that called the logger
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        TextUtils.isEmpty(tag);
        logCallerInfo(caller);
    }

    @Override
    public final void debug(String tag, String message) {
        if (!logEnabled) return;
        // Same pattern as info: checks the switch, takes the caller frame, then defers to
        // logCallerInfo.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        TextUtils.isEmpty(tag);
        logCallerInfo(caller);
    }

    @Override
    public final void error(String tag, String message) {
        if (!logEnabled) return;
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        TextUtils.isEmpty(tag);
        logCallerInfo(caller);
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
        if (!logEnabled) return;
        // The throwable is handled the same way as the other overloads' arguments.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        TextUtils.isEmpty(tag);
        logCallerInfo(caller);
    }

    @Override
    public final void warning(String tag, String message) {
        if (!logEnabled) return;
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        TextUtils.isEmpty(tag);
        logCallerInfo(caller);
    }

    /**
     * Ignores its message whatever the switches say.
     */
    @Override
    public final void monitor(String message) {
    }
}

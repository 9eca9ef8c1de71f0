package app.crashreport;

import crashcore.CrashController;
import crashcore.CrashEvent;
import crashcore.CrashHandler;
import crashcore.CrashTask;

import crashreporting.AppContext;

public final class CrashReporter {
    public static final CrashReporterHolder INSTANCE = CrashReporterHolder.INSTANCE;

    /**
     * Null input is ignored. Time and thread are captured here, before posting, so the event
     * records the calling thread rather than the handler's.
     */
    public static void reportCrash(Throwable throwable) {
        INSTANCE.getClass();
        if (throwable != null) {
            CrashController crashReporter = AppContext.getInstance().components.crashReporter;
            Thread thread = Thread.currentThread();
            crashReporter.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            CrashHandler crashHandler = crashReporter.handler;
            CrashEvent crashEvent = new CrashEvent(crashReporter, currentTimeMillis, throwable, thread);
            crashHandler.getClass();
            crashHandler.post(new CrashTask(crashEvent));
        }
    }
}

// Stand-in for the app's internal status-report/logging SDK, not served: it only records which set-up steps have run in this process.
package procinit;

import android.app.Application;

public final class ProcessInit {
    /** Whether setUp and configure have run (the main process only). */
    public static boolean configured;
    /** The application init ran with; null until init or after reset. */
    public static Application application;

    public static void setUp() {
        configured = false;
    }

    public static void reset() {
        application = null;
    }

    public static void configure() {
        configured = true;
    }

    public static void init(Application app) {
        application = app;
    }
}

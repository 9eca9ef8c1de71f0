// Stand-in for the app's internal status-report/logging SDK, not served: it keeps the application it was started with.
package startup;

import android.app.Application;

public final class StartupHelper {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}

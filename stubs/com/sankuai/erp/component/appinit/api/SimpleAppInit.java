// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: the base of a module's init step; the init manager sets a and b and calls the steps.
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;

public abstract class SimpleAppInit {
    /** The application being started. */
    public Application a;
    /** Whether this is the app's main process. */
    public boolean b;

    /** The step run in Application.onCreate. */
    public void a() {
    }

    /** The step run after the application has started. */
    public void c() {
    }

    /** Whether this step runs in the main process only. */
    public boolean e() {
        return false;
    }

    /** The application callbacks, passed on by the init manager to each step that ran. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }
}

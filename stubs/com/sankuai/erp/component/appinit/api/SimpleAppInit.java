// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: the base of a module's init step; the init manager sets mApplication and mIsDebug and calls the steps.
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;

public abstract class SimpleAppInit {
    /** The application being started. */
    protected Application mApplication;
    /** Whether the app is a debug build. */
    protected boolean mIsDebug;

    /** Whether asyncOnCreate is to run, off the main thread, after onCreate. */
    public boolean needAsyncInit() {
        return false;
    }

    /** The step run in Application.onCreate. */
    public void onCreate() {
    }

    /** The step run on a worker thread when needAsyncInit() is true. */
    public void asyncOnCreate() {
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

// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: runs the modules' init steps in order, in the processes each allows, and passes the application callbacks on to them.
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InitManager {
    public static final class Holder {
        public static final InitManager INSTANCE = new InitManager();
    }

    public Application application;
    public InitCallback callback;
    public boolean isMainProcess;
    public boolean started;
    /** The generated tables, one per module. */
    public final List<ChildInitTable> childInitTables = new ArrayList<>();
    /** Steps handed in as instances. */
    public final List<AppInitItem> appInits = new ArrayList<>();
    /** The steps in run order, made by sort. */
    private final List<AppInitItem> ordered = new ArrayList<>();
    /** The steps that ran in this process. */
    private final List<SimpleAppInit> active = new ArrayList<>();

    /**
     * Orders the steps: the tables by their place, each table's steps as listed, then the handed-in
     * steps no table names. A handed-in step that a table names by class takes that place, so no
     * step is listed twice.
     */
    public void sort() {
        ordered.clear();
        List<ChildInitTable> tables = new ArrayList<>(childInitTables);
        Collections.sort(tables, (x, y) -> Integer.compare(x.priority, y.priority));
        List<AppInitItem> given = new ArrayList<>(appInits);
        for (ChildInitTable table : tables) {
            for (AppInitItem item : table) {
                AppInitItem step = item;
                for (AppInitItem instance : given) {
                    if (instance.className.equals(item.className)) {
                        step = instance;
                        given.remove(instance);
                        break;
                    }
                }
                ordered.add(step);
            }
        }
        ordered.addAll(given);
    }

    /**
     * Runs each step's onCreate in the main process (the steps are all for the main process), then,
     * on a worker thread, the asyncOnCreate of those whose needAsyncInit() is true.
     */
    public void onCreate() {
        active.clear();
        if (!isMainProcess) {
            return;
        }
        final List<SimpleAppInit> async = new ArrayList<>();
        for (AppInitItem item : ordered) {
            SimpleAppInit init = item.getAppInit();
            init.mApplication = application;
            init.mIsDebug = callback.isDebug();
            init.onCreate();
            active.add(init);
            if (init.needAsyncInit()) {
                async.add(init);
            }
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            for (SimpleAppInit init : async) {
                init.asyncOnCreate();
            }
        });
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SimpleAppInit init : active) {
            init.onConfigurationChanged(newConfig);
        }
    }

    public void onLowMemory() {
        for (SimpleAppInit init : active) {
            init.onLowMemory();
        }
    }

    public void onTerminate() {
        for (SimpleAppInit init : active) {
            init.onTerminate();
        }
    }

    public void onTrimMemory(int level) {
        for (SimpleAppInit init : active) {
            init.onTrimMemory(level);
        }
    }

}

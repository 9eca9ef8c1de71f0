// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: what the app tells the init manager.
package com.sankuai.erp.component.appinit.api;

import java.util.List;

public interface InitCallback {
    /** Whether this process is the app's main process. */
    boolean isMainProcess();

    /** Whether the app is a debug build. */
    boolean isDebug();

    /** Told the tables and the steps once the steps have run in onCreate. */
    void start(List<ChildInitTable> childInitTables, List<AppInitItem> appInits);
}

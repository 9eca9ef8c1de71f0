// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: the init manager's checks before it runs.
package com.sankuai.erp.component.appinit.api;

public final class InitPreconditions {
    private InitPreconditions() {
    }

    /** The application has been handed to the init manager. */
    public static void ensureReady() {
        if (InitManager.Holder.INSTANCE.application == null) {
            throw new IllegalStateException("InitManager: application not set");
        }
    }

    /** The callback has been handed to the init manager. */
    public static void ensureConfigured() {
        if (InitManager.Holder.INSTANCE.callback == null) {
            throw new IllegalStateException("InitManager: callback not set");
        }
    }
}

// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: one init step of a module, given as an instance or by class name.
package com.sankuai.erp.component.appinit.api;

public class AppInitItem {
    /** The step; made from className on first use when the item was given by name. */
    public SimpleAppInit appInit;
    public final String className;
    /** Module key, a colon and the simple class name. */
    public final String id;
    public final String description;
    public final String moduleKey;

    public AppInitItem(SimpleAppInit appInit, String id, String description, String moduleKey) {
        this.appInit = appInit;
        this.className = appInit.getClass().getName();
        this.id = id;
        this.description = description;
        this.moduleKey = moduleKey;
    }

    public AppInitItem(String className, String id, String description, String moduleKey) {
        this.className = className;
        this.id = id;
        this.description = description;
        this.moduleKey = moduleKey;
    }

    /** The step, instantiated by its class name if it was not given. */
    public SimpleAppInit getAppInit() {
        if (appInit == null) {
            try {
                appInit = (SimpleAppInit) Class.forName(className).getConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create init step " + className, e);
            }
        }
        return appInit;
    }

    @Override
    public String toString() {
        return id + " (" + description + ")";
    }
}

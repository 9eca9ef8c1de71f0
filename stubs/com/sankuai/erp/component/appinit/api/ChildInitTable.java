// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: the init steps of one module, as its generated table lists them.
package com.sankuai.erp.component.appinit.api;

import java.util.ArrayList;

public class ChildInitTable extends ArrayList<AppInitItem> {
    /** The module's place in the init order: tables run from the lowest. */
    public int a;
    /** The module key. */
    public String b;

    /** Checks the table's key once a and b are set. */
    public void b() {
        if (b == null || b.isEmpty()) {
            throw new IllegalStateException("Init table " + getClass().getName() + " has no module key");
        }
    }

    @Override
    public boolean add(AppInitItem item) {
        if (!b.equals(item.moduleKey)) {
            throw new IllegalArgumentException("Init step " + item.id + " is not of module " + b);
        }
        return super.add(item);
    }
}

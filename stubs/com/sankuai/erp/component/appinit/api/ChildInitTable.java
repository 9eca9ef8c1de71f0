// Stand-in for the AppInit library (com.sankuai.erp.component.appinit), not served here: the init steps of one module, as its generated table lists them.
package com.sankuai.erp.component.appinit.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ChildInitTable extends ArrayList<AppInitItem> {
    /** The module's place in the init order: tables run from the lowest. */
    public int priority;
    /** The module key. */
    public String coordinate;
    /** The keys of the modules this one depends on. */
    public Set<String> dependencies;

    /** dependencies is a comma-separated list of module keys, or empty. */
    public void setDependencies(String dependencies) {
        if (dependencies == null || dependencies.isEmpty()) {
            this.dependencies = new HashSet<>();
        } else {
            this.dependencies = new HashSet<>(Arrays.asList(dependencies.split(",")));
        }
    }

    @Override
    public boolean add(AppInitItem item) {
        if (!coordinate.equals(item.moduleKey)) {
            throw new IllegalArgumentException("Init step " + item.id + " is not of module " + coordinate);
        }
        return super.add(item);
    }
}

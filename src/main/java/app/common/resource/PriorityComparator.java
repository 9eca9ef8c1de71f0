/*
 * Orders DismissActionProvider values by ascending priority.
 */
package app.common.resource;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object p1, Object p2) {
        DismissActionProvider o1 = (DismissActionProvider) p1;
        DismissActionProvider o2 = (DismissActionProvider) p2;
        int priority = o1.priority();
        int priority2 = o2.priority();
        // Compares instead of subtracting, so extreme values such as Integer.MIN_VALUE against 1
        // cannot overflow into the wrong sign.
        if (priority < priority2) {
            return -1;
        }
        return priority > priority2 ? 1 : 0;
    }
}

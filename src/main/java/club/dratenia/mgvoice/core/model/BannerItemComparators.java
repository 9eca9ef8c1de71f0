/*
 * Static helpers that order banner items, either by priority difference (priorities 3 and 5 give
 * -2) or by compareTo.
 */
package club.dratenia.mgvoice.core.model;

public final class BannerItemComparators {
    public static int comparePriority(BannerItemInterface first, BannerItemInterface second) {
        return first.getPriority() - second.getPriority();
    }

    public static int compareItems(BannerItemInterface item, Object other) {
        return item.compareTo((BannerItemInterface) other);
    }
}

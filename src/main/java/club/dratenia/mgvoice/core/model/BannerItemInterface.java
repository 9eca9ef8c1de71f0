/*
 * Defines banner items by id, deeplink, picture URL, title and priority. The raw Comparable
 * compareTo passes each comparison to BannerItemComparators.compareItems.
 */
package club.dratenia.mgvoice.core.model;

public interface BannerItemInterface extends Comparable {
    int compareTo(BannerItemInterface other);

    @Override
    default int compareTo(Object other) {
        return BannerItemComparators.compareItems(this, other);
    }

    String getId();

    String getDeeplink();

    String getPicUrl();

    String getBannerTitle();

    int getPriority();

    /**
     * Priority constants: normal is 100, romantic box 50 and room owner wish 20.
     */
    int PRIORITY_NORMAL = 100;
    int PRIORITY_ROMANTIC_BOX = 50;
    int PRIORITY_ROOM_OWNER_WISH = 20;


}

/*
 * Footer entry for the records list, holding an optional id and whether more records follow.
 */
package app.room.award;

public final class RecordsFooterItem {
    public final Long footerId;
    public final boolean hasMore;

    public RecordsFooterItem(Long footerId, boolean hasMore) {
        this.footerId = footerId;
        this.hasMore = hasMore;
    }
}

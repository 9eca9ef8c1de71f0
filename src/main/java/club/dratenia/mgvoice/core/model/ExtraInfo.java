/*
 * Holds the last-updated time from a reply's extra block. The field is a boxed Long, so it stays
 * null when the key is missing.
 */
package club.dratenia.mgvoice.core.model;

/**
 * Extra Data
 */
public final class ExtraInfo {

    @com.google.gson.annotations.SerializedName("last_updated_at")
    private Long lastUpdatedAt;

    public final Long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public final void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }
}

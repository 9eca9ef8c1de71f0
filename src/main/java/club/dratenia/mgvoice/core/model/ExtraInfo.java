package club.dratenia.mgvoice.core.model;

/**
 * Extra Data
 */
public final class ExtraInfo {

    @at.b_2("last_updated_at")
    private Long lastUpdatedAt;

    public final Long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public final void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }
}

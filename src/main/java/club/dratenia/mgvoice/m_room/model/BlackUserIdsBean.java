/*
 * Gson model for a block-list update, carrying a change flag, a version number and a list of
 * blocked user id strings.
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BlackUserIdsBean {
    /**
     * Starts as false when is_change is absent, but as a boxed Boolean it can hold null once set
     * that way, so isChange() may return null.
     */
    @SerializedName("is_change")
    private Boolean isChange=false;
    /**
     * Primitive int, so a missing black_version reads as 0.
     */
    @SerializedName("black_version")
    private int blackVersion;
    @SerializedName("black_uids")
    private List<String> blackIds;
    public final List<String> getBlackIds() {
        return blackIds;
    }

    public final int getBlackVersion() {
        return blackVersion;
    }

    public final Boolean isChange() {
        return isChange;
    }

    public final void setBlackIds(List<String> blackIds) {
        this.blackIds = blackIds;
    }

    public final void setBlackVersion(int blackVersion) {
        this.blackVersion = blackVersion;
    }

    public final void setChange(Boolean isChange) {
        this.isChange = isChange;
    }
}

package club.dratenia.mgvoice.m_room.model;

import at.b_2;

import java.util.List;

/**
 * isChange starts as false but is a boxed Boolean, so setChange(null) makes isChange() return
 * null.
 */
public final class BlackUserIdsBean {
    @b_2("is_change")
    private Boolean isChange=false;
    @b_2("black_version")
    private int blackVersion;
    @b_2("black_uids")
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

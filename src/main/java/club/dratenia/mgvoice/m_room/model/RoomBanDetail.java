/*
 * Immutable ban record pairing a type code and reason code, both boxed and possibly null, with
 * display text.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RoomBanDetail {
    @SerializedName(value = "desc")
    private final String desc;

    @SerializedName(value = "reason")
    private final Integer reason;

    @SerializedName(value = "type")
    private final Integer type;

    /**
     * Constructor arguments come in type, reason, desc order, not the order the fields are
     * declared.
     */
    public RoomBanDetail(Integer type, Integer reason, String desc) {
        this.type = type;
        this.reason = reason;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final Integer getReason() {
        return reason;
    }

    public final Integer getType() {
        return type;
    }
}

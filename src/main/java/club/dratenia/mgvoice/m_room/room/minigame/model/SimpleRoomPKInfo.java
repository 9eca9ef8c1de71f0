/*
 * Wraps a list of room detail entries read from the JSON key rooms and parcelled through its
 * Parceler wrapper.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.parceler.Parcel;

@Parcel
public final class SimpleRoomPKInfo {
    @SerializedName("rooms")
    private List<SimpleRoomPKDetailInfo> roomInfo;
    /**
     * Leaves roomInfo null, the same value the mask constructor uses when bit 1 is set, so callers
     * reading the list must handle null.
     */
    public SimpleRoomPKInfo() {
        super();
    }
    public  SimpleRoomPKInfo(List<SimpleRoomPKDetailInfo> roomInfo) {
        super();
        this.roomInfo = roomInfo;
    }
    public SimpleRoomPKInfo(List roomInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (List)null : roomInfo);
    }

    public final List<SimpleRoomPKDetailInfo> getRoomInfo() {
        return roomInfo;
    }

    public final void setRoomInfo(List<SimpleRoomPKDetailInfo> roomInfo) {
        this.roomInfo = roomInfo;
    }
}

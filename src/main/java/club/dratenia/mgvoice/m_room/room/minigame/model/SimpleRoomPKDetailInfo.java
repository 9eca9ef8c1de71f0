/*
 * Holds a room id, score, status and room object, filled by Gson from JSON and carried across
 * Parcels by its Parceler wrapper. That wrapper builds it with the no-arg constructor and then
 * injects each field.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.parceler.Parcel;

@Parcel
public final class SimpleRoomPKDetailInfo {
    /**
     * The JSON keys room_id and room_score map here; status and room use their own names.
     */
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("room_score")
    private Integer roomScore;
    private Integer status;
    private BaseRoomBean room;
    public SimpleRoomPKDetailInfo() {
        super();
        this.roomId = "";
        // Defaults are an empty roomId and a zero score and status; room stays null.
        this.roomScore = Integer.valueOf(0);
        this.status = Integer.valueOf(0);
    }
    public  SimpleRoomPKDetailInfo(String roomId, Integer roomScore, Integer status, BaseRoomBean room) {
        super();
        this.roomId = roomId;
        this.roomScore = roomScore;
        this.status = status;
        this.room = room;
    }
    /**
     * Mask bits 1, 2, 4 and 8 swap in the defaults for roomId, roomScore, status and room. For
     * example, mask 6 zeroes score and status and keeps the passed roomId and room.
     */
    public SimpleRoomPKDetailInfo(String roomId, Integer roomScore, Integer status, BaseRoomBean room, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : roomId, (mask & 2) != 0 ? Integer.valueOf(0) : roomScore, (mask & 4) != 0 ? Integer.valueOf(0) : status, (mask & 8) != 0 ? (BaseRoomBean)null : room);
    }

    public final BaseRoomBean getRoom() {
        return room;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final Integer getRoomScore() {
        return roomScore;
    }

    public final Integer getStatus() {
        return status;
    }

    public final void setRoom(BaseRoomBean room) {
        this.room = room;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomScore(Integer roomScore) {
        this.roomScore = roomScore;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}

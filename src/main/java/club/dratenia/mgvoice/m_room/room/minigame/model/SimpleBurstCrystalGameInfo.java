/*
 * Holds an id, a room, a room id, a current level and an update time, read from JSON by Gson and
 * carried across Parcels by its Parceler wrapper. That wrapper builds it with the no-arg
 * constructor and then injects every field.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.parceler.Parcel;

@Parcel
public final class SimpleBurstCrystalGameInfo {
    /**
     * Gson maps the JSON keys current_lv, room_id and updated_at to these fields; id and room use
     * their field names as keys.
     */
    @SerializedName("current_lv")
    private Integer currentLevel;
    private String id;
    private BaseRoomBean room;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("updated_at")
    private Long updatedAt;
    public SimpleBurstCrystalGameInfo() {
        super();
        // room is left null, while the strings start empty and the numbers start at 0.
        this.id = "";
        this.roomId = "";
        this.currentLevel = Integer.valueOf(0);
        this.updatedAt = Long.valueOf(0);
    }
    public  SimpleBurstCrystalGameInfo(String id, BaseRoomBean room, String roomId, Integer currentLevel, Long updatedAt) {
        super();
        this.id = id;
        this.room = room;
        this.roomId = roomId;
        this.currentLevel = currentLevel;
        this.updatedAt = updatedAt;
    }
    /**
     * Each mask bit replaces one argument with its default: 1 id, 2 room, 4 roomId, 8
     * currentLevel, 16 updatedAt. For example, mask 9 gives id "" and currentLevel 0, and takes
     * room, roomId and updatedAt from the arguments.
     */
    public SimpleBurstCrystalGameInfo(String id, BaseRoomBean room, String roomId, Integer currentLevel, Long updatedAt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? (BaseRoomBean)null : room, (mask & 4) != 0 ? "" : roomId, (mask & 8) != 0 ? Integer.valueOf(0) : currentLevel, (mask & 16) != 0 ? Long.valueOf(0L) : updatedAt);
    }

    public final Integer getCurrentLevel() {
        return currentLevel;
    }

    public final String getId() {
        return id;
    }

    public final BaseRoomBean getRoom() {
        return room;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final Long getUpdatedAt() {
        return updatedAt;
    }

    public final void setCurrentLevel(Integer currentLevel) {
        this.currentLevel = currentLevel;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setRoom(BaseRoomBean room) {
        this.room = room;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }
}

/*
 * Holds the room id and bean fee of a wheel game room as strings, mapped by Gson from room_id and
 * fee_bean and marked for Parceler.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import org.parceler.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

// 转盘游戏房间
@Parcel
public final class SimpleWheelGameModel {
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("fee_bean")
    private String feeBeans;
    
    public SimpleWheelGameModel(String roomId, String feeBeans) {
        this.roomId = roomId;
        this.feeBeans = feeBeans;
    }
    
    
    /**
     * Each set bit in mask swaps its argument for an empty string: bit 1 for roomId, bit 2 for
     * feeBeans. So mask 3 yields two empty strings whatever is passed.
     */
    public SimpleWheelGameModel(String roomId, String feeBeans, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : roomId, (mask & 2) != 0 ? "" : feeBeans);
    }
    
    public SimpleWheelGameModel() {
        this(null, null, 3, null);
    }
    
    public final String getFeeBeans() {
        return this.feeBeans;
    }
    
    public final String getRoomId() {
        return this.roomId;
    }
    
    public final void setFeeBeans(String feeBeans) {
        this.feeBeans = feeBeans;
    }
    
    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}

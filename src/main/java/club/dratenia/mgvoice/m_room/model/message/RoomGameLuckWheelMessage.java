/*
 * Room message carrying a WheelGameModel parsed from key c, held in the public field wheel.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel;

/**
 * 转盘房间消息 Model
 */
@Keep
public class RoomGameLuckWheelMessage extends BaseRoomMessage {
    @SerializedName("c")
    public WheelGameModel wheel;
}

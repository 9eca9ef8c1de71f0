package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

/**
 * 上下麦消息
 */
@Keep
public class RoomOnOrOffMicroMessage extends BaseRoomMessage {
}

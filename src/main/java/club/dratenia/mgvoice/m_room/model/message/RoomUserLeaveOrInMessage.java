/*
 * Room message type that adds no fields or behaviour to BaseRoomMessage.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

@Keep
public class RoomUserLeaveOrInMessage extends BaseRoomMessage {
}

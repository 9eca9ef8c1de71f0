/*
 * Subtype of RoomCommonInfoMessage that adds no fields or methods and differs only by its class.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

@Keep
public class RoomCommonOnlineUserMessage extends RoomCommonInfoMessage {
}

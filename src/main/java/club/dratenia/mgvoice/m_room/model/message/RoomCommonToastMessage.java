/*
 * Subtype of RoomCommonTextMessage with no members of its own; it differs only by its class, and
 * being final it cannot be extended.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

@Keep
public final class RoomCommonToastMessage extends RoomCommonTextMessage {
}

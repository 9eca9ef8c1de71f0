/*
 * Contract for building a room message from a MessageChain configuration.
 */
package room.message;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

public interface MessageFactory {

    BaseRoomMessage createMessage(MessageChain config);

}

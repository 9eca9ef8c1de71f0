package club.dratenia.mgvoice.m_room.model.message;

/**
 * 处理未知的消息
 */
public final class RoomUnknownMessage extends BaseRoomMessage {
}

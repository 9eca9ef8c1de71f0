/*
 * Holds the offline_msg list of BaseRoomMessage, matched by field name.
 */
package club.dratenia.mgvoice.m_room.model;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

import java.util.List;

public class OfflineRoomMessageBean {
    public List<BaseRoomMessage> offline_msg;
}

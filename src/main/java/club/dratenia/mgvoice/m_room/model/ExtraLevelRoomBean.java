/*
 * Wrapper whose single room field, matched by name, holds one LevelRoomBean.
 */
package club.dratenia.mgvoice.m_room.model;

public class ExtraLevelRoomBean {
    public LevelRoomBean room;
}

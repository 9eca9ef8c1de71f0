package club.dratenia.mgvoice.m_room.model

/**
 * 收藏房间的状态和id
 */
class RoomCollectInfo(val roomId: String, val isCollect: Boolean)

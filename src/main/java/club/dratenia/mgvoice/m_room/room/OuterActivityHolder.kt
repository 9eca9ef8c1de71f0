package club.dratenia.mgvoice.m_room.room

/**
 * Holds the RoomActivity for the gift panel and its senders.
 */
class OuterActivityHolder(val activity: RoomActivity) {
    fun getRoomActivity(): RoomActivity = activity
}

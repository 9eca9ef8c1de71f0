package club.dratenia.mgvoice.m_room.room

/**
 * Holds a RoomActivity reference and exposes no members.
 */
class OuterActivityHolder(private val activity: RoomActivity) {
}

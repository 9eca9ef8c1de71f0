package club.dratenia.mgvoice.m_room.model

/**
 * Pairs an integer request code with the text content for it.
 */
class BanRoomText(val requestCode: Int, val content: String)

/*
 * Data class for a room tag, with a selection flag that defaults to false.
 */
package club.dratenia.mgvoice.m_room.model

data class RoomTag(var id: String, var cnt: String, var isSelected: Boolean = false)

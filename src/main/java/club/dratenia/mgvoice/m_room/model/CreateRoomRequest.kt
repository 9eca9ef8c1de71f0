/*
 * Carries a new room's icon, nick and announce title as non-null strings.
 */
package club.dratenia.mgvoice.m_room.model

data class CreateRoomRequest(
    val icon: String,
    val nick: String,
    val announce_title: String
)

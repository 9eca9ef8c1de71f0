/*
 * Carries the reason that entering a room failed, with an optional message.
 */
package club.dratenia.mgvoice.m_room.model.message

data class EnterRoomFail(var reason: String, var message: String?= null)

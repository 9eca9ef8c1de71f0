/*
 * Greeting payload pairing the greeting text with a user, both optional.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RoomUserGreetingMessageData(val text: String? = "", val user: User? = null)

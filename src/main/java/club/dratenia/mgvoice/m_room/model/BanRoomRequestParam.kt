/*
 * Carries a room ban's punish code, description, optional reason and screenshot.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

@Keep
class BanRoomRequestParam(
    val punish_code: Int,
    val desc: String,
    var reason: Int? = null,
    var screenshot: String = ""
)

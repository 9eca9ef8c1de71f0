/*
 * Holds a user id and a duration for a kick request, and @Keep stops code shrinking from removing
 * or renaming it.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import androidx.annotation.Keep

@Keep
class KickTimeRequestParam(val user_id: String, val duration: Int)

/*
 * Holds the room_lock_token string, which is empty by default.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class RoomLockVerifyResponse(
    val room_lock_token: String = ""
)

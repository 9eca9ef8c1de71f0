/*
 * Immutable value holder; coinID and taskID default to -1, tab and number to 0.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

@Keep
data class RedPacketOptionHistory(
    val tab: Int = 0,
    val number: Int = 0,
    val coinID: Int = -1,
    val taskID: Int = -1,
    val message: String = ""
)

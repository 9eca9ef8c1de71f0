/*
 * Carries a required description and a top margin defaulting to 0, as a BaseRoomBean subtype.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
class EmptyRoomBean(val topMargin: Int = 0, val desc: String):
    BaseRoomBean()

/*
 * Holds a room icon, id and lock expiry parsed from JSON; the class is open, so subclasses can add
 * fields.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class GoodsExtraInfo(

    @SerializedName("room_icon")
    val roomIcon: String = "",

    @SerializedName("room_id")
    val roomId: String = "",

    @SerializedName("room_lock_util_to")
    val roomLockExpiryDate: Long = 0L
)

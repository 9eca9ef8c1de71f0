/*
 * Parcelable red packet data with countdown, icon and count, each defaulting to zero or empty.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RedPacketInfo(
    val countdown: Long = 0L,
    val icon: String = "",
    val count: Int = 0
) : Parcelable

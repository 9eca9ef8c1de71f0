/*
 * Parcelable wrapper for a reward list, which is null when absent.
 */
package club.dratenia.mgvoice.m_message.message

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BurstCrystalMyResult(
    val result: List<IMRewardModel>? = null
) : Parcelable

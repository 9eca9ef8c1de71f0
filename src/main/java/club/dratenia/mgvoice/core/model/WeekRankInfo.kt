/*
 * Pairs a user id with that user's weekly rank, read from JSON by Gson.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When not set, userId is null and rank is 0.
 */
@Keep
@Parcelize
data class WeekRankInfo(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("rank")
    var rank: Int = 0
): Parcelable

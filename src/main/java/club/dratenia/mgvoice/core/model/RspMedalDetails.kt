/*
 * Detail response for a medal: score, category id, activity URL and level list, filled from
 * snake_case keys. The defaults are zero, an empty URL and a null list, and @Parcelize supplies
 * the parceling.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RspMedalDetails(
    @com.google.gson.annotations.SerializedName("current_score") var currentScore: Long = 0,
    @com.google.gson.annotations.SerializedName("category_id") var categoryID: Int = 0,
    @com.google.gson.annotations.SerializedName("activity_url") var activityURL: String = "",
    @com.google.gson.annotations.SerializedName("medal_level_info") var levelInfo: List<MedalLevelBean>? = null
) : Parcelable

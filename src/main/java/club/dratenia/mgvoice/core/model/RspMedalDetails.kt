package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults are zero score and category, an empty URL and a null level list.
 */
@Parcelize
data class RspMedalDetails(
    @at.b_2("current_score") var currentScore: Long = 0,
    @at.b_2("category_id") var categoryID: Int = 0,
    @at.b_2("activity_url") var activityURL: String = "",
    @at.b_2("medal_level_info") var levelInfo: List<MedalLevelBean>? = null
) : Parcelable

package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The room's achievement (and draw-wheel) entry: its icon, the deep link it opens, and the red-dot status (1 shows the dot). */
@Keep
data class AchievementInfo(
    var icon: String? = null,
    @SerializedName("deep_link") var deepLink: String? = null,
    var status: Int = 0
)

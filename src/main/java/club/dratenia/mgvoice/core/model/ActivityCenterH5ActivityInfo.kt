package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The room's activity-centre (golden eggs) entry: its icon, the deep link it opens, the red-dot status (1 shows the dot) and where its count is asked. */
@Keep
data class ActivityCenterH5ActivityInfo(
    var icon: String? = null,
    @SerializedName("deep_link") var deepLink: String? = null,
    var status: Int = 0,
    @SerializedName("red_dot_url") var redDotUrl: String? = null
)

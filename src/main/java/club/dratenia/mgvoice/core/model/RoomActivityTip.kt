/*
 * Holds one activity tip for a room, with snake_case JSON keys mapped to properties through
 * SerializedName.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep guards reflected field names; priority 1000 and currentScore 0 are Kotlin constructor
 * defaults.
 */
@Keep
data class RoomActivityTip(
        var id: Int?,
        var icon: String?,
        var status: Boolean?,
        var deeplink: String?,
        @SerializedName("medal_id") var medalID: Int?,
        var title: String?,
        @SerializedName("msg_type") var msgType: Int?,

        @SerializedName("medal_level_info")
        var medalLevelBean: MedalLevelBean? = null,

        @SerializedName("current_score")
        var currentScore: Long = 0,

        var priority: Int = 1000
)

/*
 * Describes one game topic category that Gson maps from JSON keys. isSelected has no
 * SerializedName, so Gson matches it by its own name. When that key is absent, isSelected is left
 * false and topicType is left 0.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GameTopicCategoryInfo(
    @SerializedName("topic_type") var topicType: Int,
    @SerializedName("title") var title: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("bg_pic") var bgPic : String?,
    @SerializedName("game_type") var gameType: String?,
    @SerializedName("match_title") var matchTitle:String?,
    var isSelected: Boolean,
)

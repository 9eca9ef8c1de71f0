/*
 * Holds a Gson-mapped list of game topic categories, plus a default topic type value.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GameTopicCategory(
    @SerializedName("list") var list: List<GameTopicCategoryInfo>?,
    @SerializedName("default_topic_type") var defaultTopicType: Int?
)

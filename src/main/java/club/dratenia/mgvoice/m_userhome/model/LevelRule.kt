package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName

/**
 * One CP level: its icon, the score range it covers, the score needed to keep it, and the rights
 * it gives.
 */
data class LevelRule(
    val level: Int? = null,
    val icon: String? = null,
    @SerializedName("min_score")
    val minScore: Long? = null,
    @SerializedName("max_score")
    val maxScore: Long? = null,
    @SerializedName("keep_score")
    val keepScore: Long? = null,
    val rights: List<DescRight>? = null,
)

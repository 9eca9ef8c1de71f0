/*
 * Gson model that adds a nullable play count and top-ranking list to the fields of H5GameModel.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.model.game.H5GameModel

import com.google.gson.annotations.SerializedName

@Keep
data class GameList(
        @SerializedName("play_count")
        val playCount: Int?,
        @SerializedName("rank_top")
        val rankTop: List<RankTop>?
): H5GameModel()

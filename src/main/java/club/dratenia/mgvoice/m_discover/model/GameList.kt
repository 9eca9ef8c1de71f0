package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.model.game.H5GameModel

import yq.b_2

/**
 * Both fields are nullable, so readers must null-check them before use.
 */
@Keep
data class GameList(
        @b_2("play_count")
        val playCount: Int?,
        @b_2("rank_top")
        val rankTop: List<RankTop>?
): H5GameModel()

package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import at.b_2

/**
 * Defaults to null rather than an empty list, so check before iterating.
 */
@Keep
data class RspGamePanelList (
    @b_2("support_games") val list: List<GameList>? = null
)

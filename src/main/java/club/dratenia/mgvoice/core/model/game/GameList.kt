package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import at.b_2

/**
 * Play count is nullable, so callers must handle a null value.
 */
@Keep
data class GameList(
    @b_2("play_count")
    val playCount:Int?
):H5GameModel()

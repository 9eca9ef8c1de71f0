/*
 * Adds the play_count JSON field, null when the JSON omits it, to what H5GameModel already holds.
 */
package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameList(
    @SerializedName("play_count")
    val playCount:Int?
):H5GameModel()

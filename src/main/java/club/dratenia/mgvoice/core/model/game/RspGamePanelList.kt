/*
 * Response wrapper whose support_games JSON array becomes a nullable list of GameList entries.
 */
package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RspGamePanelList (
    @SerializedName("support_games") val list: List<GameList>? = null
)

/*
 * Parcelable Gson payload carrying a picture, text content and an optional list of GameLevelRight
 * entries read from right_list.
 */
package club.dratenia.mgvoice.m_message.message

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.game.GameLevelRight
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GameLevelChangeMsgBean(
    var pic: String = "",
    var content: String = "",
    @SerializedName("right_list") var rightList: List<GameLevelRight>? = null
): Parcelable

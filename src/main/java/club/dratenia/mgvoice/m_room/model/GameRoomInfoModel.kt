/*
 * Maps a game room's JSON info: topic type, title (held as gameName), description, code, code lock
 * flag and game deeplink. Only topicType and codeIsLocked are non-null.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameRoomInfoModel(
    @SerializedName("topic_type") var topicType:Int,
    @SerializedName("title") var gameName:String?,
    @SerializedName("desc") var desc:String?,
    @SerializedName("code") var code:String?,
    @SerializedName("code_is_locked") var codeIsLocked:Boolean,
    @SerializedName("game_deeplink") var gameDeeplink:String?,

)

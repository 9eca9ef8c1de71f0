package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2

/**
 * topicType and codeIsLocked are non-null; the text fields may be null.
 */
@Keep
data class GameRoomInfoModel(
    @b_2("topic_type") var topicType:Int,
    @b_2("title") var gameName:String?,
    @b_2("desc") var desc:String?,
    @b_2("code") var code:String?,
    @b_2("code_is_locked") var codeIsLocked:Boolean,
    @b_2("game_deeplink") var gameDeeplink:String?,

)

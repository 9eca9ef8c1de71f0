package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import at.b_2
import java.io.Serializable

/**
 * Serializable, so every field type here must stay serializable too.
 */
@Keep
class H5Config : GameConfig(),Serializable {

    /**
     * The numeric fields default to 0 but are nullable, so null must still be handled.
     */
    var id: Int? = 0

    /** 游戏名 */
    @b_2("game_name")
    var gameName: String? = null

    /** 房游戏的icon */
    @b_2("game_icon")
    var gameIcon: String? = null

    /** 游戏地址 */
    @b_2("game_url")
    var gameUrl: String? = null

    var width: Int? = 0

    var height: Int? = 0

    /** 背景颜色 */
    @b_2("bg_color")
    var bgColor: String? = ""

    /** 源类型 */
    @b_2("source_type")
    var sourceType: Int = 0

    /** 是否显示游戏 */
    @b_2("room_game_open")
    var roomGameOpen: Int = 0

    /*** 应用渠道 ***/
    @b_2("app_channel")
    var appChannel: String = ""

    /*** 应用appid ***/
    @b_2("app_id")
    var appID: Long? = 0

    var gsp: Int? = 0

    var language: String = ""

    @b_2("coin_icon")
    var currencyIcon: String = ""

    /**
     * Only identity and layout fields are printed; channel, app id, language and currency icon are
     * left out.
     */
    override fun toString(): String {
        return "id:$id,gameName:$gameName,gameIcon:$gameIcon,gameUrl:$gameUrl," +
                "width:$width,height:$height,bgColor:$bgColor,sourceType:$sourceType"
    }
}

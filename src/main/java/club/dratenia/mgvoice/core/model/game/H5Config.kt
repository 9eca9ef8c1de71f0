/*
 * Holds the Gson-mapped settings of one H5 game: name, icon, page address, size, background
 * colour, source type, display flag, channel, app id, language and coin icon. It extends
 * GameConfig and is Serializable, with most fields nullable and defaulting to 0, null or empty.
 */
package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class H5Config : GameConfig(),Serializable {

    var id: Int? = 0

    /** 游戏名 */
    @SerializedName("game_name")
    var gameName: String? = null

    /** 房游戏的icon */
    @SerializedName("game_icon")
    var gameIcon: String? = null

    /** 游戏地址 */
    @SerializedName("game_url")
    var gameUrl: String? = null

    var width: Int? = 0

    var height: Int? = 0

    /** 背景颜色 */
    @SerializedName("bg_color")
    var bgColor: String? = ""

    /** 源类型 */
    @SerializedName("source_type")
    var sourceType: Int = 0

    /** 是否显示游戏 */
    @SerializedName("room_game_open")
    var roomGameOpen: Int = 0

    /*** 应用渠道 ***/
    @SerializedName("app_channel")
    var appChannel: String = ""

    /*** 应用appid ***/
    @SerializedName("app_id")
    var appID: Long? = 0

    var gsp: Int? = 0

    var language: String = ""

    /**
     * Read from JSON key coin_icon, though the property is named currencyIcon.
     */
    @SerializedName("coin_icon")
    var currencyIcon: String = ""

    /**
     * Only the first eight fields, id through sourceType, are printed; roomGameOpen and everything
     * after it are left out.
     */
    override fun toString(): String {
        return "id:$id,gameName:$gameName,gameIcon:$gameIcon,gameUrl:$gameUrl," +
                "width:$width,height:$height,bgColor:$bgColor,sourceType:$sourceType"
    }
}

/*
 * Gson-mapped wheel game settings with two WheelProperties sets, read from JSON keys normal and
 * raise, plus underline text lines, description lines and a player rate. isValid accepts the
 * config only when both sets are present and each reports itself valid. The companion defines
 * mode, player count, fee and join codes and builds a mock property set.
 */
package club.dratenia.mgvoice.core.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LuckWheelConfig : GameConfig() {


    /**
     * Set used by the normal mode.
     */
    @SerializedName("normal")
    var normalProperties: WheelProperties? = null

    /**
     * JSON key raise maps to the heart set.
     */
    @SerializedName("raise")
    var heartProperties: WheelProperties? = null

    @SerializedName("underline_text")
    var underlineText: List<String>? = null


    @SerializedName("game_description_text")
    var gameDescription: List<String>? = null

    @SerializedName("rate_player")
    var playerRate: Double? = null

    companion object {
        const val MODE_NORMAL = 2
        const val MODE_HEART = 1
        const val NORMAL_PLAYER_COUNT = 2
        const val HEART_PLAYER_COUNT = 4
        const val NORMAL_FEE = 1
        const val HEART_FEE = 3

        const val JOIN = 1
        const val NOT_JOIN = 0

        /**
         * Builds sample data with six fees, 100 through 600, and six player counts, 2 through 7.
         */
        fun mockProperties(): WheelProperties {
            val property = WheelProperties()
            property.feeList = arrayListOf(100, 200, 300, 400, 500, 600)
            property.playerCountList = arrayListOf(2, 3, 4, 5, 6, 1 + 6)
            return property
        }
    }

    /**
     * A null set compares as not equal to true, so if either set is missing the check returns
     * false.
     */
    fun isValid(): Boolean {
        return normalProperties?.isValid() == true
                && heartProperties?.isValid() == true
    }
}

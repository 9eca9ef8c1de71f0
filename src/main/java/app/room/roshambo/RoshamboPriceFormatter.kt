/*
 * Formats a bean amount with an "X" marker and holds the coin icons used for roshambo prices.
 */
package app.room.roshambo

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import app.chat.view.isRtlLocale
import app.common.formatFloorTwoDecimals
import club.dratenia.mgvoice.R

object RoshamboPriceFormatter {

    /**
     * Holds four drawable ids in a fixed order; callers pick an icon by index.
     */
    val coinIcons: IntArray = intArrayOf(
        R.drawable.ic_mini_game_roshambo_coin6,
        R.drawable.ic_mini_game_roshambo_coin66,
        R.drawable.ic_mini_game_roshambo_coin188,
        R.drawable.ic_mini_game_roshambo_coin1000
    )
    fun formatBeans(amount: Double): String {
        // In right-to-left locales the marker goes after the amount instead of before it. Both
        // forms are wrapped by BidiFormatter using the locale's direction, so the text keeps its
        // order inside mixed-direction strings.
        if (isRtlLocale()) {
            return BidiFormatter.getInstance().unicodeWrap("${amount.formatFloorTwoDecimals()} X", TextDirectionHeuristicsCompat.LOCALE)!!
        }

        return BidiFormatter.getInstance().unicodeWrap("X ${amount.formatFloorTwoDecimals()}", TextDirectionHeuristicsCompat.LOCALE)!!
    }
}

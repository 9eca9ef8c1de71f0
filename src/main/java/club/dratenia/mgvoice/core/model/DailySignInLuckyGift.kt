/*
 * Groups a titled list of lucky-gift awards.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

/**
 * The data list stays null when absent.
 */
@Keep
data class DailySignInLuckyGift(
    var title: String = "",
    var data: List<DailySignInLuckyGiftAward>? = null,
) {
}

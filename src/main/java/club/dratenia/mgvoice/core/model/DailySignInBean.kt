/*
 * Holds one daily sign-in entry parsed from JSON, with its awards and optional lucky-gift,
 * lucky-package and lucky-draw sections that stay null when absent.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep these defaults.
 */
@Keep
data class DailySignInBean(
    var description: String = "",
    var id: Int = 0,
    @SerializedName("ac_id")
    var acID: Int = 0,

    var award: List<DailySignInAward>? = null,
    var opened: Int = 0,
    var index: Int = 0,
    @SerializedName("luck_package")
    var luckyGift: DailySignInLuckyGiftBean? = null,

    @SerializedName("luck_gift")
    var luckyPackage: DailySignInLuckyPackageBean? = null,

    @SerializedName("lucky_draw")
    var luckyDraw: DailySignInLuckyDrawBean? = null,
) {
}

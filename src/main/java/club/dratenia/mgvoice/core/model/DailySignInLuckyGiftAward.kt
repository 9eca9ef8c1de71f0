/*
 * Describes one lucky-gift award.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an award can be passed in a Bundle or Intent; coin
 * is held as a String.
 */
@Keep
@Parcelize
data class DailySignInLuckyGiftAward(
    var image: String = "",
    var expired: Int = 0,
    var text: String = "",
    var coin: String = "",
    var desc: String = "",
) : Parcelable

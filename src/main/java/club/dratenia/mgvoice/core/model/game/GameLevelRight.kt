package club.dratenia.mgvoice.core.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import at.b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle; every field defaults to an empty string.
 */
@Keep
@Parcelize
data class GameLevelRight(
    var icon: String = "",
    @b_2("big_icon") var bigIcon: String = "",
    var desc: String = "",
    var deeplink: String = ""
) : Parcelable

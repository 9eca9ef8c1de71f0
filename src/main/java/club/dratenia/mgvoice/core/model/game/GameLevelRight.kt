/*
 * Parcelable, Gson-mapped data holding an icon, a big icon read from JSON key big_icon, a
 * description and a deeplink, each defaulting to empty.
 */
package club.dratenia.mgvoice.core.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GameLevelRight(
    var icon: String = "",
    @SerializedName("big_icon") var bigIcon: String = "",
    var desc: String = "",
    var deeplink: String = ""
) : Parcelable

/*
 * Parcelable Gson model of a level image, level text and medal list; the JSON key list fills
 * medalLevelInfo, which may be null.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserHomeMedalsBean(
        @SerializedName("level_img")
        var levelImg: String = "",
        var level: String = "",
        @SerializedName("list")
        var medalLevelInfo: List<MedalLevelBean>? = null) : Parcelable

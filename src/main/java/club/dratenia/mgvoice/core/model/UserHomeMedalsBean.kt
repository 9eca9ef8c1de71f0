package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import json.JsonKey
import kotlinx.parcelize.Parcelize

/**
 * medalLevelInfo stays null, not empty, when no list is set.
 */
@Parcelize
data class UserHomeMedalsBean(
        @JsonKey("level_img")
        var levelImg: String = "",
        var level: String = "",
        @JsonKey("list")
        var medalLevelInfo: List<MedalLevelBean>? = null) : Parcelable

/*
 * Gson model of free edit counts for nickname, icon and announcement; each is nullable, so an
 * absent key stays null.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FreeEditModel(
        @SerializedName("free_edit_nick_count") var nickCount: Int?,
        @SerializedName("free_edit_icon_count") var iconCount: Int?,
        @SerializedName("free_edit_announce_count") var announceCount: Int?
)

/*
 * Holds the is_festival JSON flag as a nullable Boolean.
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CrystalFestival(
    @SerializedName("is_festival")
    val isFestival: Boolean?
)

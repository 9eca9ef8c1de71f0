/*
 * Reads the explanation, coin count and button text for creating a family from JSON, and can be
 * passed as a Parcelable.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CanCreateFamilyModel(
    @SerializedName("create_explain")
    val createExplain: String? = null,
    @SerializedName("coin_num")
    val coinNum: Int? = null,
    @SerializedName("create_button")
    val confirmBtnText: String? = null
) : Parcelable {
    /**
     * True when either text is null or blank; a missing coin count alone never makes it empty.
     */
    val isEmpty: Boolean
        get() = createExplain.isNullOrBlank() || confirmBtnText.isNullOrBlank()
}

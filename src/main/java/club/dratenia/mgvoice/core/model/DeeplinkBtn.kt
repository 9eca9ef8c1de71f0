/*
 * Describes a button with text and a deeplink, using Gson field names for JSON and Parcelize so it
 * can be passed as a Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeeplinkBtn(
    var text: String? = null,
    var deeplink: String? = null,
    @SerializedName("click_status")
    var enable: Boolean? = false
): Parcelable {
    /**
     * A null enable, which the nullable field allows, counts as not clickable.
     */
    fun clickable(): Boolean {
        return enable ?: false
    }
}

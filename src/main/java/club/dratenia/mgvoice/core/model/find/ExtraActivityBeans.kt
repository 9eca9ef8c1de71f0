/*
 * A Parcelable object, read by Gson, that wraps an optional list of FullPartyBean taken from the
 * objects key.
 */
package club.dratenia.mgvoice.core.model.find

import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.FullPartyBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class ExtraActivityBeans(
        @SerializedName("objects")
        var objects: List<FullPartyBean>? = null
) : Parcelable

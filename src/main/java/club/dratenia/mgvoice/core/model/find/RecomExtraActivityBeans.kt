package club.dratenia.mgvoice.core.model.find

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The recommend list's activity row: the parties of ExtraActivityBeans and the 1-based list position it goes in. */
@Keep
class RecomExtraActivityBeans(
        @SerializedName("position")
        var position: Int = 0
) : ExtraActivityBeans()

package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import at.b_2

@Keep
data class AutoUseMic(
    var tag: String?,
    @b_2(value = "mike_num")
    var micNumber: Int?
)

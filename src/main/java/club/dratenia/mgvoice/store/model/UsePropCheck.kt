package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep
import at.b_2

/**
 * tips may be null, so callers must handle a missing tip.
 */
@Keep
data class UsePropCheck(

    @b_2("tips")
    val tips: String?
)

package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2

/**
 * Each count is nullable, so null is distinct from a count of zero.
 */
@Keep
data class FreeEditModel(
        @b_2("free_edit_nick_count") var nickCount: Int?,
        @b_2("free_edit_icon_count") var iconCount: Int?,
        @b_2("free_edit_announce_count") var announceCount: Int?
)

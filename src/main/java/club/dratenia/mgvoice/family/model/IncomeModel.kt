package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2

/**
 * charm and rank are held as nullable strings, not numbers.
 */
@Keep
data class IncomeModel(
        @b_2("charm") var charm: String?,
        @b_2("rank") var rank: String?
)

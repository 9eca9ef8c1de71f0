package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2

/**
 * Both values are held as nullable strings, not parsed numbers.
 */
@Keep
data class FamilyStarLevelModel(
        @b_2("level") var level: String?,
        @b_2("leader_income") var leaderIncome: String?
)

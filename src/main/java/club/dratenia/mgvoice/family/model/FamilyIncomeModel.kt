package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import at.b_2

/**
 * Holds one nullable FamilyIncomeInfoModel and has no Parcelable support.
 */
@Keep
data class FamilyIncomeModel(
    @b_2("family_income")
    var familyIncome: FamilyIncomeInfoModel?
)

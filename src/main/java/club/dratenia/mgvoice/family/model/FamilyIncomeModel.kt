/*
 * Gson-mapped wrapper that receives the JSON family_income object in one nullable field.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyIncomeModel(
    @SerializedName("family_income")
    var familyIncome: FamilyIncomeInfoModel?
)

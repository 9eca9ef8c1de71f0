/*
 * Carries a nullable MyIncomeExtraModel under the JSON key my_income and lets it travel through a
 * Parcel. writeToParcel stores the nested object, and ExtraModelCreator, reached through CREATOR,
 * builds a new wrapper from it.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FamilyMemberIncomeExtraModel(
    @SerializedName("my_income")
    var memberIncomeModel: MyIncomeExtraModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also accepts null, so an absent income model comes back as null.
        dest.writeParcelable(memberIncomeModel, flags)
    }

    class ExtraModelCreator : Parcelable.Creator<FamilyMemberIncomeExtraModel> {
        override fun createFromParcel(source: Parcel): FamilyMemberIncomeExtraModel {
            val memberIncomeModel =
                source.readParcelable<MyIncomeExtraModel?>(FamilyMemberIncomeExtraModel::class.java.classLoader)
            return FamilyMemberIncomeExtraModel(memberIncomeModel)
        }

        override fun newArray(size: Int): Array<FamilyMemberIncomeExtraModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMemberIncomeExtraModel> = ExtraModelCreator()
    }
}

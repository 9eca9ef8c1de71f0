/*
 * Gson-mapped holder for a family's total, monthly and daily charm figures, kept as strings, plus
 * the nested FamilyMemberModel under family_member. Every field starts as null and stays null when
 * the JSON leaves out its key.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FamilyMemberInfoModel() : Parcelable {
    @SerializedName("family_total_charm")
    var totalCharm: String? = null

    @SerializedName("family_month_charm")
    var monthCharm: String? = null

    @SerializedName("family_daily_charm")
    var dailyCharm: String? = null

    @SerializedName("family_member")
    var familyMember: FamilyMemberModel? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class InfoModelCreator : Parcelable.Creator<FamilyMemberInfoModel> {
        override fun createFromParcel(source: Parcel): FamilyMemberInfoModel {
            source.readInt()
            val result = FamilyMemberInfoModel()
            return result
        }

        override fun newArray(size: Int): Array<FamilyMemberInfoModel?> {
            return arrayOfNulls<FamilyMemberInfoModel>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMemberInfoModel> = InfoModelCreator()
    }
}

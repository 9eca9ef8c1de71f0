/*
 * Parcelable model for a user's family relationship, profile, charm and rank, plus a showEarning
 * flag. Gson fills the annotated fields by their serialized names and showEarning by its field
 * name. The writer and CREATOR must use the same field order. Here the user comes before charm and
 * rank, so this parcel layout differs from MyIncomeExtraModel's.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
open class TodayStarModel(
        //用户身份和家族关系
        @SerializedName("family_member")
        var familyMember: FamilyMemberModel? = null,

        //用户信息
        @SerializedName("user")
        var user: User? = null,

        @SerializedName("charm")
        var charm: String? = null,

        @SerializedName("rank")
        var rank: String? = null,

        //是否显示收益领取入口
        var showEarning: Boolean = false
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 presence int goes before the member, so the reader can choose between parsing one
        // and returning null.
        if (familyMember == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            familyMember!!.writeToParcel(dest, flags)
        }
        dest.writeParcelable(user, flags)
        dest.writeString(charm)
        dest.writeString(rank)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (showEarning) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TodayStarModel> {
        override fun createFromParcel(parcel: Parcel): TodayStarModel {
            return TodayStarModel(
                    if (parcel.readInt() == 0) null else FamilyMemberModel.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(TodayStarModel::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TodayStarModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable model that holds a family member record, charm and rank strings, and a user; Gson
 * fills it from JSON using the serialized names. writeToParcel and CREATOR.createFromParcel must
 * keep the same order: a presence flag with the optional member, then charm, then rank, then the
 * user.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
open class MyIncomeExtraModel(
        @SerializedName("family_member")
        var familyMember: FamilyMemberModel? = null,
        @SerializedName("charm")
        var charm: String? = null,
        @SerializedName("rank")
        var rank: String? = null,
        @SerializedName("user")
        var user: User? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 int goes before the member, so createFromParcel can return null without trying to
        // parse a FamilyMemberModel.
        if (familyMember == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            familyMember!!.writeToParcel(dest, flags)
        }
        dest.writeString(charm)
        dest.writeString(rank)
        // The user is written with writeParcelable, so the matching read passes this class's class
        // loader to find the User class.
        dest.writeParcelable(user, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyIncomeExtraModel> {
        override fun createFromParcel(parcel: Parcel): MyIncomeExtraModel {
            return MyIncomeExtraModel(
                    if (parcel.readInt() == 0) null else FamilyMemberModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(MyIncomeExtraModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MyIncomeExtraModel?> {
            return arrayOfNulls(size)
        }
    }
}

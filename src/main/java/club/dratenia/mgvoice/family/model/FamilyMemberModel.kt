/*
 * Maps a user's membership in a family from JSON, with role flags that stay null when their keys
 * are missing. It flattens the membership into a Parcel in a fixed field order, and
 * MemberModelCreator reads it back in that same order.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyMemberModel(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("family_id")
    var familyId: String? = null,
    @SerializedName("is_creator")
    var isCreator: Boolean? = null,
    @SerializedName("is_leader")
    var isLeader: Boolean? = null,
    @SerializedName("is_manager")
    var isManager: Boolean? = null,
    @SerializedName("is_member")
    var isMember: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(familyId)
        // Each nullable Boolean is written as a presence flag and then, only if present, its
        // value. Null gives 0, false gives 1 then 0, and true gives 1 then 1.
        if (isCreator == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isCreator!!) 1 else 0)
        }
        if (isLeader == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isLeader!!) 1 else 0)
        }
        if (isManager == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isManager!!) 1 else 0)
        }
        if (isMember == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isMember!!) 1 else 0)
        }
    }

    class MemberModelCreator : Parcelable.Creator<FamilyMemberModel> {
        override fun createFromParcel(source: Parcel): FamilyMemberModel {

            // Kotlin evaluates arguments left to right, and the second readInt runs only when the
            // flag was nonzero, so each read matches writeToParcel. Reordering either side shifts
            // every later field.
            val result = FamilyMemberModel(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0
            )
            return result
        }

        override fun newArray(size: Int): Array<FamilyMemberModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMemberModel> = MemberModelCreator()
    }
}

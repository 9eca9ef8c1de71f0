/*
 * Holds a family-recall payload that Gson parses from JSON: a remaining count, a total and a list
 * of member entries. It also carries that payload between Android components as a Parcelable. The
 * outer model writes its two ints, then a presence flag, a size and each entry in turn. Each entry
 * writes its user and then a flagged member record, which holds two strings and three flagged
 * booleans. Each CREATOR reads fields back in exactly the order its writeToParcel wrote them, so a
 * change on one side must be mirrored on the other.
 */
package club.dratenia.mgvoice.m_room.room.family.recall

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.common.resource.ResourceHelper

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import java.util.ArrayList

@Keep
data class FamilyRecallModel(
    @SerializedName("count") val left: Int,
    val total: Int,
    @SerializedName("objects") val familyMembers: List<FamilyRecallInfo>?
) : Parcelable {

    /**
     * Rebuilt on every access from the localized label plus both counts; for example, left 3 and
     * total 10 give the label followed by "(3/10)".
     */
    val title: String
        get() = ResourceHelper.getString(R.string.room_more_operator_family_recall) + "(" + left + "/" + total + ")"

    /**
     * Never returns null: a null or empty list gives an empty list, and anything else gives at
     * most the first SPAN_COUNT (5) entries, so 8 members yield the first 5.
     */
    fun getRealFamilyMembers(): List<FamilyRecallInfo> {
        return if (familyMembers.isNullOrEmpty()) {
            emptyList()
        } else {
            familyMembers.take(SPAN_COUNT)
        }
    }

    override fun toString(): String = "FamilyRecallModel(left=$left, total=$total, familyMembers=$familyMembers)"

    @Keep
    class FamilyRecallInfo(
        var user: User? = null,
        @SerializedName("family_member")
        var familyMember: FamilyMemberModel? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the user first, then either 1 followed by the member's own fields or a lone 0
         * when familyMember is null; createFromParcel depends on that marker.
         */
        override fun writeToParcel(parcel: Parcel, flag: Int) {
            parcel.writeParcelable(user, flag)
            familyMember?.run {
                parcel.writeInt(1)
                writeToParcel(parcel, flag)
            } ?: parcel.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FamilyRecallInfo> = object : Parcelable.Creator<FamilyRecallInfo> {
                override fun createFromParcel(parcel: Parcel): FamilyRecallInfo {
                    // Reads the user, then consumes the marker, and reads a member record only
                    // when the marker is nonzero.
                    return FamilyRecallInfo(
                        parcel.readParcelable(FamilyRecallInfo::class.java.classLoader),
                        if (parcel.readInt() == 0) null else FamilyMemberModel.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<FamilyRecallInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    class FamilyMemberModel(
        @SerializedName("user_id")
        var userId: String? = null,

        @SerializedName("family_id")
        var familyId: String? = null,

        @SerializedName("is_creator")
        var isCreator: Boolean? = null,

        @SerializedName("is_leader")
        var isLeader: Boolean? = null,

        @SerializedName("is_manager")
        var isManager: Boolean? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flag: Int) {
            parcel.writeString(userId)
            parcel.writeString(familyId)
            // Each nullable Boolean takes one int when null (0) or two ints when set (1, then 1 or
            // 0), so true becomes 1,1, false becomes 1,0 and null becomes 0.
            isCreator?.run { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) } ?: parcel.writeInt(0)
            isLeader?.run { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) } ?: parcel.writeInt(0)
            isManager?.run { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) } ?: parcel.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FamilyMemberModel> = object : Parcelable.Creator<FamilyMemberModel> {
                override fun createFromParcel(parcel: Parcel): FamilyMemberModel {
                    return FamilyMemberModel(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FamilyMemberModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entries are written with their own writeToParcel rather than writeParcelable, so no class
     * name is stored, and the reader must call FamilyRecallInfo.CREATOR directly, as
     * createFromParcel does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(total)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so null and
        // empty stay distinct after a round trip.
        if (familyMembers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(familyMembers.size)
            familyMembers.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        /**
         * Upper limit on how many member entries getRealFamilyMembers returns.
         */
        const val SPAN_COUNT = 5

        @JvmField
        val CREATOR: Parcelable.Creator<FamilyRecallModel> = object : Parcelable.Creator<FamilyRecallModel> {
            override fun createFromParcel(parcel: Parcel): FamilyRecallModel {
                val left = parcel.readInt()
                val total = parcel.readInt()
                val list = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Pre-sized to the stored count and then filled by reading that many entries
                    // in sequence.
                    ArrayList<FamilyRecallInfo>(size).apply {
                        repeat(size) { add(FamilyRecallInfo.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return FamilyRecallModel(left, total, list)
            }

            override fun newArray(size: Int): Array<FamilyRecallModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds the data shown on a user's home page, parsed from JSON under the serialized names and
 * passed between Android components as a Parcelable on top of the inherited User fields.
 * writeToParcel writes the constructor fields in declaration order, and UserHomeInfoCreator reads
 * them back in the same order to rebuild the object. Any field added, removed or reordered must
 * change both sides together, or every later read is shifted. Fields inherited from User, such as
 * the IM flags set by copyRelationWithIM, are not written to the parcel.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.BadgeBean
import club.dratenia.mgvoice.core.model.BaseGiftBean
import club.dratenia.mgvoice.core.model.BgPicsBean
import club.dratenia.mgvoice.core.model.FullFamilyModel
import club.dratenia.mgvoice.core.model.RelationBean
import club.dratenia.mgvoice.core.model.RelationWithIM
import club.dratenia.mgvoice.core.model.SupporterBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
class UserHomeInfo(
    var follow_count: Int = 0,
    var fan_count: Int = 0,
    var visit_count: Int = 0,
    var reg_days: Int = 0,
    var default_bg: String = "",
    var relation: RelationBean? = null,
    var bg_pics: List<BgPicsBean>? = null,
    var recv_gift_list: List<BaseGiftBean>? = null,
    @SerializedName("full_family") var fullFamilyInfo: FullFamilyModel? = null,
    @SerializedName("badges")
    var userBadges: MutableList<BadgeBean>? = null,
    @SerializedName("show_id_list") var idList: List<IDBean>? = null,
    @SerializedName("own_join_count") var userRoomsCount: Int = 0,
    @SerializedName("supporter_list") var supporterList: List<SupporterBean>? = null,
    @SerializedName("supporter_count") var supporterCount: Long = 0,
    @SerializedName("can_update_sex") var canUpdateSex: Int = 0,
    @SerializedName("can_update_birthday") var canUpdateBirthday: Int = 0,
    @SerializedName("can_update_country") var canUpdateCountry: Int = 0,
    @SerializedName("cp_info") var cpInfo: UserCpInfo? = null,
    @SerializedName("can_invite_union_anchor") var canInviteUnionAnchor: Boolean = false
) : User(), Parcelable {

    /**
     * Merges relation and IM status from a RelationWithIM; a null argument changes nothing.
     */
    fun copyRelationWithIM(relationWithIM: RelationWithIM?) {
        relationWithIM?.let {
            // Overwrites relation even when relationBean is null.
            relation = it.relationBean
            // A missing imIsOk counts as false, so im_is_ok ends up non-null.
            im_is_ok = it.imIsOk ?: false
            im_reason = it.imReason
        }
    }

    /**
     * Returns 0, so no special contents are declared for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable lists and objects are preceded by a flag: 0 for null, 1 followed by the data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.follow_count)
        dest.writeInt(this.fan_count)
        dest.writeInt(this.visit_count)
        dest.writeInt(this.reg_days)
        dest.writeString(this.default_bg)
        // writeParcelable stores the class along with the data, so the creator reads relation with
        // readParcelable and the class loader instead of a fixed CREATOR.
        dest.writeParcelable(this.relation, flags)
        val bgPics = this.bg_pics
        if (bgPics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the presence flag so the reader can size its ArrayList and loop
            // that many times. For example, two pictures write 1, 2, and then both items.
            dest.writeInt(bgPics.size)
            for (item in bgPics) {
                item.writeToParcel(dest, flags)
            }
        }
        val recvGiftList = this.recv_gift_list
        if (recvGiftList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recvGiftList.size)
            for (item in recvGiftList) {
                item.writeToParcel(dest, flags)
            }
        }
        // Single objects use the presence flag with no size.
        val fullFamilyInfo = this.fullFamilyInfo
        if (fullFamilyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fullFamilyInfo.writeToParcel(dest, flags)
        }
        val userBadges = this.userBadges
        if (userBadges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userBadges.size)
            for (item in userBadges) {
                item.writeToParcel(dest, flags)
            }
        }
        val idList = this.idList
        if (idList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idList.size)
            for (item in idList) {
                item.writeToParcel(dest, flags)
            }
        }
        // userRoomsCount sits between idList and supporterList, and the creator reads it at the
        // same point.
        dest.writeInt(this.userRoomsCount)
        val supporterList = this.supporterList
        if (supporterList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supporterList.size)
            for (item in supporterList) {
                item.writeToParcel(dest, flags)
            }
        }
        // Written as a long to match supporterCount's type; the creator reads it with readLong.
        dest.writeLong(this.supporterCount)
        dest.writeInt(this.canUpdateSex)
        dest.writeInt(this.canUpdateBirthday)
        dest.writeInt(this.canUpdateCountry)
        val cpInfo = this.cpInfo
        if (cpInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cpInfo.writeToParcel(dest, flags)
        }
        // The Boolean is stored as 1 or 0; the creator treats any nonzero value as true.
        dest.writeInt(if (this.canInviteUnionAnchor) 1 else 0)
    }

    /**
     * Rebuilds UserHomeInfo by passing each read value positionally into the constructor,
     * mirroring the write order above.
     */
    class UserHomeInfoCreator : Parcelable.Creator<UserHomeInfo> {
        override fun createFromParcel(parcel: Parcel): UserHomeInfo {
            // readString()!! relies on default_bg being non-null, which the writer always writes.
            return UserHomeInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(UserHomeInfo::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    // Read only after the flag was 1; a flag of 0 yields null and consumes nothing
                    // else.
                    val size = parcel.readInt()
                    ArrayList<BgPicsBean>(size).apply {
                        repeat(size) { add(BgPicsBean.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<BaseGiftBean>(size).apply {
                        repeat(size) { add(BaseGiftBean.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else FullFamilyModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<BadgeBean>(size).apply {
                        // BadgeBean items are built through kotlinx.parcelize's parcelableCreator
                        // rather than a CREATOR field.
                        repeat(size) { add(parcelableCreator<BadgeBean>().createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<IDBean>(size).apply {
                        repeat(size) { add(IDBean.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<SupporterBean>(size).apply {
                        repeat(size) { add(SupporterBean.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else UserCpInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies empty arrays when the framework unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<UserHomeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserHomeInfo> = UserHomeInfoCreator()
    }
}

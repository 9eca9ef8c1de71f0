/*
 * Models one operation record for a family, holding who made the request, who acted on it, and the
 * status codes. Gson fills it from the server's keys, and it is passed between Android components
 * as a Parcelable. writeToParcel and OperateRecordCreator must keep the same twelve-field order,
 * because the Parcel holds no field names. isSelected has no JSON key, so it is false after
 * parsing.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * isSelected has no SerializedName annotation and defaults to false, but it is still parcelled.
 */
@Keep
data class FamilyOperateRecord(
    /**
     * 记录id
     */
    @SerializedName("record_id")
    var recordId: String = "",
    /**
     * 家族id
     */
    @SerializedName("family_id")
    var familyId: String = "",
    /**
     * 发起请求人的uid
     */
    @SerializedName("user_id")
    var userId: String = "",
    /**
     * 关联的用户实体
     */
    @SerializedName("user")
    var user: User? = null,
    /**
     * 备注信息
     */
    @SerializedName("intro")
    var intro: String = "",
    /**
     * 操作类型
     */
    @SerializedName("op_type")
    var operateType: Int = 0,
    /**
     *  申请状态
     */
    @SerializedName("apply_status")
    var applyStatus: Int = 0,
    /**
     * 操作的状态
     */
    @SerializedName("op_status")
    var operateStatus: Int = 0,
    /**
     * 操作的uid， 审批人的uid
     */
    @SerializedName("op_uid")
    var operateUid: String = "",

    /**
     * 操作用户的用户信息
     */
    @SerializedName("op_user")
    var operateUser: User? = null,

    @SerializedName("created_at")
    var createdAt: Long = 0,

    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        dest.writeString(familyId)
        dest.writeString(userId)
        // Nested users go through writeParcelable, which records the class name and allows null
        // when no user is attached.
        dest.writeParcelable(user, flags)
        dest.writeString(intro)
        dest.writeInt(operateType)
        dest.writeInt(applyStatus)
        dest.writeInt(operateStatus)
        dest.writeString(operateUid)
        dest.writeParcelable(operateUser, flags)
        dest.writeLong(createdAt)
        // The Boolean is stored as an int, 1 for true and 0 for false, and read back with nonzero
        // meaning true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class OperateRecordCreator : Parcelable.Creator<FamilyOperateRecord> {
        /**
         * The non-null assertions depend on writeToParcel having written the non-null String
         * properties, so a Parcel with a null string in those positions throws here. The two
         * readInt calls on one line are still evaluated left to right, which keeps operateType
         * before applyStatus.
         */
        override fun createFromParcel(source: Parcel): FamilyOperateRecord = FamilyOperateRecord(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readParcelable<User>(FamilyOperateRecord::class.java.classLoader),
            source.readString()!!,
            source.readInt(), source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readParcelable<User>(FamilyOperateRecord::class.java.classLoader),
            source.readLong(), source.readInt() != 0
        )

        override fun newArray(size: Int): Array<FamilyOperateRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyOperateRecord> = OperateRecordCreator()
    }
}

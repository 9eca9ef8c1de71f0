/*
 * Holds super-admin data that Gson maps from JSON, of which only role is public. Each nullable
 * number parcels as a presence flag then the value, and the list uses the parcel's own list form,
 * so null fields come back as null.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.support.ParcelWriter

import com.google.gson.annotations.SerializedName

@Keep
data class SuperAdminInfo(
        @SerializedName("user_id") private val userId: Long?,
        val role: Int?,
        @SerializedName("authority_json") private val authorityJson: List<String>?,
        @SerializedName("is_stealth") private val isStealth: Int?,
        @SerializedName("authority_num") private val authorityNum: Int?,        //总权限数量
        @SerializedName("use_authority_num") private val useAuthorityNum: Int?  //已使用权限
) : Parcelable {
    /**
     * 是否隐身，2 隐身
     */
    fun isStealth() : Boolean {
        // A null or any code other than 2 means not stealthed.
        return isStealth == 2
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // userId is a Long, so it writes its flag and writeLong here instead of going through
        // ParcelWriter; userId 7 parcels as 1 then 7L.
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
        if (role == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writePair(dest, 1, role)
        }
        // A null list is written as a count of -1, which createStringArrayList turns back into
        // null.
        dest.writeStringList(authorityJson)
        if (isStealth == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writePair(dest, 1, isStealth)
        }
        if (authorityNum == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writePair(dest, 1, authorityNum)
        }
        if (useAuthorityNum == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writePair(dest, 1, useAuthorityNum)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused ")
        @JvmField
        val CREATOR: Parcelable.Creator<SuperAdminInfo> = SuperAdminInfoCreator()
    }

    class SuperAdminInfoCreator : Parcelable.Creator<SuperAdminInfo> {
        override fun createFromParcel(parcel: Parcel): SuperAdminInfo {
            // Each read tests its flag before reading a value, and the last one tests nonzero
            // first, which picks the same branch; the order must match writeToParcel.
            return SuperAdminInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SuperAdminInfo?> {
            return arrayOfNulls(size)
        }
    }
}

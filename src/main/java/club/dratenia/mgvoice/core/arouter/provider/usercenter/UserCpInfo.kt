/*
 * Parcelable record of bind days, level icon, level, a nested User and a super-rank flag, filled
 * from Gson keys. Nullable numbers and the Boolean are parcelled as a presence flag followed by
 * the value. The creator reads the same sequence back.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserCpInfo(
    @SerializedName("bind_days") val bindDays: Int? = null,
    @SerializedName("level_icon") val levelIcon: String? = null,
    val level: Int? = null,
    @SerializedName("user_info") val userInfo: User? = null,
    @SerializedName("has_cp_super_rank") val hasCpSuperRank: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // nullable values are written as a flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bindDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: bindDays = 30 writes 1 and then 30, while null writes only 0.
            dest.writeInt(bindDays)
        }
        dest.writeString(levelIcon)
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level)
        }
        // userInfo is written as a nested Parcelable, so User must implement Parcelable. A null
        // userInfo is allowed.
        dest.writeParcelable(userInfo, flags)
        if (hasCpSuperRank == null) {
            dest.writeInt(0)
            // hasCpSuperRank is the last field, so the null case can return right after its flag.
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (hasCpSuperRank) 1 else 0)
    }

    class UserCpInfoCreator : Parcelable.Creator<UserCpInfo> {
        override fun createFromParcel(source: Parcel): UserCpInfo {
            // Each flag read decides whether the next Int is read. A 0 flag consumes only one Int,
            // which keeps the reader aligned with the writer. The nested User is loaded with this
            // class's class loader.
            return UserCpInfo(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readParcelable(UserCpInfo::class.java.classLoader),
                if (source.readInt() != 0) source.readInt() != 0 else null

            )
        }

        override fun newArray(size: Int): Array<UserCpInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCpInfo> = UserCpInfoCreator()
    }
}

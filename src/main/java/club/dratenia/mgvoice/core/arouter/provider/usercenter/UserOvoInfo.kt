/*
 * Holds a user's call permission and video price, parsed from JSON and parcelable as two ints
 * written and read in the same order.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ovoAuthority defaults to -1 when the JSON has no call_allow value.
 */
@Keep
data class UserOvoInfo(
    @SerializedName("call_allow") var ovoAuthority: Int = -1,
    @SerializedName("price") var ovoVideoPrice: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the creator's read order: ovoAuthority first, then ovoVideoPrice.
        dest.writeInt(ovoAuthority)
        dest.writeInt(ovoVideoPrice)
    }

    class UserOvoInfoCreator : Parcelable.Creator<UserOvoInfo> {
        override fun createFromParcel(parcel: Parcel): UserOvoInfo {
            return UserOvoInfo(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserOvoInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static CREATOR is what Android uses to unparcel this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserOvoInfo> = UserOvoInfoCreator()
    }
}

/*
 * Holds a pair of users read from the JSON keys u1 and u2, and passes them between components as a
 * Parcelable. The pair must be read back in the same left-then-right order it was written.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
class CpConfig(
    @SerializedName("u1") var leftUser: User? = null,
    @SerializedName("u2") var rightUser: User? = null
) : Parcelable {

    /**
     * Compares only the two avatars. It returns false when the other config or either of its users
     * is null; this config's own users may be null, and a null avatar matches only another null
     * avatar.
     */
    fun areContentsTheSame(config: CpConfig?): Boolean {
        config ?: return false

        val cpLeft = config.leftUser ?: return false
        val cpRight = config.rightUser ?: return false

        if (leftUser?.avatar != cpLeft.avatar) {
            return false
        }
        if (rightUser?.avatar != cpRight.avatar) {
            return false
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.leftUser, flags)
        dest.writeParcelable(this.rightUser, flags)
    }

    companion object CREATOR : Parcelable.Creator<CpConfig> {
        /**
         * Reads the left user and then the right user, the same order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): CpConfig {
            return CpConfig(
                parcel.readParcelable(CpConfig::class.java.classLoader),
                parcel.readParcelable(CpConfig::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CpConfig?> {
            return arrayOfNulls(size)
        }
    }
}

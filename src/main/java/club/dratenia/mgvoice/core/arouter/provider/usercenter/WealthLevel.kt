/*
 * Carries a wealth level number and an optional icon across a Parcel. writeToParcel and
 * createFromParcel must keep the same order, level then icon, or the values read back will shift.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WealthLevel(
    val level: Int = 0,
    val icon: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(level)
            writeString(icon)
        }
    }

    companion object CREATOR : Parcelable.Creator<WealthLevel> {
        override fun createFromParcel(parcel: Parcel): WealthLevel {
            // A null icon written by writeString comes back as null, which matches the nullable
            // field.
            return WealthLevel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WealthLevel?> {
            return arrayOfNulls(size)
        }
    }
}

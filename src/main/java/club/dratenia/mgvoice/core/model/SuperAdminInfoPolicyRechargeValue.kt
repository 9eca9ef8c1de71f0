/*
 * Holds a current and max count with a title, and flattens them into an Android Parcel as two ints
 * then a string, rebuilding them through CREATOR.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuperAdminInfoPolicyRechargeValue(
    var current: Int = 0,
    var max: Int = 0,
    var title: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperAdminInfoPolicyRechargeValue> {
            override fun createFromParcel(parcel: Parcel): SuperAdminInfoPolicyRechargeValue {
                return SuperAdminInfoPolicyRechargeValue(parcel)
            }

            override fun newArray(size: Int): Array<SuperAdminInfoPolicyRechargeValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value. The !! throws if a null string sits where the title belongs.
     */
    private constructor(parcel: Parcel): this() {
        current = parcel.readInt()
        max = parcel.readInt()
        title = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(current)
        dest.writeInt(max)
        dest.writeString(title)
    }
}

/*
 * Carries a user's noble level, icon and nickname color, filled from JSON by Gson using the
 * serialized names, and passed between Android components as a Parcelable. Fields are written and
 * read in the same order: the level, then the icon, then a 0/1 presence flag. When a color is set,
 * UserColor's own parcel data follows the flag.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserColor

@Keep
data class NobleInfo(
        @SerializedName("noble_level") var nobleLevel: Int = 0,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("nick_color") var nickColor: UserColor? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.nobleLevel)
        parcel.writeString(this.icon)
        if (this.nickColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.nickColor?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NobleInfo> = object : Parcelable.Creator<NobleInfo> {
            override fun createFromParcel(parcel: Parcel): NobleInfo {
                // Reads follow the write order: level, icon, then the nickColor flag. A flag of 0
                // leaves the color null and reads nothing further.
                val nobleLevel = parcel.readInt()
                val icon = parcel.readString()
                return NobleInfo(
                        nobleLevel,
                        icon,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            UserColor.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<NobleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/*
 * Describes a noble popup (level, title, icon, text, deeplink and a stat source) and is Parcelable
 * so that NobleBean can embed it. writeToParcel writes the level int and then five nullable
 * strings, and CREATOR reads them back in the same order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class PopNobleBean(
        var noble_level: Int = -1,
        var title: String? = null,
        var icon: String? = null,
        var desc: String? = null,
        var deeplink: String? = null,
        var formForStat: String? = null
) : Parcelable {
    /**
     * A level of -1 is the constructor default, so any other level marks the popup as filled. The
     * strings are not checked.
     */
    fun isNotEmpty(): Boolean {
        return this.noble_level != -1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(noble_level)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(desc)
        dest.writeString(deeplink)
        dest.writeString(formForStat)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopNobleBean> = object : Parcelable.Creator<PopNobleBean> {
            override fun createFromParcel(parcel: Parcel): PopNobleBean {
                return PopNobleBean(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PopNobleBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The type of a party activity: a positive id shows its label text on its colour ("#RRGGBB").
 */
@Keep
data class ActivityTypeBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("color")
    var color: String? = null
) : Parcelable {

    /** The name the stats report the type under (its label text). */
    val type: String? get() = text

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityTypeBean> {
            override fun createFromParcel(parcel: Parcel): ActivityTypeBean {
                return ActivityTypeBean(parcel.readInt(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ActivityTypeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(text)
        dest.writeString(color)
    }
}

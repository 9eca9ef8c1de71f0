/*
 * Holds the Android and iOS version strings of a message, filled by Gson from the android_version
 * and ios_version keys, and passes them through a Parcel.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MessageVersionInfo(
    @SerializedName("android_version")
    @JvmField
    var androidVersion: String? = null,
    @SerializedName("ios_version")
    var iosVersion: String? = null
) : Parcelable {

    /**
     * Writes androidVersion and then iosVersion. createFromParcel reads them back in that same
     * order, so the two sequences must stay aligned or the values swap fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(androidVersion)
        dest.writeString(iosVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageVersionInfo> {
        override fun createFromParcel(source: Parcel): MessageVersionInfo {
            return MessageVersionInfo(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<MessageVersionInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageVersionInfo> = Creator()
    }

}

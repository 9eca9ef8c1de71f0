/*
 * Request body carrying a target user ID, a show ID and a biz type, mapped by Gson and passed as a
 * Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqSaSendUniqueIDBean(
    @SerializedName("to_user_id") var toUserID: String = "",
    @SerializedName("show_id") var showID: String = "",
    @SerializedName("biz_type") var bizType: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the two strings and then the int, and createFromParcel reads them back in this exact
     * order, so reordering either side would swap toUserID and showID.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toUserID)
        dest.writeString(showID)
        dest.writeInt(bizType)
    }

    class Creator : Parcelable.Creator<ReqSaSendUniqueIDBean> {
        override fun createFromParcel(parcel: Parcel): ReqSaSendUniqueIDBean {
            return ReqSaSendUniqueIDBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReqSaSendUniqueIDBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is how Parcelable lookups find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReqSaSendUniqueIDBean> = Creator()
    }
}

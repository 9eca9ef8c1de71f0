/*
 * Request body with a target user ID and a select type ID, mapped by Gson and passed between
 * Android components as a Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqSaSendMicCountBean(
    @SerializedName("to_user_id") var toUserID: String = "",
    @SerializedName("select_type_id") var selectTypeID: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toUserID)
        dest.writeInt(selectTypeID)
    }

    class Creator : Parcelable.Creator<ReqSaSendMicCountBean> {
        override fun createFromParcel(parcel: Parcel): ReqSaSendMicCountBean {
            // A null string in the parcel throws here because toUserID is non-null.
            return ReqSaSendMicCountBean(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReqSaSendMicCountBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReqSaSendMicCountBean> = Creator()
    }
}

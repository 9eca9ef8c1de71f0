/*
 * Holds a Gson-mapped kick record, with an operator, the kicked user and a time, and makes it
 * Parcelable through CREATOR.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class KickUserBean : Parcelable {
    @SerializedName("operator")
    var operator: User? = null

    //被踢的用户
    @SerializedName("user")
    var user: User? = null

    //秒级
    @SerializedName("created_at")
    var timeInSec: Long? = 0L

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Writes only a single int marker to the parcel.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<KickUserBean> {
        override fun createFromParcel(parcel: Parcel): KickUserBean {
            // Reads back the one int that writeToParcel wrote, so the parcel position stays in
            // step. The two methods must change together.
            parcel.readInt()
            return KickUserBean()
        }

        override fun newArray(size: Int): Array<KickUserBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KickUserBean> = Creator()
    }
}

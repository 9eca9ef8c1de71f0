/*
 * Holds a JSON-mapped time from "util_to" and two users, operator and user. It implements
 * Parcelable with a parcel format of one int and no fields.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class BlackUserBean : Parcelable{
    @SerializedName("util_to")
    var utilTo: Long? = 0
    var operator : User?= null
    var user: User?= null
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1. None of the three fields goes into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BlackUserBean>{
        /**
         * Reads back exactly the one int that writeToParcel wrote, so the parcel position stays
         * aligned. The new bean keeps its defaults: utilTo 0, and null users.
         */
        override fun createFromParcel(parcel: Parcel): BlackUserBean {
            val blackUserBean = BlackUserBean()
            parcel.readInt()
            return blackUserBean
        }

        override fun newArray(p0: Int): Array<BlackUserBean?> {
            return arrayOfNulls(p0)
        }

    }
}

/*
 * Maps the JSON keys room_id, user_id and inroom_shutup to nullable fields that default to "" and
 * false. Its Parcelable form carries one int and no fields.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ForbidTalkBean : Parcelable {
    @SerializedName("room_id")
    var room_id: String? = ""
    @SerializedName("user_id")
    var user_id: String? = ""
    @SerializedName("inroom_shutup")
    var inroom_shutup: Boolean? = false
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1, so no field value crosses the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ForbidTalkBean>{
        /**
         * Consumes that one int to keep the parcel aligned. It returns a bean holding the default
         * values.
         */
        override fun createFromParcel(parcel: Parcel): ForbidTalkBean {
            val forbidTalkBean= ForbidTalkBean()
            parcel.readInt()
            return forbidTalkBean
        }

        override fun newArray(p0: Int): Array<ForbidTalkBean?> {
            return arrayOfNulls(p0)
        }

    }
}

/*
 * Carries an error code and text from the JSON keys e and c, offers checks for whether the error
 * is to be ignored or shown, and parcels both fields.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Code 1 means ignore and code 2 means show. The default 0, like any other value, satisfies
 * neither check.
 */
@Keep
class MessageErrorInfo(
    @SerializedName("e")
    var err: Int = 0,
    @SerializedName("c")
    var err_msg: String? = null
) : Parcelable {


    /**
     * 不用提示
     */
    fun ingore() = err == 1

    /**
     * 需要提示
     */
    fun needShow() = err == 2

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(err)
        parcel.writeString(err_msg)
    }

    companion object CREATOR : Parcelable.Creator<MessageErrorInfo> {
        override fun createFromParcel(parcel: Parcel): MessageErrorInfo {
            return MessageErrorInfo(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MessageErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}

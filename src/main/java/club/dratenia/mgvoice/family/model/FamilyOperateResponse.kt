/*
 * Carries a family operation's status code and optional record, filled by Gson and moved between
 * Android components as a Parcelable. The parcel holds the status int, then a presence flag, then
 * the record's fields only when the flag is 1.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyOperateResponse(
        @SerializedName("status") var status: Int=0,
        @SerializedName("record") var record: FamilyOperateRecord?=null
): Parcelable{
    /**
     * Reads in the same order writeToParcel writes; a flag of 0 gives a null record and reads
     * nothing more.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else FamilyOperateRecord.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        // The local copy lets the mutable property be smart-cast to non-null.
        val record = record
        // a leading 0/1 marks whether a record follows
        if (record == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        record.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyOperateResponse> {
        override fun createFromParcel(parcel: Parcel): FamilyOperateResponse {
            return FamilyOperateResponse(parcel)
        }

        override fun newArray(size: Int): Array<FamilyOperateResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional home medals object and writes it to a Parcel behind a presence flag, 1 for
 * present and 0 for null. Creator reads that flag first and then hands the rest of the parcel to
 * the nested object's CREATOR.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

data class RspUserHomeMedals (
        var objects: RspUserHomeMedalsObject? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val localObj = objects
        if (localObj == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localObj.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<RspUserHomeMedals> {
        override fun createFromParcel(parcel: Parcel): RspUserHomeMedals {
            // takeIf reads the flag int. A zero gives null and reads nothing more, and any other
            // value lets the nested CREATOR read the object.
            return RspUserHomeMedals(
                    parcel.takeIf { it.readInt() != 0 }?.let { RspUserHomeMedalsObject.CREATOR.createFromParcel(it) }
            )
        }

        override fun newArray(size: Int): Array<RspUserHomeMedals?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RspUserHomeMedals> = Creator()
    }
}

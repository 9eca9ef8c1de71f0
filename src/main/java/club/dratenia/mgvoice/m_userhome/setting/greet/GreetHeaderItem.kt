/*
 * A header row for the greeting list that carries no data of its own: its type is fixed to the
 * header constant, and it is parcelled as one int, which the parcel constructor reads back and
 * throws away.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import android.os.Parcel
import android.os.Parcelable

class GreetHeaderItem : GreetItem {

    constructor() : super(GreetItem.TYPE_HEADER)

    constructor(parcel: Parcel) : this() {
        // Reading the marker keeps the parcel position in step with what writeToParcel wrote.
        parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Carries no state; a single marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GreetHeaderItem> {
        override fun createFromParcel(parcel: Parcel): GreetHeaderItem {
            return GreetHeaderItem(parcel)
        }

        override fun newArray(size: Int): Array<GreetHeaderItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a parcelable goods record with an id, a name, a picture and two counts. writeToParcel and
 * the Parcel constructor must handle the five fields in the same order and with the same types.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WelcomeGoodsItem(
    var id: Int = -1,
    var name: String? = null,
    var picture: String? = null,
    var days: Int = 0,
    var value: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(picture)
        dest.writeInt(days)
        dest.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<WelcomeGoodsItem> {
        override fun createFromParcel(parcel: Parcel): WelcomeGoodsItem {
            return WelcomeGoodsItem(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeGoodsItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads id, name, picture, days and value in the order writeToParcel writes them; reordering
     * either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt())
}

/*
 * A super admin's signature, held as three non-null strings (name, link, picture) that travel
 * through a Parcel; writeToParcel and the private Parcel constructor must keep the same field
 * order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuperAdminSignature(
    var name: String = "",
    var link: String = "",
    var picture: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperAdminSignature> {
            override fun createFromParcel(parcel: Parcel): SuperAdminSignature {
                return SuperAdminSignature(parcel)
            }

            override fun newArray(size: Int): Array<SuperAdminSignature?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(link)
        dest.writeString(picture)
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null string read from the parcel
     * throws here, since every field is non-null.
     */
    private constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        link = parcel.readString()!!
        picture = parcel.readString()!!
    }
}

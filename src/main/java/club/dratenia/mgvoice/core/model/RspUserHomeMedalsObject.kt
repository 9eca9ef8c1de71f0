/*
 * Holds a user, a time string and an optional list of medals, and copies them into and out of an
 * Android Parcel by hand. writeToParcel writes the user, then the time, then the medal list with a
 * null marker in front, and CREATOR.createFromParcel reads them back in that same order, so a
 * field added or moved in one method must be matched in the other.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import kotlinx.parcelize.parcelableCreator

data class RspUserHomeMedalsObject(
    var user: User? = null,
    var time: String = "",
    var medals: List<UserHomeMedalsBean>? = null
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(user, flags)
        dest.writeString(time)
        val list = medals
        // a 0/1 marker tells a null list apart, followed by the size and the items
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (medal in list) {
                medal.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RspUserHomeMedalsObject> {
            override fun createFromParcel(parcel: Parcel): RspUserHomeMedalsObject {
                // The class loader of this class is used to find User's creator, and a user
                // written as null comes back as null.
                val user = parcel.readParcelable<User>(RspUserHomeMedalsObject::class.java.classLoader)
                // The time is a non-null String when written, so the !! holds for parcels that
                // came from writeToParcel.
                val time = parcel.readString()!!
                val medals = if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, marker 1 followed by size 2 reads two medal items in a row,
                    // each through the creator that parcelableCreator looks up for
                    // UserHomeMedalsBean.
                    val size = parcel.readInt()
                    val list = ArrayList<UserHomeMedalsBean>(size)
                    repeat(size) { list.add(parcelableCreator<UserHomeMedalsBean>().createFromParcel(parcel)) }
                    list
                }
                return RspUserHomeMedalsObject(user, time, medals)
            }

            override fun newArray(size: Int): Array<RspUserHomeMedalsObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}

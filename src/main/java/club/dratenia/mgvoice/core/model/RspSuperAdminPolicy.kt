/*
 * Holds a list of super admin policies and an optional extra part, and writes both into a Parcel
 * so that CREATOR can rebuild the object. Each nullable part starts with a flag, 0 for null and 1
 * for present. The list also writes its size before its items. createFromParcel reads the parts in
 * the order they were written, so a change to one side needs the same change to the other.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RspSuperAdminPolicy(
    var objects: MutableList<SuperAdminPolicy>? = null,
    var extra: SuperAdminExtra? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, else 1 followed by the size and the items
        val list = objects
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The extra's flag comes after all list items, so the reader must finish the list before
        // it checks for the extra.
        val localExtra = extra
        if (localExtra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localExtra.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<RspSuperAdminPolicy> {
        override fun createFromParcel(parcel: Parcel): RspSuperAdminPolicy {
            val list = with(parcel) {
                val flag = readInt()
                if (flag == 0) {
                    null
                } else {
                    val size = readInt()
                    ArrayList<SuperAdminPolicy>(size).apply {
                        // Each element is read through SuperAdminPolicy.CREATOR, which must take
                        // exactly what item.writeToParcel wrote, or the extra's flag would be read
                        // from the wrong place.
                        repeat(size) { add(SuperAdminPolicy.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }
            val extra = with(parcel) {
                // Any non-zero flag counts as present, which covers the 1 written above.
                if (readInt() != 0) {
                    SuperAdminExtra.CREATOR.createFromParcel(this)
                } else {
                    null
                }
            }
            return RspSuperAdminPolicy(list, extra)
        }

        override fun newArray(size: Int): Array<RspSuperAdminPolicy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RspSuperAdminPolicy> = Creator()
    }
}

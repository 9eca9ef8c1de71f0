/*
 * Wraps an optional gift list and parcels it by hand, so that a null list stays distinct from an
 * empty one.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

@Keep
open class GiftCategoryConfigModel(
    var gifts: MutableList<GiftResBean>? = null
) : Parcelable {

    /**
     * The layout is a presence flag of 1 or 0, then the count and each gift; for example, a
     * two-gift list writes 1, 2, gift, gift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        gifts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeParcelable(it, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCategoryConfigModel> {
        override fun createFromParcel(parcel: Parcel): GiftCategoryConfigModel {
            var gifts: MutableList<GiftResBean>? = null
            // A zero flag leaves gifts null, so a null list comes back as null rather than as an
            // empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                gifts = arrayListOf()
                for (i in 0 until size) {
                    gifts.add(parcel.readParcelable(GiftCategoryConfigModel::class.java.classLoader))
                }
            }
            return GiftCategoryConfigModel(gifts)
        }

        override fun newArray(size: Int): Array<GiftCategoryConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}

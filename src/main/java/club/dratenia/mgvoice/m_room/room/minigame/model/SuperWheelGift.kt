/*
 * A GiftResBean that can be parcelled and cloned. The parcel carries a single int, so
 * createFromParcel yields a new gift without the inherited field values.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import java.io.Serializable

@Keep
class SuperWheelGift() : GiftResBean(), Serializable, Parcelable {
    /**
     * Widened to public and delegates to GiftResBean.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<SuperWheelGift> {
        override fun createFromParcel(parcel: Parcel): SuperWheelGift {
            // Reads back the one int written, keeping the parcel position in step.
            parcel.readInt()
            return SuperWheelGift()
        }

        override fun newArray(size: Int) = arrayOfNulls<SuperWheelGift>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperWheelGift> = ParcelCreator()
    }

}

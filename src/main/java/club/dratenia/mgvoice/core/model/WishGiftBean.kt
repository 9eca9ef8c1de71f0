/*
 * Adds wish progress counters and a finish flag to GiftResBean. Only these four ints go into a
 * Parcel, in declared order. wishFinished treats only wish_finish == 1 as finished.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

/**
 * 许愿礼物数据类
 */
@Keep
class WishGiftBean (
    var wish_count: Int = 0,//愿望总值
    var wish_satisfy_count: Int = 0,//当前愿望值
    var wish_type: Int = 0,
    var wish_finish: Int = 0
)  : GiftResBean(), Parcelable {

    /**
     * Delegates to GiftResBean's clone and returns the copy typed as Any.
     */
    override fun clone(): Any {
        return super.clone()
    }

    fun wishFinished() = wish_finish == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(wish_count)
        dest.writeInt(wish_satisfy_count)
        dest.writeInt(wish_type)
        dest.writeInt(wish_finish)
    }

    companion object CREATOR : Parcelable.Creator<WishGiftBean> {
        override fun createFromParcel(parcel: Parcel): WishGiftBean {
            return WishGiftBean(parcel)
        }

        override fun newArray(size: Int): Array<WishGiftBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads wish_count, wish_satisfy_count, wish_type and wish_finish in writeToParcel order. The
     * inherited GiftResBean fields keep whatever its no-argument constructor sets.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )
}

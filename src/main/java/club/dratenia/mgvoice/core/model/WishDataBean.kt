/*
 * Holds the state of a wish and also serves as a banner item that can be passed through a Parcel.
 * The banner methods return fixed values, and the helper methods read the 0/1 integer flags as
 * booleans and count finished wishes. The Parcel constructor must mirror writeToParcel field by
 * field, including the null marker and the size prefix of the gift list.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
class WishDataBean(
        // getter renamed on the JVM so it does not clash with getId(): String
        @get:JvmName("getWishId")
        var id: Long = 0,
        var wish_good_info: List<WishGiftBean>? = null,
        var trigger_wish_finish: Int = 0,
        var wish_finish_order: Int = 0,
        var trigger_wish_user: User? = null,
        var pay_back_content: String? = null,
        var is_new_wish : Int = 0,

        /**
         * 所有愿望是否已完成
         */
        var all_finish: Int = 0
) : BannerItemInterface, Parcelable {

    /**
     * The banner identity and priority are constants, so every instance reports the id
     * "wish_reward" and the priority 20.
     */
    override fun getId(): String = "wish_reward"
    override fun getPriority(): Int = 20
    override fun getBannerTitle(): String = "hostWish"
    override fun getPicUrl(): String = ""
    override fun getDeeplink(): String = ""
    override fun compareTo(other: BannerItemInterface): Int = BannerItemComparators.comparePriority(this, other)

    fun needPlaySingleWishAnim(): Boolean{
        return trigger_wish_finish == 1
    }

    /**
     * Counts the finished wishes from the start of the list and stops at the first unfinished one,
     * so finished, finished, unfinished, finished gives 2. A null or empty list gives 0. The
     * return inside forEach leaves the whole function, which works because forEach is inline.
     */
    fun whichWIshFinish(): Int {
        var index = 0
        wish_good_info?.forEach { wish ->
            if (wish.wishFinished()) index += 1 else return index
        }
        return index
    }

    fun isNewWish(): Boolean {
        return is_new_wish == 1
    }

    fun isAllFinish(): Boolean {
        return all_finish == 1
    }

    fun isDataNotEmpty(): Boolean{
        // Only a positive id counts as loaded data, so the default id of 0 gives false.
        return id > 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        val goodInfo = wish_good_info
        // A 0 marks a null list. Otherwise a 1 is written, then the size, then each gift's own
        // parcel data, which the Parcel constructor reads back in the same sequence.
        if (goodInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodInfo.size)
            goodInfo.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(trigger_wish_finish)
        dest.writeInt(wish_finish_order)
        // The user is written with writeParcelable and read back with this class's class loader.
        dest.writeParcelable(trigger_wish_user, flags)
        dest.writeString(pay_back_content)
        dest.writeInt(is_new_wish)
        dest.writeInt(all_finish)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishDataBean> {
        override fun createFromParcel(parcel: Parcel): WishDataBean {
            return WishDataBean(parcel)
        }

        override fun newArray(size: Int): Array<WishDataBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<WishGiftBean>(size).also { list ->
                    repeat(size) { list.add(WishGiftBean.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(WishDataBean::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
    )
}

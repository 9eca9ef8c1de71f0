/*
 * One banner entry, filled from JSON through Gson's serialized names, shown through
 * BannerItemInterface and passed between components as a Parcelable. @Keep stops code shrinking
 * from removing or renaming the class and its members. The numeric JSON "id" is stored in
 * numericId and returned as a string by getId.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BannerItem(
    @set:JvmName("setId")
    @SerializedName("id")
    var numericId: Int = 0,
    var title: String? = null,
    var pic_url: String? = null,
    @SerializedName("deeplink")
    var deep_link: String? = null,
    var height: Int = 0,
    var width: Int = 0,
    var source_type: Int = 0,

    @SerializedName("with_limit")
    var withLimit: Int = 0,

    @SerializedName("limit_ids")
    var limitGiftIds: List<Long?>? = null

) : BannerItemInterface, Parcelable {

    override fun getId(): String = numericId.toString()

    override fun getBannerTitle(): String? = title

    override fun getDeeplink(): String? = deep_link

    fun setDeeplink(deeplink: String?) {
        deep_link = deeplink
    }

    override fun getPicUrl(): String? = pic_url

    /**
     * Every item reports the same priority of 100, and compareTo hands the ordering to
     * BannerItemComparators.comparePriority.
     */
    override fun getPriority(): Int = 100

    override fun compareTo(bii: BannerItemInterface): Int {
        return BannerItemComparators.comparePriority(this, bii)
    }

    /**
     * The write order must match the positional arguments in CREATOR: id, title, pic_url,
     * deep_link, height, width, source_type, withLimit, and then the limit list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numericId)
        parcel.writeString(title)
        parcel.writeString(pic_url)
        parcel.writeString(deep_link)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(source_type)
        parcel.writeInt(withLimit)
        // The list is written as a flag, then its size, then each element as a presence int and,
        // if present, a long. For example, [5, null] is written as 1,2,1,5L,0.
        limitGiftIds?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { giftId ->
                if (giftId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(giftId)
                }
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerItem> {
        override fun createFromParcel(parcel: Parcel): BannerItem {
            // These arguments are positional, so their order has to match both the constructor
            // parameters and the write order.
            return BannerItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // An element whose presence int is 0 is read back as a null element, so nulls
                    // in the list survive the round trip.
                    ArrayList<Long?>(size).apply {
                        for (i in 0 until size) {
                            add(if (parcel.readInt() == 0) null else parcel.readLong())
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<BannerItem?> {
            return arrayOfNulls(size)
        }
    }
}

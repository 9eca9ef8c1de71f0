/*
 * Describes a romantic box banner entry. An optional BannerItem supplies the deeplink, picture and
 * title required by BannerItemInterface, while title, status, gift, texts and rules describe the
 * box itself. The class is Parcelable, so writeToParcel and ParcelCreator must handle the fields
 * in exactly the same order. Ordering against other banner items goes through
 * BannerItemComparators.comparePriority, using the fixed priority 50.
 */
package club.dratenia.mgvoice.m_message.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BannerItemComparators
import club.dratenia.mgvoice.core.model.BannerItemInterface
import text.StringUtils
import app.common.context.AppContextHolder

@Keep
open class RomanticBoxModel(
    val banner: BannerItem? = null,
    val title: String? = "",
    val status: Int = 0,
    @SerializedName("romantic_gift")
    val romanticGift: GiftResBean? = null,
    @SerializedName("status_desc")
    val statusDesc: String? = "",
    val introduction:String? = "",
    val mark:String? = "",
    val rules: List<String>? = null,

    ) : BannerItemInterface,
    Parcelable {

    companion object {
        const val TAG = "romantic"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable handling looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RomanticBoxModel> = ParcelCreator()
    }

    override fun getId(): String {
        return "romantic_box"
    }

    override fun getPriority(): Int {
        return 50
    }

    override fun getDeeplink(): String? {
        return banner?.deeplink
    }

    override fun getPicUrl(): String {
        return banner?.pic_url ?: ""
    }

    override fun getBannerTitle(): String {
        return banner?.title ?: ""
    }

    /**
     * Status 3 means offline, and every other status counts as not offline.
     */
    val isOffline: Boolean
        get() = status == 3

    /**
     * Validity needs a non-null title that StringUtils.isEmpty does not treat as empty, plus a
     * status other than 3. For example, title "Box" with status 3 gives false.
     */
    fun isValid(): Boolean {
        return title != null && !StringUtils.isEmpty(title) && !isOffline
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag is written before the banner so the reader knows whether a BannerItem
        // follows.
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeInt(status)
        dest.writeParcelable(romanticGift, flags)
        dest.writeString(statusDesc)
        dest.writeString(introduction)
        dest.writeString(mark)
        dest.writeStringList(rules)
    }

    class ParcelCreator : Parcelable.Creator<RomanticBoxModel> {
        /**
         * Values are read in constructor order, matching writeToParcel. Reordering either side
         * would shift every later value into the wrong field.
         */
        override fun createFromParcel(source: Parcel): RomanticBoxModel {
            return RomanticBoxModel(
                if (source.readInt() == 0) null else BannerItem.CREATOR.createFromParcel(
                    source
                ),
                source.readString(),
                source.readInt(),
                source.readParcelable(RomanticBoxModel::class.java.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RomanticBoxModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Reads the app context; the value is not used
        val context = AppContextHolder.context
        return super.toString()
    }

    /**
     * Marked final so that subclasses keep the priority-based ordering shared with other banner
     * items.
     */
    final override operator fun compareTo(other: BannerItemInterface): Int {
        return BannerItemComparators.comparePriority(this, other)
    }


}

/*
 * Describes one gift-panel category tab, filled from JSON and parcelled field by field, so the
 * read order in CREATOR must follow writeToParcel exactly. Two factory methods build the built-in
 * gift and decoration tabs, whose reserved ids -1 and -99999 are what the is-category checks test.
 * Equality comes in two strengths: isSame matches ids only, while areContentsTheSame compares the
 * displayed fields and the creation timestamp.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.common.resource.ResourceHelper

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
class GiftCategoryItem(
    @SerializedName("id")
    var categoryId: Int = 0,

    @SerializedName("logo")
    var categoryIcon: String? = "",

    @SerializedName("title")
    var categoryTitle: String = "",

    @SerializedName("key")
    var categoryName: String = "",

    @SerializedName("show_pr")
    val showPr: Int = 0,

    @SerializedName("color")
    var textColorStr: String = "#FFFFFF",

    @SerializedName("num_list")
    var numList: ArrayList<Int>? = null,

    var tabRes: Int = 0,

    @GsonExclude
    var ts: Long = System.currentTimeMillis(),

    var gifts: MutableList<GiftResBean>? = null

) : Parcelable {

    /**
     * Compares title, icon, showPr and ts, but not id or gifts. Because ts defaults to the
     * construction time, two separately built items with equal content usually still differ.
     */
    fun areContentsTheSame(item: GiftCategoryItem?): Boolean {
        if (item == null) {
            return false
        }
        return categoryTitle == item.categoryTitle
                && categoryIcon == item.categoryIcon
                && showPr == item.showPr
                && ts == item.ts
    }

    val tabIconRes: Int
        get() = tabRes

    /**
     * Any failure to parse textColorStr, such as an unknown colour name, yields white instead of
     * throwing.
     */
    val textColor: Int
        get() = try {
            Color.parseColor(textColorStr)
        } catch (e: Exception) {
            Color.WHITE
        }

    /**
     * -1 is the id that createGiftCategory assigns.
     */
    val isCommonCategory: Boolean
        get() = categoryId == -1

    /**
     * -99999 is the id that createDecorationCategory assigns.
     */
    val isDecorationCategory: Boolean
        get() = categoryId == -99999

    /**
     * Only the value 1 turns showPr on; any other number counts as off.
     */
    val isNeedShowPr: Boolean
        get() = showPr == 1

    fun isSame(item: GiftCategoryItem?): Boolean {
        if (item == null) {
            return false
        }
        return categoryId == item.categoryId
    }

    override fun toString(): String {
        return "\n[${categoryTitle}(${categoryId})showPr=${showPr}\n"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format, and createFromParcel must read the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.categoryId)
        dest.writeString(this.categoryIcon)
        dest.writeString(this.categoryTitle)
        dest.writeString(this.categoryName)
        dest.writeInt(this.showPr)
        dest.writeString(this.textColorStr)
        // A null list writes just 0; otherwise it writes 1, the size, then each int, so [1, 10]
        // becomes 1, 2, 1, 10.
        if (this.numList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numList!!.size)
            numList!!.forEach {
                dest.writeInt(it)
            }
        }
        dest.writeInt(this.tabRes)
        dest.writeLong(this.ts)
        // Gifts use the same flag, count and items layout as numList, with each gift written as a
        // nested Parcelable.
        this.gifts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeParcelable(it, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GiftCategoryItem> = object : Parcelable.Creator<GiftCategoryItem> {

            // Each read mirrors a write above in the same order; a mismatch would shift every
            // later field.
            override fun createFromParcel(parcel: Parcel): GiftCategoryItem {
                val categoryId = parcel.readInt()
                val categoryIcon = parcel.readString()
                val categoryTitle = parcel.readString()
                val categoryName = parcel.readString()
                val showPr = parcel.readInt()
                val textColorStr = parcel.readString()
                var numList: ArrayList<Int>? = null
                if (parcel.readInt() != 0) {
                    val h = parcel.readInt()
                    numList = arrayListOf()
                    for (i in 0 until h) {
                        numList.add(parcel.readInt())
                    }
                }
                val tabRes = parcel.readInt()
                val ts = parcel.readLong()

                var gifts: MutableList<GiftResBean>? = null
                if (parcel.readInt() != 0) {
                    val h = parcel.readInt()
                    gifts = arrayListOf()
                    for (i in 0 until h) {
                        gifts.add(parcel.readParcelable(GiftCategoryItem::class.java.classLoader))
                    }
                }

                // The non-null assertions rely on these strings having been written non-null,
                // which the non-nullable properties ensure on the write side; categoryIcon stays
                // nullable.
                return GiftCategoryItem(
                    categoryId,
                    categoryIcon,
                    categoryTitle!!,
                    categoryName!!,
                    showPr,
                    textColorStr!!,
                    numList,
                    tabRes,
                    ts,
                    gifts
                )
            }

            override fun newArray(size: Int): Array<GiftCategoryItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds the built-in gift tab with the reserved id -1, a localized title from resources
         * and the gift tab icon.
         */
        fun createGiftCategory(): GiftCategoryItem {
            return GiftCategoryItem().apply {
                categoryId = -1
                categoryName = "gift"
                categoryTitle = ResourceHelper.getString(R.string.gift_panel_title_gift)
                tabRes = R.drawable.ic_tab_gift
            }
        }

        /**
         * Built like the gift tab, but with id -99999 and the decoration title and icon.
         */
        fun createDecorationCategory(): GiftCategoryItem {
            return GiftCategoryItem().apply {
                categoryId = -99999
                categoryName = "decoration"
                categoryTitle = ResourceHelper.getString(R.string.gift_panel_title_decoration)
                tabRes = R.drawable.ic_tab_decoration
            }
        }
    }
}

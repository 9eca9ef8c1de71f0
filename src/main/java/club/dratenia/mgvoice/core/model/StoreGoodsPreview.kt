/*
 * Describes a store item's preview image and chat-bubble layout: Gson fills it from JSON, it
 * travels as a Parcelable, and callers scale its position and padding to the display. The parcel
 * methods write and read the fourteen constructor fields in one fixed order, so any new field must
 * go into both at the same position. The color helpers turn hex strings into color ints, or null
 * when a string cannot be parsed. adjustPadding fills the Rect only when isChatBoxDataValid holds.
 */
package club.dratenia.mgvoice.core.model

import android.graphics.Color
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreGoodsPreview(
    @SerializedName("is_static")
    var isStatic: Boolean = false,
    @SerializedName("pic_url")
    var picUrl: String? = null,
    @SerializedName("pic_url_md")
    var picUrlMd: String? = null,
    @SerializedName("version")
    val version:String? = "",
    @SerializedName("duration")
    var duration: Long = 0L,

    @SerializedName("text_color")
    var textcolor: String = "#ffffff",
    @SerializedName("at_text_color")
    var atTextColor: String = "#00FFC8",
    @SerializedName("gift_num_color")
    var giftTextColor: String = "#FFEE00",
    @SerializedName("base_pic_url")
    var basePicUrl: String? = "",
    var height: Int = 0,
    var x: Int = -1,
    var y: Int = -1,
    var padding: IntArray? = null,
    var needFlip: Boolean = false
) : Parcelable {

    /**
     * Booleans go out as 1 or 0. A null padding is written by writeIntArray as length -1, and
     * createIntArray turns that back into null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isStatic) 1 else 0)
        dest.writeString(picUrl)
        dest.writeString(picUrlMd)
        dest.writeString(version)
        dest.writeLong(duration)
        dest.writeString(textcolor)
        dest.writeString(atTextColor)
        dest.writeString(giftTextColor)
        dest.writeString(basePicUrl)
        dest.writeInt(height)
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeIntArray(padding)
        dest.writeInt(if (needFlip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreGoodsPreview> {
        override fun createFromParcel(parcel: Parcel): StoreGoodsPreview {
            // Reads follow writeToParcel exactly. The three color strings use !! because their
            // properties are non-null Strings, which writeToParcel always writes.
            return StoreGoodsPreview(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createIntArray(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoreGoodsPreview?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies every field into a new instance, but the padding array is shared, so changing its
     * entries through either copy affects both.
     */
    fun clone(): StoreGoodsPreview {
        return StoreGoodsPreview(isStatic, picUrl, picUrlMd, version, duration, textcolor, atTextColor, giftTextColor, basePicUrl, height, x, y, padding, needFlip)
    }

    /**
     * Returns null instead of throwing when atTextColor is not a string Color.parseColor accepts.
     * The failure is printed.
     */
    fun atColor() = try {
        Color.parseColor(atTextColor)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Same parse-or-null handling as atColor, applied to textcolor.
     */
    fun textColor() = try {
        Color.parseColor(textcolor)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Same parse-or-null handling, applied to the gift_num_color string.
     */
    fun giftTextColor() = try {
        Color.parseColor(giftTextColor)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * True only when picUrl is non-empty and padding has four entries and x and y are
     * non-negative.
     */
    fun isChatBoxDataValid(): Boolean {
        return !picUrl.isNullOrEmpty() && (padding?.size ?: 0) == 4 && x >= 0 && y >= 0
    }

    /**
     * Compares only isStatic and picUrl, so previews that differ in picUrlMd, colors or layout
     * still count as the same. A null argument gives false.
     */
    fun isSameUrl(url: StoreGoodsPreview?): Boolean {
        return if (url == null) {
            false
        } else {
            isStatic == url.isStatic &&
                    picUrl == url.picUrl
        }
    }

    /**
     * Scales x and truncates toward zero. For example, x 15 with ratio 1.5 gives 22, and the -1
     * default with ratio 0.5 gives 0.
     */
    fun adjustX(ratio: Float): Int {
        return (x * ratio).toInt()
    }

    fun adjustY(ratio: Float): Int {
        return (y * ratio).toInt()
    }

    /**
     * 根据ratio 缩放padding值，isClone 为 true 时左右 padding 互换
     */
    fun adjustPadding(ratio: Float, paddingRect: Rect, isClone: Boolean) {
        // Clearing first means an invalid preview leaves an empty Rect rather than the caller's
        // old values.
        paddingRect.setEmpty()
        // padding is read as left, top, right, bottom. When isClone is true, entries 0 and 2 swap:
        // padding [10,4,20,6] with ratio 2 gives Rect(40,8,20,12).
        if (isChatBoxDataValid() && padding != null) {
            paddingRect.set(
                (padding!![if (isClone) 2 else 0] * ratio).toInt(),
                (padding!![1] * ratio).toInt(),
                (padding!![if (isClone) 0 else 2] * ratio).toInt(),
                (padding!![3] * ratio).toInt()
            )
        }
    }

}

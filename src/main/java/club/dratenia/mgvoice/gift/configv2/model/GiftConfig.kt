/*
 * Top-level gift configuration: category items, a template, a vap setting and a send channel,
 * parcelled by hand with a 0/1 presence flag before each nullable part. Nested objects are written
 * inline through their own writeToParcel and read back through their creators directly, so no
 * class name is stored.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GiftConfig(
    var objects: MutableList<GiftCategoryItem>? = null,

    @SerializedName("template")
    var template: GiftTemplate? = null,

    @SerializedName("vap")
    var vapConfig: VapConfig? = null,

    //礼物发送的通道
    @SerializedName("send_chan")
    var sendChan: Int = 2

) : Parcelable {

    /**
     * Uses template.g when it is present; otherwise it returns a fixed default URL.
     */
    fun getTemplateUrl(): String {
        return template?.g ?: "https://oss.cdn.example/\$"
    }

    /**
     * 配置是否有效
     */
    fun isValid(): Boolean {
        // A config is valid only if it has at least one category; a null or empty list counts as
        // invalid.
        return !objects.isNullOrEmpty()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (objects == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(objects!!.size)
            objects?.forEach {
                // Items are written inline, so createFromParcel must rebuild them through
                // GiftCategoryItem.CREATOR at the same position.
                it.writeToParcel(dest, flags)
            }
        }
        if (template == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            template?.writeToParcel(dest, flags)
        }
        if (vapConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vapConfig?.writeToParcel(dest, flags)
        }
        dest.writeInt(sendChan)
    }

    companion object CREATOR : Parcelable.Creator<GiftConfig> {
        override fun createFromParcel(parcel: Parcel): GiftConfig {
            val h = parcel.readInt()
            var objects: MutableList<GiftCategoryItem>? = null
            if (h != 0) {
                val size = parcel.readInt()
                objects = arrayListOf()
                for (i in 0 until size) {
                    objects.add(GiftCategoryItem.CREATOR.createFromParcel(parcel))
                }
            }
            // Each flag read here consumes the int written just before the matching part, in write
            // order.
            val template: GiftTemplate? =
                if (parcel.readInt() == 0) null else GiftTemplate.createFromParcel(parcel)
            val vapConfig: VapConfig? =
                if (parcel.readInt() == 0) null else VapConfig.CREATOR.createFromParcel(parcel)
            // sendChan has no flag and is always the final int in the layout.
            val sendChan = parcel.readInt()
            return GiftConfig(objects, template, vapConfig, sendChan)
        }

        override fun newArray(size: Int): Array<GiftConfig?> = arrayOfNulls(size)
    }
}

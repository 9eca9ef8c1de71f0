/*
 * Describes one gift animation resource. Gson fills it from JSON, mapping resource_md to hash, and
 * it is compared field by field and parcelled in the fixed order resource, animation_type, hash,
 * position.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiftResAnimBean(
    var resource: String = "",
    var animation_type: Int = 0,//区分动画类型用
    @SerializedName("resource_md")
    var hash: String = "",
    var position: String = "") : Parcelable {

    /**
     * Returns false for null; otherwise all four fields must be equal.
     */
    fun areContentsTheSame(giftResAnimBean: GiftResAnimBean?): Boolean {
        return if (giftResAnimBean == null) false else resource == giftResAnimBean.resource
                && animation_type == giftResAnimBean.animation_type
                && hash == giftResAnimBean.hash
                && position == giftResAnimBean.position
    }


    /**
     * position is left out of this text.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("animation_type(动画类型)=")
        sb.append(animation_type)
        sb.append("，resource=")
        sb.append(resource)
        sb.append("，resource_md=")
        sb.append(hash)
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel.
        parcel.writeString(resource)
        parcel.writeInt(animation_type)
        parcel.writeString(hash)
        parcel.writeString(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftResAnimBean> {
            override fun createFromParcel(parcel: Parcel): GiftResAnimBean {
                // Each readString()!! throws if a null string comes back; writeToParcel only
                // writes the non-null constructor fields.
                return GiftResAnimBean(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GiftResAnimBean?> {
                return arrayOfNulls(size)
            }

        }
    }

}

/*
 * Holds one gift record that Gson can fill, with the JSON key recv_count going into recvCount, and
 * that can pass between Android components as a Parcelable. It also shows itself through
 * UserCardInterface as a gift card with an image, a title and a count line. Parcel reads must keep
 * the same field order as writeToParcel.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BaseGiftBean(
    @JvmField var id: Int = 0,
    @JvmField var gift_type: Int = 0,
    @JvmField var price: Int = 0,
    @JvmField var name: String? = null,
    @JvmField var image: String? = null,
    @JvmField var tab: String? = null,
    @SerializedName("recv_count") var recvCount: Int = 0
) : Parcelable, UserCardInterface {

    /**
     * Reads three ints, then three nullable strings, then recvCount, exactly as writeToParcel
     * writes them; changing the order on one side only would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(gift_type)
        parcel.writeInt(price)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(tab)
        parcel.writeInt(recvCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null image or name becomes an empty string, so card consumers never receive null.
     */
    override val imageUrl: String
        get() = image ?: ""

    override val title: String
        get() = name ?: ""

    /**
     * For example, recvCount 3 gives the description "x3".
     */
    override val desc: String
        get() = "x$recvCount"

    override val type: UserCardInterface.Type
        get() = UserCardInterface.Type.gift

    companion object CREATOR : Parcelable.Creator<BaseGiftBean> {
        override fun createFromParcel(parcel: Parcel): BaseGiftBean {
            return BaseGiftBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseGiftBean?> {
            return arrayOfNulls(size)
        }
    }

}

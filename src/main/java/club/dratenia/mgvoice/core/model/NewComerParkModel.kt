/*
 * Describes a newcomer gift item from JSON, with every field nullable, and offers checks on its
 * display size. In the parcel, the nullable id goes first as a flag-plus-value pair, followed by
 * seven strings, so writeToParcel and createFromParcel must stay in step.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.support.ParcelWriter
import com.google.gson.annotations.SerializedName

@Keep
class NewComerParkModel(
    var id: Int? = null,
    @SerializedName("bonus_type") var bonusType: String? = null,
    @SerializedName("item_type") var itemType: String? = null,
    @SerializedName("item_size")
    var itemSize: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("expired_time") var expiredTime: String? = null,
    @SerializedName("image")
    var image: String? = null,
) : Parcelable {
    /**
     * Both checks compare the raw itemSize, so a null value or any other value makes both of them
     * false.
     */
    fun isGiftShowBig() = "big" == itemSize
    fun isGiftShowSmall() = "small" == itemSize
    companion object CREATOR : Parcelable.Creator<NewComerParkModel> {
        override fun createFromParcel(parcel: Parcel): NewComerParkModel {
            // Kotlin evaluates named arguments in the order written, so the flag is read before
            // the id and the strings follow in declaration order.
            return NewComerParkModel(
                // a 0 flag marks a missing id, otherwise the id follows
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                bonusType = parcel.readString(),
                itemType = parcel.readString(),
                itemSize = parcel.readString(),
                name = parcel.readString(),
                price = parcel.readString(),
                expiredTime = parcel.readString(),
                image = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewComerParkModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to Int in the else
        // branch.
        var sour = id
        if (sour == null) {
            parcel.writeInt(0)
        } else {
            // createFromParcel reads a nonzero int here and then the id, so this pair must keep
            // that layout.
            ParcelWriter.writePair(parcel, 1, sour)
        }
        parcel.writeString(bonusType)
        parcel.writeString(itemType)
        parcel.writeString(itemSize)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(expiredTime)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

}

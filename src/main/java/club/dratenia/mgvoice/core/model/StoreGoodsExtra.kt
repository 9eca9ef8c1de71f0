/*
 * Carries an optional deeplink button and a title, filled from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable. writeToParcel and createFromParcel
 * must agree on order: a presence flag, then the button's own parcel data when present, then the
 * title.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class StoreGoodsExtra(
    @SerializedName("deeplink_btn")
    var deeplinkBtn: DeeplinkBtn? = null,
    @SerializedName("deeplink_title")
    var deeplinkTitle: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the button follows
        val btn = deeplinkBtn
        if (btn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            btn.writeToParcel(dest, flags)
        }
        dest.writeString(deeplinkTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreGoodsExtra> {
        override fun createFromParcel(parcel: Parcel): StoreGoodsExtra {
            // Any nonzero flag counts as present. The button is rebuilt through its CREATOR, which
            // must read back exactly what btn.writeToParcel wrote, or the title read would be
            // misaligned.
            return StoreGoodsExtra(
                if (parcel.readInt() == 0) null else parcelableCreator<DeeplinkBtn>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreGoodsExtra?> {
            return arrayOfNulls(size)
        }
    }
}

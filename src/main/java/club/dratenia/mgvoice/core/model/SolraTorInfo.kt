package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SolraTorInfo(
    @SerializedName("beauty_id_count") var solraTorLength: Int = -1,
    @SerializedName("beauty_id_use_day") var solraTorDays: Int = -1
) : Parcelable {

    /**
     * Read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(solraTorLength)
        parcel.writeInt(solraTorDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SolraTorInfo> {
        override fun createFromParcel(parcel: Parcel): SolraTorInfo {
            return SolraTorInfo(parcel)
        }

        override fun newArray(size: Int): Array<SolraTorInfo?> {
            return arrayOfNulls(size)
        }
    }
}

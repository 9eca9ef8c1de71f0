/*
 * Holds an optional map from Long keys to CpConfig, filled from the JSON key "cp" and passed
 * between Android components as a Parcelable. The writer and the private Parcel constructor must
 * stay in step: the same presence flag, then the size, then key and CpConfig pairs in the same
 * order.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

@Keep
data class VapConfig(
    @SerializedName("cp") val cpConfig: Map<Long, CpConfig>? = null
) : Parcelable {
    // A leading 0 marks a null map; otherwise 1 is followed by the size and the entries.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            LinkedHashMap<Long, CpConfig>(size).also { map ->
                repeat(size) {
                    val key = parcel.readLong()
                    // Each value is read with CpConfig's own creator, so it consumes exactly what
                    // v.writeToParcel writes for that entry.
                    val value = CpConfig.CREATOR.createFromParcel(parcel)
                    map[key] = value
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cpConfig?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            // Entries go out in the map's iteration order, and the reader rebuilds a
            // LinkedHashMap, so that order survives the round trip.
            map.forEach { (k, v) ->
                parcel.writeLong(k)
                v.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VapConfig> {
        override fun createFromParcel(parcel: Parcel): VapConfig {
            return VapConfig(parcel)
        }

        override fun newArray(size: Int): Array<VapConfig?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries an optional level, read from the JSON key level by Gson, and parcels it as a presence
 * flag followed by the value so that null survives the round trip.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.support.ParcelWriter

import com.google.gson.annotations.SerializedName

@Keep
data class BigBossInfo(
        @SerializedName("level") val level: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes a lone 0 flag; otherwise createFromParcel expects flag 1 then the int, so
        // level 5 parcels as 1, 5 and null as 0.
        if (level == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writePair(dest, 1, level)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused ")
        @JvmField
        val CREATOR: Parcelable.Creator<BigBossInfo> = BigBossInfoCreator()
    }

    class BigBossInfoCreator : Parcelable.Creator<BigBossInfo> {
        override fun createFromParcel(parcel: Parcel): BigBossInfo {
            return BigBossInfo(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<BigBossInfo?> {
            return arrayOfNulls(size)
        }
    }

}

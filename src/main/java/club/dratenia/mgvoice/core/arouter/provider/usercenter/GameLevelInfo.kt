/*
 * Holds a game level number and a medal icon string, mapped from JSON by Gson and parceled as the
 * int followed by the string.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GameLevelInfo(
        var level: Int = 0,
        @SerializedName("medal_icon") var medalIcon: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order; medalIcon is non-null, so the reader's
        // non-null assertion on readString holds for parcels written here.
        dest.writeInt(level)
        dest.writeString(medalIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused ")
        @JvmField
        val CREATOR: Parcelable.Creator<GameLevelInfo> = GameLevelInfoCreator()
    }

    class GameLevelInfoCreator : Parcelable.Creator<GameLevelInfo> {
        override fun createFromParcel(parcel: Parcel): GameLevelInfo {
            return GameLevelInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameLevelInfo?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Parcelable model of one red packet winner: a coin amount and an optional user, written to and
 * read from a Parcel in one fixed order so it can be passed through Android bundles and intents.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RedPacketWinner(
    val coin: Int = 0, //金币
    val user: User? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coin)
        dest.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RedPacketWinner> {
        /**
         * Reads the coin first and then the user, the same order writeToParcel writes them;
         * changing the order on either side would misread the data.
         */
        override fun createFromParcel(parcel: Parcel): RedPacketWinner {
            return RedPacketWinner(
                parcel.readInt(),
                parcel.readParcelable(RedPacketWinner::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RedPacketWinner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketWinner> = Creator()
    }
}

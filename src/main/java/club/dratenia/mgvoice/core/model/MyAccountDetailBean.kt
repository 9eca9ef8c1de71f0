/*
 * Holds an account's balances and totals, filled by Gson and tagged with the key "account" through
 * KeyAnnotation. It is parceled field by field, and minus changes the coin balance in place.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.annotation.KeyAnnotation
import com.google.gson.annotations.SerializedName

@KeyAnnotation(key = ["account"])
@Keep
data class MyAccountDetailBean(
    @SerializedName("user_id") val userId: String = "",
    var coin: Double = 0.0,
    var beans: Double = 0.0,
    val diamond: Double = 0.0,
    val cost_coin_total: Double = 0.0,
    val recv_diamond_total: Double = 0.0,
    val status: Int = 0,
    val diamond_coin_rate: Double = 0.0,
    var max_diamond_coin_rate: Double = 0.0
):Parcelable {
    // 扣除金币
    fun minus(num: Double): MyAccountDetailBean {
        // Changes coin on this same instance and returns it, so every holder sees the change. For
        // example, coin 10.0 minus 3.5 leaves 6.5, and minus 12.0 leaves -2.0.
        coin -= num
        return this
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel stores values without names, so this write order must match the positional reads
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeDouble(coin)
        parcel.writeDouble(beans)
        parcel.writeDouble(diamond)
        parcel.writeDouble(cost_coin_total)
        parcel.writeDouble(recv_diamond_total)
        parcel.writeInt(status)
        parcel.writeDouble(diamond_coin_rate)
        parcel.writeDouble(max_diamond_coin_rate)
    }

    companion object CREATOR : Parcelable.Creator<MyAccountDetailBean> {
        override fun createFromParcel(parcel: Parcel): MyAccountDetailBean {
            // userId is written from a non-null String, so the string read back here is expected
            // to be non-null.
            return MyAccountDetailBean(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()

            )
        }

        override fun newArray(size: Int): Array<MyAccountDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}

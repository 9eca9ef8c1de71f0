/*
 * Describes a lucky bag that Gson maps from JSON and that travels between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel form a pair: each value is read back in
 * exactly the order it was written. A field added or moved on one side must be mirrored on the
 * other, or every later read gets the wrong value.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class LuckyBag(
    @SerializedName("bag_id") val bagId: Int = 0,
    val coin: Int = 0,
    @SerializedName("is_global") val isGlobal: Boolean = false,
    val split: Int = 0,//分成总数量
    @SerializedName("task_type") val taskType: TaskType? = null,
    val message: String = "",
    @SerializedName("open_at") val openAt: Long = 0,
    var status: Int = 0,
    //主播信息
    val user: User? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bagId)
        parcel.writeInt(coin)
        // A Boolean travels as an int: true is written as 1 and read back as 1 != 0, giving true.
        parcel.writeInt(if (isGlobal) 1 else 0)
        parcel.writeInt(split)
        // A 0/1 presence flag comes before taskType, so the reader knows whether TaskType's own
        // fields follow.
        if (taskType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taskType.writeToParcel(parcel, flags)
        }
        // message is non-null, so the reader's readString()!! gets a value back.
        parcel.writeString(message)
        parcel.writeLong(openAt)
        parcel.writeInt(status)
        // user is read back with LuckyBag's class loader, which is used to find User's Parcelable
        // class.
        parcel.writeParcelable(user, flags)
    }

    class Creator : Parcelable.Creator<LuckyBag> {
        override fun createFromParcel(parcel: Parcel) = LuckyBag(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else TaskType.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readParcelable(LuckyBag::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<LuckyBag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LuckyBag> = Creator()
    }
}

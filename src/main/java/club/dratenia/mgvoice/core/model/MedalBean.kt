/*
 * Models a medal that Gson fills from snake_case keys and that moves between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. The nested level list is written by MedalLevelBean's own writer and read back through its
 * CREATOR, so the two classes' layouts must stay in step.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalBean(
    @SerializedName("medal_id")
    var medalID: Int = 0,
    var image: String = "",
    var title: String = "",
    @SerializedName("active")
    var canActive: Int = 0,
    var achieve: Int = 0,
    @SerializedName("medal_level_info")
    var levelList: MutableList<MedalLevelBean>? = null,
    @SerializedName("until_to")
    var expireTo: Long = 0,
) : Parcelable {
    class Creator : Parcelable.Creator<MedalBean> {
        override fun createFromParcel(parcel: Parcel): MedalBean {
            return MedalBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.run {
                    // A flag of 0 means writeToParcel saw a null levelList, so null is restored
                    // rather than an empty list; a flag of 1 means a size and that many entries
                    // follow.
                    if (readInt() == 0) {
                        null
                    } else {
                        // size prefix followed by each level bean
                        val size = readInt()
                        ArrayList<MedalLevelBean>(size).apply {
                            repeat(size) {
                                add(MedalLevelBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MedalBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must mirror createFromParcel exactly; for example, a list of two levels
     * writes 1, then 2, then two level blocks, all before expireTo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(medalID)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeInt(canActive)
        parcel.writeInt(achieve)
        val list = levelList
        if (list == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (level in list) {
                level.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(expireTo)
    }
}

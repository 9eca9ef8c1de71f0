/*
 * Holds one medal section (a level label, its image and an optional list of medals) and moves it
 * across Android Parcels. writeToParcel and the Parcel constructor must read and write the same
 * fields in the same order. The medal list is encoded as a presence flag, then a count, then the
 * items, and each item is handled by MedalBean's own parcel code.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalSectionBean(
    var level: String = "",
    @SerializedName("level_img")
    var levelImg: String = "",
    @SerializedName("medal_list")
    var medalList: List<MedalBean>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<MedalBean>(size)
            for (index in 0 until size) {
                list.add(MedalBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(levelImg)
        val list = medalList
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // presence flag, then the size and each item
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (medal in list) {
            medal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalSectionBean> {
            override fun newArray(size: Int): Array<MedalSectionBean?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): MedalSectionBean {
                return MedalSectionBean(parcel)
            }
        }
    }

    /**
     * Uses the same fields as equals, combined with the factor 31; a null list adds 0.
     */
    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + levelImg.hashCode()
        result = 31 * result + (medalList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedalSectionBean) return false

        if (level != other.level) return false
        if (levelImg != other.levelImg) return false
        // List equality compares the items in order through MedalBean.equals.
        if (medalList != other.medalList) return false

        return true
    }


}

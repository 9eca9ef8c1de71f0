/*
 * Holds a medal ranking list with its time and rule text, which Gson reads from rank_list, time
 * and rule, and lets the object be written into a Parcel. writeToParcel and
 * Creator.createFromParcel must use the same order: the list's presence flag, its size and items,
 * then time, then rule. The platform finds the Creator through the static CREATOR field.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RspMedalRankingListBean (
    @SerializedName("rank_list")
    var rankingList: MutableList<UserMedalRanking>? = null,
    var time: String = "",
    var rule: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, else 1 followed by the size and the items
        val list = rankingList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(time)
        parcel.writeString(rule)
    }

    class Creator : Parcelable.Creator<RspMedalRankingListBean> {
        override fun createFromParcel(parcel: Parcel): RspMedalRankingListBean {
            // A zero flag gives back null, so a null list and an empty list stay different after
            // the round trip.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<UserMedalRanking>(size).apply {
                    // Each item is rebuilt by UserMedalRanking's creator, so what it reads must
                    // match what item.writeToParcel wrote, or time and rule would be read from the
                    // wrong place.
                    repeat(size) { add(parcelableCreator<UserMedalRanking>().createFromParcel(parcel)) }
                }
            }
            // The !! holds because writeToParcel always writes the non-null time and rule strings.
            val time = parcel.readString()!!
            val rule = parcel.readString()!!
            return RspMedalRankingListBean(list, time, rule)
        }

        override fun newArray(size: Int): Array<RspMedalRankingListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RspMedalRankingListBean> = Creator()
    }

}

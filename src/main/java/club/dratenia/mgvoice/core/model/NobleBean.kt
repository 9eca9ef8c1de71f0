/*
 * Holds a user's noble and salary state and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so a new field must go at the same position in both. Each of the two nullable members is
 * preceded by an int flag, 0 for null and 1 for present.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NobleBean(
        var is_get_salary: Boolean,
        var user_level_faster: String = "",
        var open_noble: String = "",
        var noble_show_coin: String? = "",
        val remain_seconds_for_salary: Long,
        val daily_salary: String? = "",
        var local_coin_can_get: Boolean? = false,//默认不可领取
        var noble_pop_data: PopNobleBean? = null

) : Parcelable {

    fun isEmpty(): Boolean {
        return this.open_noble.isEmpty()
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(if (is_get_salary) 1 else 0)
        dest.writeString(user_level_faster)
        dest.writeString(open_noble)
        dest.writeString(noble_show_coin)
        dest.writeLong(remain_seconds_for_salary)
        dest.writeString(daily_salary)

        // A set Boolean? takes two ints, so false is written as 1 then 0. Null is a single 0,
        // which the reader checks before reading anything more.
        if (local_coin_can_get == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (local_coin_can_get!!) 1 else 0)
        }

        if (noble_pop_data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested bean writes its own fields right after the flag, and PopNobleBean.CREATOR
            // reads them back from this point.
            noble_pop_data?.writeToParcel(dest, flag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NobleBean> = object : Parcelable.Creator<NobleBean> {
            override fun createFromParcel(parcel: Parcel): NobleBean {

                return NobleBean(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        if (parcel.readInt() != 0) {
                            PopNobleBean.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<NobleBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

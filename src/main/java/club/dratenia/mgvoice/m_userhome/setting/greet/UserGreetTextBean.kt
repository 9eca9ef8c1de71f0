/*
 * Gson model of the greeting texts list response: the greeting entries under "objects" and a
 * customer total under "extra". It also carries hand-written Parcelable code so that it, each
 * UserGreetTxt and the CustomerCount can be passed through Intents or Bundles. Every writeToParcel
 * has a matching reader that takes the same fields in the same order. A change to one side must be
 * made on the other side too, or later fields are read from the wrong bytes. Missing JSON fields
 * fall back to the constructor defaults.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserGreetTextBean(
        @SerializedName("objects")
        val objects: List<UserGreetTxt>? = null,

        @SerializedName("extra")
        val extra: CustomerCount? = null
) : Parcelable {

    /**
     * Gives 0 when the response had no extra block, so callers never have to handle null.
     */
    fun getCustomerCount(): Int {
        return extra?.customer_total ?: 0
    }

    @Keep
    data class UserGreetTxt(
            val id: Long = 0,
            val greet_txt: String = "",
            val can_edit: Boolean = false,
            val is_default: Boolean = false,
    ) : Parcelable {

        /**
         * Matches by id alone: with id 5, a defaultId of 5 gives true, while 7 or null gives
         * false.
         */
        fun isChecked(defaultId: Long?): Boolean {
            return defaultId != null && id == defaultId
        }

        /**
         * Whether an entry counts as custom depends only on the server's can_edit flag.
         */
        fun isCustom(): Boolean {
            return can_edit
        }

        /**
         * The !! throws if the string slot is null; writeToParcel always writes the non-null
         * greet_txt, so data it wrote reads back.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )

        /**
         * Booleans are written as 1 or 0 ints; the reader treats any value other than zero as
         * true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(greet_txt)
            dest.writeInt(if (can_edit) 1 else 0)
            dest.writeInt(if (is_default) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserGreetTxt> {
            override fun createFromParcel(parcel: Parcel): UserGreetTxt {
                return UserGreetTxt(parcel)
            }

            override fun newArray(size: Int): Array<UserGreetTxt?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class CustomerCount(val customer_total: Int = 0) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(customer_total)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomerCount> {
            override fun createFromParcel(parcel: Parcel): CustomerCount {
                return CustomerCount(parcel.readInt())
            }

            override fun newArray(size: Int): Array<CustomerCount?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable part is preceded by a 0/1 presence flag; the list also carries its size
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<UserGreetTxt>(size).apply {
                    for (index in 0 until size) {
                        add(UserGreetTxt.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() != 0) CustomerCount.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * For two entries and an extra block the parcel holds 1, 2, entry, entry, 1, total; for no
     * list and no extra it holds just 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (objects == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(objects.size)
            for (item in objects) {
                item.writeToParcel(dest, flags)
            }
        }

        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extra.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserGreetTextBean> {
        override fun createFromParcel(parcel: Parcel): UserGreetTextBean {
            return UserGreetTextBean(parcel)
        }

        override fun newArray(size: Int): Array<UserGreetTextBean?> {
            return arrayOfNulls(size)
        }
    }
}

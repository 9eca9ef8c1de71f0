/*
 * Gson model for a room's greeting texts plus an extra block that carries a customer total;
 * customerCount and isChecked give null-safe reads of this data.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 房间迎宾语
 */
@Keep
data class RoomGreetTextBean(
    @SerializedName("objects")
    val roomGreetTxts: List<RoomGreetTxt>? = null,
    @SerializedName("extra")
    val extra: CustomerCount? = null,
) {
    val customerCount: Int
        get() {
            // Yields 0 when extra is null.
            return extra?.let { extra.customer_total } ?: 0
        }

    @Keep
    data class CustomerCount(val customer_total: Int = 0){
        override fun toString(): String {
            return "CustomerCount(customer_total=$customer_total)"
        }
    }

    @Keep
    data class RoomGreetTxt(
        val id: Long = 0,
        val greet_txt: String = "",
        val can_edit: Boolean = false,
        val is_default: Boolean = false,
    ) {
        val isCustom: Boolean
            get() = can_edit

        fun isChecked(mGreetId: Long?): Boolean {
            // A null selected id matches nothing, so no item is checked; otherwise, for example,
            // the item with id 5 is checked only when mGreetId is 5.
            return mGreetId != null && id == mGreetId
        }
    }
}

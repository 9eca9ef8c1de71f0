/*
 * Holds the option map and the price list together with the current selections, and turns each
 * selection into display text by lookup.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

@Keep
data class OvoSettings(
    val vdo_call: Map<Int, String>,
    val vdo_call_prices: List<OvoPrice>,
    val my_vdo_call: Int,
    val my_vdo_call_price: Int
) {
    /**
     * Each map entry becomes an OvoType with true as its third argument, in the map's iteration
     * order.
     */
    fun getOvoTypes(): List<OvoType> {
        val list = mutableListOf<OvoType>()
        for (item in vdo_call) {
            list.add(OvoType(item.key, item.value, true))
        }
        return list
    }

    /**
     * An unknown key gives an empty string instead of null.
     */
    fun getSelectedAllowCallStr(): String {
        return vdo_call[my_vdo_call] ?: ""
    }

    /**
     * Matches on price, not on position, and takes the first match; a price not in the list gives
     * an empty string.
     */
    fun getSelectedCallPriceStr(): String {
        return vdo_call_prices.firstOrNull {
            it.price == my_vdo_call_price
        }?.run {
            descr
        } ?: ""
    }
}

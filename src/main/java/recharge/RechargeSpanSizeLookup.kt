/*
 * Gives the span for each position in the recharge grid: RechargeProduct cells take one span,
 * while RechargeInfo, RechargeError and any other item take three.
 */
package recharge

import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.model.RechargeError
import club.dratenia.mgvoice.core.model.RechargeInfo
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView

internal class RechargeSpanSizeLookup(private val view: GoldRechargeView) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Positions outside items, such as -1 or any index when items is empty, also get 3.
        if (view.items.isNotEmpty() && position >= 0 && position < view.items.size) {
            val item = view.items[position]
            return when (item) {
                is RechargeInfo -> {
                    3
                }
                is RechargeError -> {
                    3
                }
                is RechargeProduct -> {
                    1
                }
                else -> 3
            }
        } else {
            return 3
        }
    }
}

/*
 * Fills up to five discount gift slots from a list of discount SKUs and shows a tip next to each
 * slot whose SKU has one. The slot views are found once, after the layout is inflated, and stored
 * in slot order. bindGiftViews then pairs each SKU with the slot and tip view at the same index.
 * It posts a TooltipPositioner event for each tip it shows.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.DiscountRechargeSku
import app.image.EventBus
import app.chat.helper.TooltipPositioner
import app.chat.view.showView

class AllDiscountGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Filled in init in slot order, so index 0 is discount_item_1 and index 4 is discount_item_5;
     * SKUs past the fifth are skipped by the size check below.
     */
    private val discountGiftViewList by lazy {
        arrayListOf<DiscountGiftView>()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.all_discount_gift_layout, this)
        discountGiftViewList.add(findViewById<DiscountGiftView>(R.id.discount_item_1))
        discountGiftViewList.add(findViewById<DiscountGiftView>(R.id.discount_item_2))
        discountGiftViewList.add(findViewById<DiscountGiftView>(R.id.discount_item_3))
        discountGiftViewList.add(findViewById<DiscountGiftView>(R.id.discount_item_4))
        discountGiftViewList.add(findViewById<DiscountGiftView>(R.id.discount_item_5))

    }

    fun bindGiftViews(
        datas: List<DiscountRechargeSku>,
        discountTipViews: ArrayList<TextView>
    ) {
        datas.forEachIndexed { index, item ->
            if (index < discountGiftViewList.size) {
                val discountGiftView = discountGiftViewList[index]
                // discountTipViews is read at the same index without a bounds check, so it must
                // hold at least as many entries as the slots being bound, or this throws
                // IndexOutOfBoundsException.
                val tipView = discountTipViews[index]
                discountGiftView?.setPayGiftItem(item)
                val tip = item.tip
                discountGiftView?.let {
                    // A null or empty tip leaves the tip view as it was; this method never hides
                    // it.
                    if (tip != null && tipView != null && !TextUtils.isEmpty(tip)) {
                        tipView.showView()
                        tipView.text = tip
                        // Carries the slot, this container and the tip view, so whatever receives
                        // the event has all three views.
                        EventBus.post(TooltipPositioner(it, this, tipView))
                    }
                }
            }
        }
    }

}

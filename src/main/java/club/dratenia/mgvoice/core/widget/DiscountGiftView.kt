/*
 * Shows one gift item of a discount recharge SKU, an icon loaded from its URL and its title, using
 * a layout inflated into itself during init.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import app.binding2.ImagePipelineInitializer
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.DiscountRechargeSku

class DiscountGiftView : FrameLayout {
    private val giftIcon: BaseImageView?

    private val giftName: TextView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.discount_gift_item_layout, this)
        giftIcon = findViewById(R.id.item_pay_gift)
        giftName = findViewById(R.id.item_pay_gift_name)
    }

    /**
     * A null SKU or an empty icon returns with nothing changed, so the view keeps its earlier
     * visibility and content.
     */
    fun setPayGiftItem(sku: DiscountRechargeSku?) {
        if (sku == null || sku.icon.isNullOrEmpty()) {
            return
        }
        this.showView()
        giftIcon?.run {
            ImagePipelineInitializer.createViewUrlRequest(this, sku.icon ?: "")
                .load()
        }
        giftName?.run {
            val title = sku.title.orEmpty()
            // Every lowercase "x" in the title is replaced, including any inside words, with an
            // "x" that BidiFormatter wraps for the locale's text direction. This keeps the marker
            // in place in right-to-left text. Titles without "x" are shown unchanged.
            text = if (title.contains("x")) {
                val char = BidiFormatter.getInstance()
                    .unicodeWrap("x", TextDirectionHeuristicsCompat.LOCALE)
                title.replace("x", char)
            } else {
                title
            }
        }
    }


}

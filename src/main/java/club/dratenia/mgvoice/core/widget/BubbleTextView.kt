/*
 * A text view form of the bubble: the same GoodsPreviewImageLoader wiring sets its background from
 * a store goods preview. It also switches the text color, taking the preview's color when a
 * preview is shown. When it falls back to the placeholder, it restores the color saved by
 * setDefaultTextColor.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.chat.helper.GoodsPreviewImageLoader
import app.chat.helper.GoodsPreviewView
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import ninepatch.RecyclableNinePatchDrawable
import com.facebook.common.references.CloseableReference

class BubbleTextView(context: Context, attrs: AttributeSet?) :
    BaseCoreTextView(context, attrs, 0),
    GoodsPreviewView {

    private val bubbleHelper = GoodsPreviewImageLoader(this)
    private var defaultTextColor: ColorStateList? = null

    init {
        autoRetryWhenIndexOutOfBoundsException = true
    }

    override fun getRes(): Resources = resources

    override fun showPreview(preview: StoreGoodsPreview?, drawable: RecyclableNinePatchDrawable?) {
        // A preview without a text color leaves the current color in place, which may still be an
        // earlier preview's color.
        preview?.textColor()?.let { setTextColor(it) }
        background = drawable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bubbleHelper.loaded = true
        // Same as the constraint layout bubble: goods are reassigned once per attach, and detach
        // releases the data source and the image.
        if (!bubbleHelper.attached) {
            val goods = bubbleHelper.goods
            if (goods != null) {
                bubbleHelper.attached = true
                bubbleHelper.goods = goods
            }
        }
    }

    override fun onDetachedFromWindow() {
        bubbleHelper.loaded = false
        bubbleHelper.dataSource?.close()
        CloseableReference.closeSafely(bubbleHelper.imageResult)
        bubbleHelper.imageResult = null
        bubbleHelper.attached = false
        super.onDetachedFromWindow()
    }

    override fun setBubble(goods: StoreGoodsPreview?) {
        // Equal goods skip assignment. When both are null, the placeholder, and with it the
        // default text color, is applied directly.
        if (bubbleHelper.goods == goods) {
            if (bubbleHelper.goods == null) {
                (bubbleHelper.view as GoodsPreviewView).setPlaceholder(bubbleHelper.placeholder)
            }
        } else {
            bubbleHelper.goods = goods
        }
    }

    fun setDefaultTextColor(colors: ColorStateList) {
        defaultTextColor = colors
    }

    override fun setDefaultBg(d: Drawable?) {
        bubbleHelper.placeholder = d
    }

    override fun setPlaceholder(drawable: Drawable?) {
        // Without a prior setDefaultTextColor call, the text keeps whatever color it last had.
        defaultTextColor?.let { setTextColor(it) }
        background = drawable
    }
}

/*
 * A constraint layout whose background comes from a store goods preview managed by a
 * GoodsPreviewImageLoader. It answers the GoodsPreviewView callbacks showPreview and
 * setPlaceholder by replacing its background and ignores the preview data itself. Attach and
 * detach move the helper's loaded and attached flags and release its image.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.helper.GoodsPreviewImageLoader
import app.chat.helper.GoodsPreviewView
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import ninepatch.RecyclableNinePatchDrawable
import com.facebook.common.references.CloseableReference

class BubbleConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), GoodsPreviewView {

    private val bubbleHelper = GoodsPreviewImageLoader(this)

    override fun getRes(): Resources = resources

    override fun showPreview(preview: StoreGoodsPreview?, drawable: RecyclableNinePatchDrawable?) {
        background = drawable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bubbleHelper.loaded = true
        // The stored goods are reassigned once per attach, so the helper's goods setter runs again
        // after detach has reset attached to false. With no goods, nothing happens.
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
        // Releases the pending data source and the image reference. closeSafely accepts null, and
        // clearing the field stops a later detach from closing the same reference again.
        bubbleHelper.dataSource?.close()
        CloseableReference.closeSafely(bubbleHelper.imageResult)
        bubbleHelper.imageResult = null
        bubbleHelper.attached = false
        super.onDetachedFromWindow()
    }

    override fun setBubble(goods: StoreGoodsPreview?) {
        // Equal goods are not assigned again; when both are null, the placeholder is applied
        // directly through the helper's view.
        if (bubbleHelper.goods == goods) {
            if (bubbleHelper.goods == null) {
                (bubbleHelper.view as GoodsPreviewView).setPlaceholder(bubbleHelper.placeholder)
            }
        } else {
            bubbleHelper.goods = goods
        }
    }

    fun setDefaultTextColor(colors: ColorStateList) {
    }

    override fun setDefaultBg(d: Drawable?) {
        bubbleHelper.placeholder = d
    }

    override fun setPlaceholder(drawable: Drawable?) {
        background = drawable
    }
}

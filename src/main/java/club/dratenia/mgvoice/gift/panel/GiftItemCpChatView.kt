/*
 * A ConstraintLayout that shows one gift's icon. bindGift first resets the view so that only the
 * main image shows. It then resolves the gift's image through GiftCache and hands the image view,
 * the gift id and that URL to GiftIconLoader. The loader's error and completion callbacks are
 * forwarded to the caller's optional lambdas.
 */
package club.dratenia.mgvoice.gift.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.databinding.GiftItemCpChatViewLayoutBinding
import app.gift.GiftIconLoader
import app.gift2.GiftCache
import app.chat.view.setGone
import app.chat.view.showView

class GiftItemCpChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val binding = GiftItemCpChatViewLayoutBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        updateViews()
    }

    fun bindGift(item: GiftResBean?, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?) {
        // A null item leaves the view unchanged, and neither callback is called.
        item?.let {
            updateViews()
            val giftId = item.id
            val fullUrl = GiftCache.getGiftUrl(item.image)
            loadImage(giftId, fullUrl, onError, onComplete)
        }
    }

    fun loadImage(giftId: Long, fullUrl: String?, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?) {
        binding?.ivGiftBoxGiftImage?.let {
            // The error lambda forwards only non-null throwables, so an error callback with null
            // calls neither onError nor onComplete.
            GiftIconLoader.loadGiftIcon(it, giftId, fullUrl, { e -> if (e != null) onError?.invoke(e) }, { onComplete?.invoke() })
        }
    }

    private fun updateViews() {
        binding?.ivGiftBoxGiftImage?.showView()
        binding?.ivGiftBoxGiftLeftContainer?.setGone()
        binding?.ivGiftBoxGiftRightContainer?.setGone()
        binding?.ivGiftBoxGiftLeft?.setGone()
        binding?.ivGiftBoxGiftRight?.setGone()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Size changes are ignored on purpose; super is not called.
    }
}

/*
 * A ConstraintLayout that inflates its layout binding into itself. It starts with only the main
 * gift image shown and the left and right images and their containers hidden. resetViews restores
 * that state, and image exposes the main image view.
 */
package club.dratenia.mgvoice.gift.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.databinding.GiftBoxItemCpViewLayoutBinding
import app.chat.view.setGone
import app.chat.view.showView

class GiftBoxItemCpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * This is declared before the init block, so the binding is already set when resetViews runs
     * there.
     */
    val binding = GiftBoxItemCpViewLayoutBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun resetViews() {
        binding?.ivGiftBoxGiftImage?.showView()
        binding?.ivGiftBoxGiftLeftContainer?.setGone()
        binding?.ivGiftBoxGiftRightContainer?.setGone()
        binding?.ivGiftBoxGiftLeft?.setGone()
        binding?.ivGiftBoxGiftRight?.setGone()
    }

    init {
        resetViews()
    }

    val image: BaseImageView?
        get() = binding?.ivGiftBoxGiftImage

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Size changes are ignored on purpose; super is not called.
    }
}

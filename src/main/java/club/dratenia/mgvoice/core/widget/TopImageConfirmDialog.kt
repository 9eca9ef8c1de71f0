package club.dratenia.mgvoice.core.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import club.dratenia.mgvoice.R

/**
 * A [ConfirmDialog] with an image above its text. [applyTopImageConfig] switches to the layout that
 * holds the image; [topImageRes] is shown there, [topMarginDp] (pixels) above it.
 */
class TopImageConfirmDialog : ConfirmDialog() {

    var topImageRes = 0
    var topMarginDp = 0

    fun applyTopImageConfig() {
        setLayoutId(R.layout.common_confirm_top_image_layout)
    }

    override fun initViews(root: View?) {
        super.initViews(root)
        val image = root?.findViewById<ImageView>(R.id.iv_confirm_top_image) ?: return
        if (topImageRes == 0) {
            image.visibility = View.GONE
            return
        }
        image.setImageResource(topImageRes)
        (image.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = topMarginDp
            image.layoutParams = it
        }
    }
}

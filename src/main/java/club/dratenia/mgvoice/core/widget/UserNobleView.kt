/*
 * Shows a noble badge from a URL in one of two child views. A URL ending in ".zip" is played once
 * as a Lottie animation, and any other URL is loaded as an image. The view that is used gets the
 * requested size, and the other view is hidden.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.LottieHelper
import app.binding2.ImagePipelineInitializer
import app.chat.helper.IntPair
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView

class UserNobleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val lottieView: AutoPauseLottieView?
    private val imageView: BaseImageView?

    init {
        val from = LayoutInflater.from(context)
        from.inflate(R.layout.view_user_noble, this, true)
        lottieView = findViewById(R.id.noble_lottie)
        imageView = findViewById(R.id.noble_image)
    }

    /**
     * IntPair is read as height first and width second, so a pair of (40, 120) gives a 120-wide,
     * 40-tall badge.
     */
    fun setNobleInfo(nobleUrl: String, size: IntPair) {
        val width = size.second
        val height = size.first
        // An empty URL changes nothing, so the previously shown badge and visibility stay on
        // screen.
        if (nobleUrl.isNotEmpty()) {
            if (nobleUrl.endsWith(".zip")) {
                lottieView.showView()
                imageView.setGone()
                // Only the layout params fields are set here. No requestLayout is called in this
                // method.
                lottieView?.apply { layoutParams?.height = height }
                lottieView?.apply { layoutParams?.width = width }

                // setPlayOnce(true) is called before loading starts.
                lottieView?.setPlayOnce(true)
                LottieHelper.loadUrlAnimation(context, nobleUrl, lottieView)
            } else {
                lottieView.setGone()
                imageView.showView()
                imageView?.apply { layoutParams?.height = height }
                imageView?.apply { layoutParams?.width = width }

                imageView?.let {
                    // The image branch loads through the image pipeline request, which is created
                    // against the image view.
                    ImagePipelineInitializer.createViewUrlRequest(it, nobleUrl).load()
                }
            }
        }
    }
}

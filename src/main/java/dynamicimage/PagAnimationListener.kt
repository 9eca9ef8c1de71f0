package dynamicimage

import org.libpag.PAGImageView

/**
 * Calls the loader's onReady when a PAG play has ended, as the Lottie loader's end listener does.
 */
internal class PagAnimationListener(private val loader: PagLoader) : PAGImageView.PAGImageViewListener {
    override fun onAnimationStart(view: PAGImageView) {}

    override fun onAnimationEnd(view: PAGImageView) {
        loader.onReady?.invoke()
    }

    override fun onAnimationCancel(view: PAGImageView) {}

    override fun onAnimationRepeat(view: PAGImageView) {}

    override fun onAnimationUpdate(view: PAGImageView) {}
}

/*
 * Shows a Lottie animation in a container through one reused view. showLocal parses a JSON file
 * from disk and hands the result to LottieResultHandler. showUrl hands fetching and loading to
 * LottieHelper and runs the supplier in its callback. Both paths call attachView first, because it
 * creates or re-parents the view and applies repeatCount. clear cancels playback, hides the view
 * and forgets it.
 */
package dynamicimage

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.anim.LottieHelper
import app.anim.LottieResultHandler
import com.airbnb.lottie.LottieCompositionFactory
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import java.io.File
import java.io.FileInputStream

internal class LottieLoader(private val context: Context) : FamilyApiProvider() {
    private var lottieView: AutoPauseLottieView? = null

    override fun showLocal(localPath: String, container: CommonDynamicImageView) {
        if (localPath.isEmpty() || !File(localPath).exists()) {
            clear()
            return
        }
        attachView(container)
        lottieView?.apply {
            // The local path is also the composition cache key, so the same path can reuse an
            // earlier parse.
            LottieCompositionFactory.fromJsonInputStream(FileInputStream(localPath), localPath).addListener(LottieResultHandler(this))
        }
    }

    override fun showUrl(url: String, container: CommonDynamicImageView, gray: Boolean?) {
        if (url.isEmpty()) {
            clear()
            return
        }
        attachView(container)
        lottieView?.apply {
            LottieHelper.loadUrlAnimation(this.context, url, this, gray) { this@LottieLoader.supplier?.invoke() }
        }
    }

    private fun attachView(parent: ViewGroup) {
        if (lottieView == null) {
            lottieView = AutoPauseLottieView(context).apply {
                // The end listener is added only if onReady is already set when the view is
                // created. Setting onReady afterwards does not reach this view.
                if (onReady != null) {
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            onReady?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    })
                }
            }
        }
        lottieView?.let {
            if (it.parent == null) {
                parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else if (it.parent != parent) {
                (it.parent as? ViewGroup)?.removeView(it)
                parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            it.visibility = View.VISIBLE
            // repeatCount is applied unchanged here, not plus one as in the APNG, PAG and SVGA
            // loaders.
            it.repeatCount = repeatCount
        }
    }

    fun clear() {
        lottieView?.apply {
            // Listeners are removed first, so the onReady listener does not react to the cancel
            // below.
            removeAllAnimatorListeners()
            if (isAnimating) {
                cancelAnimation()
            }
            visibility = View.GONE
        }
        lottieView = null
    }

}

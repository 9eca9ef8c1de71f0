/*
 * A frame view for a newcomer gift card: a background image, a gift image, a price, a description,
 * three flicker image views and three animator sets. Each image setter applies and remembers its
 * values only when the resource id or path and both sizes are non-empty or non-zero. It then
 * resizes the target view's layout params and loads the image through the image pipeline. As a
 * lifecycle observer it pauses, resumes or ends all three animator sets on the owner's pause,
 * resume and destroy events. After inflation, init replays the stored fields through the setters.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.binding2.ImagePipelineInitializer.Companion.createViewRequest
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import android.text.TextUtils

class NewcomerGiftView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0), DefaultLifecycleObserver {
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id. Every use
     * goes through a safe call.
     */
    private val bgView: BaseImageView?
    private val giftImageView: BaseImageView?
    val flickerView1: BaseImageView?
    val flickerView2: BaseImageView?
    val flickerView3: BaseImageView?

    private val priceView: TextView?
    private val descView: TextView?

    private var backgroundResId = 0
    private var backgroundWidth = 0
    private var backgroundHeight = 0

    private var imageWidth = 0
    private var imageHeight = 0
    private var imagePath = ""

    private var giftPrice: String = ""
    private var giftDesc: String = ""


    /**
     * Nothing in this class starts these sets. The lifecycle methods only pause, resume, strip
     * listeners from and end them.
     */
    val bgAnimatorSet = AnimatorSet()
    val giftAnimatorSet = AnimatorSet()
    val flickerAnimatorSet = AnimatorSet()

    companion object {
        // Scales X from 0 up to 1 and back to 0 within 500 ms. REVERSE takes effect only if a
        // caller sets a repeat count, because the default count is zero, which gives a single
        // pass.
        fun createScaleXAnimator(view: View): ObjectAnimator {
            val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f, 0.0f)
            scaleXAnimator.duration = 500
            scaleXAnimator.repeatMode = ObjectAnimator.REVERSE
            scaleXAnimator.startDelay = 0
            return scaleXAnimator

        }

        // Same 0 to 1 to 0 curve as createScaleXAnimator, applied to scaleY. Playing both together
        // scales a view evenly.
        fun createScaleYAnimator(view: View): ObjectAnimator {
            val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f, 0.0f)
            scaleYAnimator.duration = 500
            scaleYAnimator.repeatMode = ObjectAnimator.REVERSE
            scaleYAnimator.startDelay = 0
            return scaleYAnimator
        }
    }

    /**
     * At construction the defaults are zero ids, zero sizes and empty strings. Both image setters
     * therefore skip, the description is set to empty and the empty price hides priceView.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_newcomer_gift_view, this, true)
        bgView = findViewById(R.id.iv_newcomer_gift_view_bg)
        giftImageView = findViewById(R.id.iv_newcomer_gift)
        flickerView1 = findViewById(R.id.iv_new_comer_park_flicker_1)
        flickerView2 = findViewById(R.id.iv_new_comer_park_flicker_2)
        flickerView3 = findViewById(R.id.iv_new_comer_park_flicker_3)

        priceView = findViewById(R.id.tv_newcomer_gift_price)
        descView = findViewById(R.id.tv_newcomer_gift_desc)

        setBackgroundImage(backgroundResId, backgroundWidth, backgroundHeight)
        setGiftImage(imageWidth, imageHeight, imagePath)
        setGiftPrice(giftPrice)
        setGiftDesc(giftDesc)
    }

    /**
     * All three values must be set. For example, (120, 0, "a") changes nothing and keeps the
     * previous image, size and stored fields.
     */
    fun setGiftImage(width: Int, height: Int, path: String) {
        giftImageView?.let { imageView ->
            if (path != "" && width != 0 && height != 0) {
                imagePath = path
                imageWidth = width
                imageHeight = height
                // Reassigning layoutParams makes the view lay out again at the new size. Changing
                // the object in place alone would not do this.
                imageView.layoutParams =
                    imageView.layoutParams.apply {
                        this.width = width
                        this.height = height
                    }

                val request2 = createViewUrlRequest(imageView, path)
                // Asks the pipeline for an image at the same size the view was just given.
                request2.setSize(width, height)
                request2.load()
            }
        }
    }

    /**
     * Same rule as setGiftImage: a zero resource id, width or height leaves the view and the
     * stored fields unchanged.
     */
    fun setBackgroundImage(bgImageResId: Int, width: Int, height: Int) {
        bgView?.let { backgroundView ->
            if (bgImageResId != 0 && width != 0 && height != 0) {
                backgroundResId = bgImageResId
                backgroundWidth = width
                backgroundHeight = height

                backgroundView.layoutParams = backgroundView.layoutParams.apply {
                    this.width = width
                    this.height = height
                }
                val request = createViewRequest(bgImageResId, backgroundView)
                request.load()
            }
        }
    }

    /**
     * Listeners are removed before end(), because end() would otherwise fire their end callbacks
     * during teardown.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        bgAnimatorSet.removeAllListeners()
        giftAnimatorSet.removeAllListeners()
        flickerAnimatorSet.removeAllListeners()
        bgAnimatorSet.end()
        giftAnimatorSet.end()
        flickerAnimatorSet.end()
    }

    /**
     * Pausing or resuming an animator set that was never started has no effect, so these calls are
     * harmless before any animation runs.
     */
    override fun onPause(owner: LifecycleOwner) {
        bgAnimatorSet.pause()
        giftAnimatorSet.pause()
        flickerAnimatorSet.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        bgAnimatorSet.resume()
        giftAnimatorSet.resume()
        flickerAnimatorSet.resume()
    }


    // dont use
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}


    fun setGiftDesc(desc: String) {
        giftDesc = desc
        descView?.text = desc
    }

    /**
     * An empty price hides the price view and leaves its old text. Any other value makes it
     * visible and sets the text on that same view, which apply returns.
     */
    fun setGiftPrice(price: String) {
        giftPrice = price

        if (TextUtils.isEmpty(price)) {
            priceView?.apply {
                visibility = View.GONE
            }
        } else {
            priceView?.apply {
                visibility = View.VISIBLE
            }?.text = price
        }
    }

}

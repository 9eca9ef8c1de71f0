/*
 * An overlay that pops a centred GiftWithTextView in, shows a gesture icon and a toast hint, then
 * flies the shrunk gift toward an entrance and dismisses itself. show binds the guide, clears
 * pending callbacks and transforms, then runs a 760 ms pop-in with the glow started at 200 ms if
 * the host activity is resumed. Otherwise it waits for a layout change. Every runnable field it
 * posts uses this view's handler, and cancelPending removes them all, also on detach. animTransX
 * and animTransY compute the flight offset from the gift's current position and size, honouring
 * RTL.
 */
package club.dratenia.mgvoice.ovo.gift.guide

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Lifecycle

import app.paging.ViewAnimCallback
import app.common.context.AppContextHolder
import app.ui.dialog.ViewClickListener
import app.zenlevex.GiftGuideClickListener
import app.zenlevex.GiftGuideLayoutListener
import app.zenlevex.FirstDelayedCall
import app.zenlevex.MultiTaskRunnable
import app.zenlevex.SecondDelayedCall
import app.zenlevex.ShowGuideHintsTask
import app.zenlevex.StartGlowAnimationTask
import app.util3.LocaleUtils
import app.image.DpConverter as DimensionUtils
import app.common.fragment.FragmentUtils

import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

class OvoGiftGuideAnimView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * The second control point's y of 1.75 makes the pop-in overshoot past full scale before it
     * settles.
     */
    private val interpolator: Interpolator = PathInterpolatorCompat.create(0.54f, 1.75f, 0.73f, 0.65f)
    /**
     * Posted 60 s after show and also used as the end action of the flight; cancelPending removes
     * only the posted copy.
     */
    @JvmField val dismissTask = MultiTaskRunnable(this, 0)
    @JvmField val touchTask: () -> Unit = ViewAnimCallback(this, 1) as () -> Unit
    @JvmField val sendTask: () -> Unit = { flyToEntrance() }
    @JvmField val touchRunnable = FirstDelayedCall(touchTask)
    @JvmField val sendRunnable = SecondDelayedCall(sendTask)
    /**
     * Does nothing if the gift view is null.
     */
    private val glowTask: () -> Unit = { giftWithTextView?.let { StartGlowAnimationTask(it).run() } }
    private val glowRunnable = Runnable { glowTask() }
    @JvmField val giftWithTextView: GiftWithTextView? = GiftWithTextView(context)
    @JvmField val touchIconView: SimpleDraweeView? = SimpleDraweeView(context)
    @JvmField val toastView: SimpleShapeTextView? = SimpleShapeTextView(context, null)
    @JvmField var giftClickListener: ((OvoGiftGuide) -> Unit)? = null

    init {
        /*guide gift view*/
        giftWithTextView?.setOnClickListener(GiftGuideClickListener(giftWithTextView, this))
        // The gift is centred and starts INVISIBLE rather than GONE, so it is still measured and
        // laid out, and has an x, y and width for the translation maths before it appears.
        addView(giftWithTextView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
        giftWithTextView?.visibility = View.INVISIBLE
        /*guide touch gesture*/
        val touchUri = Uri.Builder().scheme("res")
            .path(R.drawable.it_ovo_right_touch.toString()).build()
        val controllerBuilder1 = ImageRequestBuilder.newBuilderWithSource(touchUri)
            .build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(controllerBuilder1).setAutoPlayAnimations(true).build()
        touchIconView?.controller = controller
        touchIconView?.setOnClickListener(ViewClickListener(this, 1))
        // A 127 dp square, centred and pushed 16 dp from the start edge; it stays GONE here until
        // other code shows it.
        addView(touchIconView, FrameLayout.LayoutParams(
            DimensionUtils.dpToPx(127),
            DimensionUtils.dpToPx(127)
        ).apply {
            gravity = Gravity.CENTER
            marginStart = DimensionUtils.dpToPx(16)
        })
        touchIconView?.visibility = View.GONE
        /*guide toast view*/
        toastView?.apply {
            // Placeholder text; show replaces it with guide.toast.
            text = "Touch to send"
            setTextColor(resources.getColor(R.color.white))
            setTextSize(16f)
            setPadding(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(6), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(6))
            val radius = DimensionUtils.dpToPx(8)
            val radii = intArrayOf(radius, radius, radius, radius)
            // All four corners get the same 8 dp radius, and updateBackground runs after they are
            // set so the shape uses them.
            topLeftRadius = radii[0]
            topRightRadius = radii[1]
            bottomRightRadius = radii[2]
            bottomLeftRadius = radii[3]
            updateBackground()
            setBackgroudColor(ContextCompat.getColor(AppContextHolder.context, R.color.black_50_percent_transparent))
        }
        toastView?.visibility = View.INVISIBLE
        addView(toastView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            // Sits 100 dp below the centre, under the gift card.
            topMargin = DimensionUtils.dpToPx(100)
        })
    }

    /**
     * get X translate animation value
     */
    val animTransX: Float
        get() {
            // The direction comes from the app locale through LocaleUtils, not from the view's
            // resolved layout direction.
            val direction = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.getCurrentLocale(context))
            val freezeView = giftWithTextView
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                val currentViewX = freezeView?.x ?: 0f
                val currentWidth = freezeView?.width ?: 0

                // With the default centre pivot, scaling to 0.5 moves the left edge inward by a
                // quarter of the width, so this puts the shrunk left edge about 10 units from the
                // overlay's left. Example: with x 200, width 300 and dimen(10) taken as 30 px, the
                // result is 30 − 200 − 75 = −245.
                val x = DimensionUtils.dimen(10) - currentViewX - currentWidth * 0.25f

                return x
            } else {
                val viewWidth = (width * 1.0f)
                val currentViewX = freezeView?.x ?: 0f
                val currentWidth = freezeView?.width ?: 0
                // Aims the shrunk gift's right side near 10 units from the overlay's right edge.
                // The 0.8·width term approximates where the right edge of a view at 0.5 scale
                // sits. Example: with overlay 1080, x 390, width 300 and dimen(10) taken as 30,
                // the result is 1080 − 30 − 390 − 240 = 420.
                val x = viewWidth - DimensionUtils.dimen(10) - currentViewX - currentWidth * 0.8f
                return x
            }
        }

    /**
     * get Y translate animation value
     */
    val animTransY: Float
        get() {
            val viewHeight = (height * 1.0f)
            val currentViewY = giftWithTextView?.y ?: 0f
            val currentHeight = giftWithTextView?.height ?: 0
            // The same pattern vertically, aiming about 90 dp above the bottom. Example: with
            // height 1920, y 800, gift height 340 and 90 dp taken as 270 px, the result is 1920 −
            // 270 − 800 − 272 = 578.
            return viewHeight - DimensionUtils.dpToPx(90) - currentViewY - currentHeight * 0.8f
        }

    /**
     * Cancel pending provider task
     */
    fun cancelPending() {
        // Removing a runnable that is not queued has no effect, so show calls this unconditionally
        // before it reschedules.
        removeCallbacks(touchRunnable)
        removeCallbacks(sendRunnable)
        removeCallbacks(glowRunnable)
        removeCallbacks(dismissTask)
    }

    /**
     * 重置view的translation 值等
     */
    fun resetGiftTransform() {
        // Cancelling first stops a running pop-in or flight from writing over the reset values on
        // its next frame; a cancelled ViewPropertyAnimator also skips its end action.
        giftWithTextView?.animate()?.cancel()
        giftWithTextView?.scaleX = 1.0f
        giftWithTextView?.scaleY = 1.0f
        giftWithTextView?.translationX = 0.0f
        giftWithTextView?.translationY = 0.0f
    }

    /**
     * Hides the gift's labels and moves the shrunk gift towards the entrance
     */
    fun flyToEntrance() {
        // The labels are hidden before the move, so only the image and the glow travel.
        giftWithTextView?.hideAllViews()
        val animator: ViewPropertyAnimator? = giftWithTextView?.animate()
        animator
            ?.translationX(animTransX)
            ?.translationY(animTransY)
            ?.scaleX(0.5f)
            ?.scaleY(0.5f)
            ?.setInterpolator(LinearInterpolator())
            ?.withEndAction(dismissTask)
            ?.start()
    }

    fun show(guide: OvoGiftGuide) {
        visibility = View.VISIBLE
        giftWithTextView?.bindGuide(guide)
        toastView?.text = guide.toast
        // If no activity is found, the lifecycle is null and the deferred layout-listener branch
        // is taken.
        val viewCreateBackPress = FragmentUtils.findActivity(this)
        // Clearing the timers before rescheduling stops a previous show's callbacks from firing
        // against the new guide.
        cancelPending()
        resetGiftTransform()
        val lifeCycle = viewCreateBackPress?.lifecycle
        if (lifeCycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            giftWithTextView?.showPriceState()
            giftWithTextView?.visibility = View.VISIBLE
            // The card grows from near zero to full size over 760 ms with the overshooting
            // interpolator.
            giftWithTextView?.scaleX = 0.01f
            giftWithTextView?.scaleY = 0.01f
            giftWithTextView?.animate()?.cancel()
            val payload = giftWithTextView?.animate()
            payload
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(760)
                ?.setInterpolator(interpolator)
            payload?.withEndAction(ShowGuideHintsTask(this))
            payload?.start()
            // The glow starts 200 ms into the pop-in; cancelPending drops it if the view is shown
            // again or detached first.
            postDelayed(glowRunnable, 200)
        } else {
            /*等待最近一次 view 布局效果结束 开始安全动画*/
            addOnLayoutChangeListener(GiftGuideLayoutListener(this))
        }
        // Posted in both branches, so the guide dismisses after 60 s unless cancelPending removes
        // the timer first.
        postDelayed(dismissTask, 60_000)

        // A missing toastId or gift id is sent as an empty string, so every key is present in the
        // event map.
        val typeStr = guide.typeStr()
        val copyId = guide.toastId ?: ""
        val giftId = guide.gift?.giftId?.toString() ?: ""
        val map = mutableMapOf<String, Any>()
        map["torririx_guideType_var"] = typeStr
        map["torririx_copyId_var"] = copyId
        map["torririx_giftId_var"] = giftId
        SalamStatManager.getInstance().statEvent(
            "torririx_zenleVexExpose",
            map
        )
    }

    override fun onDetachedFromWindow() {
        // Pending callbacks are removed on detach; the gift view's own animators are cancelled by
        // its own onDetachedFromWindow.
        cancelPending()
        super.onDetachedFromWindow()
    }

    companion object {
        // The state a new guide view starts in.
        const val DEFAULT_STATE = 0
    }

}

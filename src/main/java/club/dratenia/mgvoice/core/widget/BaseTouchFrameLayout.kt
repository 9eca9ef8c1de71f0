/*
 * An abstract bottom panel that inflates its own content, slides a target child in and out, and
 * ties subscriptions to the hosting activity. onFinishInflate inflates getViewId() and resolves
 * targetView. For an activity context that is not finishing, it then registers the layout as a
 * lifecycle observer and calls onShown, either directly on the main thread or inside a Runnable
 * posted through EventBus. show and hide animate the target's alpha and translationY and report
 * each step to listener, while the animating flag blocks a second animation during one. A touch
 * outside the target calls hide and then listener.onTouchOutside.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.animation.attach.ViewAnimUtils
import app.chat.view.isGone
import app.chat.view.isInvisible
import app.chat.view.isMainThread
import app.chat.view.isVisible
import app.chat.view.setGone
import app.chat.view.showView
import app.image.EventBus
import io.reactivex.disposables.CompositeDisposable

abstract class BaseTouchFrameLayout : FrameLayout, View.OnTouchListener, DefaultLifecycleObserver {

    var targetView: View? = null
    var animating = false
    var listener: FrameAnimationCallback? = null
    /**
     * Handed out by getNetDisposables. onDestroy clears it, and detach clears it only when the
     * context is not a LifecycleOwner. Using clear rather than dispose leaves the container usable
     * for later additions.
     */
    private val disposables = CompositeDisposable()

    abstract fun getViewId(): Int

    open fun getTargetId(): Int {
        return 0
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        0
    )

    open fun getHideDuration(): Long {
        return 200L
    }

    fun getNetDisposables(): CompositeDisposable {
        return disposables
    }

    /**
     * Returns without a target, during another animation, or when the layout is invisible or gone.
     * Otherwise it moves the target down by its own height while fading it out over
     * getHideDuration(). The start is reported through onShowStart, and the end, after the layout
     * is set gone, through onHideStart.
     */
    fun hide() {
        val target = targetView ?: return
        if (animating) return
        if (this.isInvisible() || this.isGone()) {
            return
        }
        this.showView()

        val pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val pvhY = PropertyValuesHolder.ofFloat(
            "translationY",
            0f, target.height.toFloat()
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhAlpha, pvhY)
        animator.duration = getHideDuration()
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
                listener?.onShowStart(this@BaseTouchFrameLayout)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                this@BaseTouchFrameLayout.setGone()
                listener?.onHideStart(this@BaseTouchFrameLayout)
            }
        })
        animator.start()
    }

    open fun onShown() {

    }

    open fun getShowDuration(): Long {
        return 200L
    }

    /**
     * Returns without a target, during another animation, or when the layout already counts as
     * visible. Otherwise it shows the layout and moves the target up from its own height to 0
     * while fading it in over getShowDuration(). The start is reported through onShowEnd and the
     * finish through onHideEnd.
     */
    fun show() {
        val target = targetView ?: return
        if (animating) return
        if (this.isVisible()) {
            return
        }
        this.showView()
        val pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val pvhY = PropertyValuesHolder.ofFloat(
            "translationY",
            target.height.toFloat(), 0f
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(target, pvhAlpha, pvhY)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
                listener?.onShowEnd(this@BaseTouchFrameLayout)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                this@BaseTouchFrameLayout.showView()
                listener?.onHideEnd(this@BaseTouchFrameLayout)
            }
        })
        animator.duration = getShowDuration()
        animator.interpolator = LinearInterpolator()
        animator.start()
        ViewAnimUtils.bindDetachCancel(animator, target)
    }

    /**
     * These lifecycle callbacks are final, so subclasses cannot hook them; only onDestroy does any
     * work.
     */
    final override fun onCreate(owner: LifecycleOwner) {

    }

    final override fun onStart(owner: LifecycleOwner) {

    }

    final override fun onResume(owner: LifecycleOwner) {

    }

    final override fun onPause(owner: LifecycleOwner) {

    }

    final override fun onStop(owner: LifecycleOwner) {

    }

    final override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
    }

    override fun onDetachedFromWindow() {
        animating = false
        if (context !is LifecycleOwner) {
            disposables.clear()
        }
        super.onDetachedFromWindow()
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor preview nothing is inflated and no touch listener is set.
        if (isInEditMode) return
        if (getViewId() == 0) {
            throw AssertionError("getViewId must not 0!")
        }
        LayoutInflater.from(context).inflate(getViewId(), this, true)
        if (getTargetId() != 0) {
            targetView = findViewById(getTargetId())
        }
        if (isMainThread()) {
            // A non-Activity context gives null here, so neither the observer is added nor onShown
            // called. The check is repeated inside the posted Runnable because the activity may
            // start finishing before it runs.
            val isFinishing = (context as? Activity)?.isFinishing
            if (isFinishing != null && !isFinishing) {
                (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
                onShown()
            }
        } else {
            EventBus.post(Runnable {
                val isFinishing = (context as? Activity)?.isFinishing
                if (isFinishing == null || isFinishing) return@Runnable
                (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
                onShown()
            })
        }
        setOnTouchListener(this)
    }

    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (this.isInvisible()) {
            return false
        }
        val originX = event?.rawX ?: 0f
        val originY = event?.rawY ?: 0f
        val target = targetView ?: this
        val x = originX.toInt()
        val y = originY.toInt()
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + target.measuredWidth
        val bottom = top + target.measuredHeight
        // Edges count as inside. Without a target the layout's own box is used, and hide then
        // returns at once since targetView is null.
        if (y < top || y > bottom || x < left || x > right) {
            hide()
            listener?.onTouchOutside(this)
            return true
        }
        return false
    }

    /**
     * Reached only when onTouch returned false, so touches inside the target are consumed here
     * while the layout is not invisible and never reach views beneath it.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.isInvisible()) {
            return super.onTouchEvent(event)
        }
        return true
    }

    interface FrameAnimationCallback {
        fun onShowStart(view: BaseTouchFrameLayout)
        fun onShowEnd(view: BaseTouchFrameLayout)
        fun onTouchOutside(view: BaseTouchFrameLayout)
        fun onHideStart(view: BaseTouchFrameLayout)
        fun onHideEnd(view: BaseTouchFrameLayout)
    }
}

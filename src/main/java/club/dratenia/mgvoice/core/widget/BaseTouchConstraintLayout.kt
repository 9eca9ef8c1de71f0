/*
 * An abstract overlay panel that inflates its own content and dismisses itself when a touch lands
 * outside a chosen target child. onFinishInflate inflates getViewId() into the layout and resolves
 * targetView from getTargetId(). It then raises elevation by 2 dp, calls the onViewInflated hook
 * and registers the layout as its own touch listener. onTouch compares the raw touch point with
 * the target's on-screen box. A touch outside it slides the target out through animateOut and
 * refreshes the RoomGamesAndOthersLayout found in the host's activity.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.view.isGone
import app.chat.view.isInvisible
import app.chat.view.setGone
import app.chat.view.showView
import app.image.DpConverter
import roomaction.RoomActionHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboPKAnimView
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout

abstract class BaseTouchConstraintLayout : ConstraintLayout, View.OnTouchListener {
    /**
     * Stays null when getTargetId returns 0; onTouch then tests against the layout's own box.
     */
    var targetView: View? = null
    var animating = false
    var host: RoomActionHelper.GameTouchHost? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    abstract fun getViewId(): Int

    open fun getTargetId(): Int {
        return 0
    }

    /**
     * Needs a targetView, no running animation and a layout that is shown. It fades the target
     * from alpha 1 to 0 while moving it down by its own height over 200 ms at a constant rate; a
     * 150 px tall target ends 150 px lower. The end callback sets this layout gone but leaves the
     * target at alpha 0 and shifted.
     */
    fun animateOut() {
        var holder: PropertyValuesHolder
        val t = targetView ?: return
        if (animating) return
        if (this@BaseTouchConstraintLayout.isInvisible() || this@BaseTouchConstraintLayout.isGone()) {
            return
        }
        this@BaseTouchConstraintLayout.showView()
        holder = PropertyValuesHolder.ofFloat(
            "alpha",
            1f, 0f
        )
        val pvhY =
            PropertyValuesHolder.ofFloat("translationY", 0f, t.height.toFloat())
        val animator =
            ObjectAnimator.ofPropertyValuesHolder(t, holder, pvhY)
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                this@BaseTouchConstraintLayout.setGone()
            }
        })
        animator.start()
    }

    open fun onViewInflated() {

    }

    /**
     * Ancestors are told not to intercept from the first down until the up, so a scrolling parent
     * cannot take over a gesture that began on this panel.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        animating = false
        super.onDetachedFromWindow()
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()
        if (getViewId() == 0) {
            throw AssertionError("getViewId must not 0!")
        }
        LayoutInflater.from(context).inflate(getViewId(), this, true)
        if (getTargetId() != 0) {
            targetView = findViewById(getTargetId())
        }
        elevation = DpConverter.dpToPxFloat(2F)
        onViewInflated()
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
        // Edges count as inside. With the target at (100, 400) on screen and measured 300 by 200,
        // x from 100 to 400 and y from 400 to 600 are inside, while y = 399 is outside. Without a
        // target, animateOut returns at once because targetView is null.
        if (y < top || y > bottom || x < left || x > right) {
            // A RoshamboPKAnimView consumes the outside touch without sliding out or refreshing
            // the list.
            if (this !is RoshamboPKAnimView) {
                animateOut()
                val outer = host?.outer
                if (outer != null) {
                    outer.getActivity()?.findViewById<RoomGamesAndOthersLayout>(R.id.games_or_others)?.refreshList()
                }
            }
            return true
        }
        return false
    }

    /**
     * Reached only when onTouch returned false. While the layout is not invisible, every such
     * touch is consumed, so views beneath the panel never receive it.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.isInvisible()) {
            return super.onTouchEvent(event)
        }
        return true
    }
}

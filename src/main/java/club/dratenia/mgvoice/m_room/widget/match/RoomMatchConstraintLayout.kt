/*
 * Takes horizontal swipes away from child views and reports a completed left swipe.
 * dispatchTouchEvent records the raw down point of every gesture before the children see it.
 * onInterceptTouchEvent measures each move from that point. onTouchEvent fires onSlideListener on
 * release.
 */
package club.dratenia.mgvoice.m_room.widget.match

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.match.animation.CompletionCallback
import app.image.DpConverter as DensityUtils
import kotlin.math.abs

/**
 * 处理匹配功能的手势冲突 水平滑动超过阈值时拦截事件
 */
internal class RoomMatchConstraintLayout(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * 触摸事件起点
     */
    private var touchDownX = 0.0f
    private var touchDownY = 0.0f

    /**
     * 为true时不消费触摸事件
     */
    var userInputDisEnabled = false

    /**
     * 左滑回调
     */
    var onSlideListener: CompletionCallback? = null

    /**
     * Minimum horizontal travel, 20dp converted to pixels. It is used both to start intercepting
     * and to accept a release as a swipe.
     */
    private val slideThreshold = DensityUtils.dpToPx(20f)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Raw screen coordinates keep the offset correct whichever child the gesture started on.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            //记录触摸开始点
            touchDownX = event.rawX
            touchDownY = event.rawY
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?) : Boolean {
        // 消费事件
        return if (event?.action == MotionEvent.ACTION_MOVE) {
            val dX = event.rawX - touchDownX
            val dY = event.rawY - touchDownY
            // Moves that are mostly vertical stay with the children. For example, dX=30 and dY=-40
            // is not intercepted.
            if (abs(dX) < abs(dY)) {
                super.onInterceptTouchEvent(event)
            } else if (abs(dX) >= slideThreshold) {
                // While input is disabled this returns false, so the children keep the gesture.
                !userInputDisEnabled
            } else {
                super.onInterceptTouchEvent(event)
            }
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val dX = event.rawX - touchDownX
            // A release 25dp left of the down point passes the threshold and calls the listener. A
            // release the same distance to the right is consumed with no callback.
            if (abs(dX) > slideThreshold) { // 距离大于阈值
                if (dX < 0) {
                    //left
                    onSlideListener?.onComplete()
                }
            } else {
                //滑动距离不足 交给父类处理
                return super.onTouchEvent(event)
            }
        }

        // 消费事件
        return !userInputDisEnabled
    }
}

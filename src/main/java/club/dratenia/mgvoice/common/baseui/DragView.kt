/*
 * Makes a RelativeLayout draggable by finger while still reporting taps as clicks. Down records
 * the raw touch point, each move shifts the view by the raw delta from the previous event and
 * clamps it to the screen, and up calls performClick for a short, small gesture.
 */
package club.dratenia.mgvoice.common.baseui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import device.DeviceInfo
import kotlin.math.abs
import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 一个可以拖动改变位置的view
 */
open class DragView(context: Context, attr: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context, attr, 0) {
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    var downTime: Long = 0
    private val clickTimeout = 300L
    var maxMoveDuration = 300L

    /**
     * Start point of the gesture, fixed until the next down so that up can measure total travel.
     */
    var xDownPosition = 0f
    var yDownPosition = 0f

    /**
     * Raw point of the previous event; each move shifts the view by the difference from it, then
     * replaces it.
     */
    var xPosition = 0f
    var yPosition = 0f

    private var deltaX = 0f
    private var deltaY = 0f

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Space kept free below the view's lowest position; filled in on a move only while it is not
     * positive, so a caller may preset it.
     */
    var statusBarHeight = 0f

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
         when(event?.action){
            MotionEvent.ACTION_DOWN ->{
                downTime = System.currentTimeMillis()
                xPosition = event.rawX
                yPosition = event.rawY

                xDownPosition = xPosition
                yDownPosition = yPosition

                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                    deltaX = event.rawX - xPosition
                    deltaY = event.rawY - yPosition

                    xPosition = event.rawX
                    yPosition = event.rawY

                    // Size is captured on the first move and not refreshed afterwards.
                    if (viewWidth == 0) viewWidth = measuredWidth
                    if (viewHeight == 0) viewHeight = measuredHeight

                    if (statusBarHeight <= 0) {
                        statusBarHeight = DeviceInfo.getStatusBarHeight(context).toFloat()+ DensityUtils.dp2px(49f).toFloat()
                    }

                    var dragX = x + deltaX
                    var dragY = y + deltaY

                    // Example: on a 1080 px wide screen a 200 px view is held between x 0 and 880.
                    if (dragX < 0F) dragX = 0F
                    else if (dragX > ScreenUtils.getScreenWidth() - viewWidth) {
                        dragX = (ScreenUtils.getScreenWidth() - viewWidth).toFloat()
                    }

                    if (dragY < 0F) dragY = 0F
                    else if (dragY > ScreenUtils.getScreenHeight() - statusBarHeight - viewHeight) {
                        dragY = ScreenUtils.getScreenHeight() - statusBarHeight - viewHeight
                    }

                    x = dragX
                    y = dragY

                    parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP ->{
                // Travel is measured to the last move point, since up updates neither xPosition
                // nor yPosition; the limits are 300 ms and 100 px per axis.
                parent?.requestDisallowInterceptTouchEvent(false)

                //相邻事件时间间隔小于最大间隔并且位置变化不大时，认定为点击事件
                if (System.currentTimeMillis() - downTime < clickTimeout
                    && abs(xDownPosition - xPosition) < 100
                    && abs(yDownPosition - yPosition) < 100
                ){
                    performClick()
                }
            }
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true
    }
}

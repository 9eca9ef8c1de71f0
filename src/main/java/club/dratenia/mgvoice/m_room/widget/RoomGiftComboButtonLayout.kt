/*
 * A draggable floating combo button for gifts. It shows the combo count, runs a three-second
 * countdown ring and plays a click sound. Touches are handled in onTouchEvent: a press shrinks the
 * button and grows the ring, a move drags the view within a 15dp margin of the screen edges, and a
 * short release with little travel becomes performClick(). performClick() runs the stored callback
 * and may load or play the combo sound through a SoundPool. startCountdown() owns the single
 * countdown animator, and reset() hides the view and clears the combo state once that countdown
 * ends without being cancelled.
 */
package club.dratenia.mgvoice.m_room.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.room.callbacks.ComboProgressUpdateListener
import app.room.callbacks.RoomGiftSoundLoadListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import device.DeviceInfo
import app.image.DpConverter
import com.blankj.utilcode.util.ScreenUtils
import room.presenter.RoomCallbackInvoker
import kotlin.math.abs

class RoomGiftComboButtonLayout(context: Context,attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0){

    fun getOnClickComboButtonCallback(): () -> Unit {
        return onClickComboButtonCallback
    }

        /**
         * The stored function is invoked first on every accepted tap, before any sound handling
         * and before super.performClick().
         */
        fun setOnClickComboButtonCallback(function: () -> Unit) {
        onClickComboButtonCallback = function
    }

    val countView: TextView?
    val buttonLayout: ConstraintLayout?
    private val clickTimeoutMs = 300L
    /**
     * Emptied by reset() along with the count, gift and gift id.
     */
    val comboHistory = mutableListOf<Pair<Long, Long>>()
    val progressView: CircleProgressView?
    val giftIcon: BaseImageView?
    var comboCount: Int = 0

    /**
     * Holds at most one running countdown; its own listener nulls this field on end or cancel.
     */
    private var countdownAnimator: ValueAnimator? = null
    var giftBean: GiftResBean? = null

    /**
     * Default callback used until setOnClickComboButtonCallback() replaces it.
     */
    private var onClickComboButtonCallback: () -> Unit = RoomCallbackInvoker(1) as () -> Unit


    /**
     * Time of the last ACTION_DOWN; ACTION_UP measures the press duration from it.
     */
    private var lastTouchTime = 0L
    /**
     * The press position stays fixed for the whole gesture and is compared with the last position
     * on release to tell a tap from a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f

	// 存储最后一次触摸位置
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Movement since the previous MOVE event, in raw screen pixels, added to the current x and y.
     */
    private var deltaX = 0f
    private var deltaY = 0f

    /**
     * Screen size is cached and stays 0 until the first move, then refreshed only when the
     * orientation changes.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * View size is taken from measuredWidth/measuredHeight on the first move that finds it 0, and
     * then kept.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * -1 never matches a real orientation, so the first move always loads the screen size.
     */
    private var lastOrientation = -1

    /**
     * Ring drawn behind the button; it scales opposite to the button while pressed.
     */
    private val ringView: View?

    //连击点击音效相关
    @JvmField var soundPool: SoundPool? = null
    /**
     * 0 means no sound is loaded yet, or the last load failed.
     */
    @JvmField var soundId: Int = 0
    @JvmField var soundStreamId: Int = 0
    var giftId: String? = null
    private var soundResId: Int = 0 //音效资源
    @JvmField var soundLoading: Boolean = false // 音效是否在加载
    /**
     * Registered as the SoundPool load-complete listener when the pool is first created.
     */
    private val soundLoadListener = RoomGiftSoundLoadListener(this)

    companion object{
        //连击次数初始值
        const val INITIAL_VALUE = 0
    }

    /**
     * Inflating with attachToRoot true puts the layout inside this FrameLayout, so each
     * findViewById below searches that inflated tree.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_room_gift_combo_button, this, true)
        progressView = findViewById(R.id.pb_countdown)
        giftIcon = findViewById(R.id.iv_gift)
        countView = findViewById(R.id.tv_count)
        buttonLayout = findViewById(R.id.cl_btn)
        ringView = findViewById(R.id.v_ring)
    }

    /**
     * Hides the button and clears all combo state; it is also what an uncancelled countdown calls
     * when it finishes.
     */
    fun reset(){
        isVisible = false
        comboCount = INITIAL_VALUE
        comboHistory.clear()
        giftBean = null
        giftId = null
        countView?.text = ""
        // Listeners are removed before cancel so cancelling fires none of this countdown's
        // callbacks.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.cancel()
        countdownAnimator = null

        // Restores the default button background.
        buttonLayout?.setBackgroundResource(R.drawable.ic_room_combo_button)

    }


    /**
     * Restarts the countdown from full. The old animator is cancelled before the new one is
     * stored, because its cancel and end callbacks set countdownAnimator to null and would
     * otherwise wipe out the new reference.
     */
    fun startCountdown() {
        // 取消之前的倒计时
        countdownAnimator?.cancel()

        // 创建进度动画（3 秒）
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            // The value falls linearly from 1 to 0 over 3000 ms, so at 1500 ms it is 0.5.
            duration = 3000
            interpolator = LinearInterpolator()
            // Receives each animated value between 1 and 0 as the countdown runs.
            addUpdateListener(ComboProgressUpdateListener(this@RoomGiftComboButtonLayout))
            addListener(object : AnimatorListenerAdapter() {

                // Set by onAnimationCancel, which runs before onAnimationEnd, so a cancelled
                // countdown does not call reset().
                var wasCancelled = false

                // Only a countdown that runs to 0 uncancelled resets and hides the button.
                override fun onAnimationEnd(animation: Animator) {
                    countdownAnimator = null
                    if (!wasCancelled) {
                        // 倒计时结束，重置按钮
                        reset()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    wasCancelled = true  // 记录被取消
                    countdownAnimator = null
                }
            })
        }

        countdownAnimator = animator
        animator.start()
    }

    /**
     * Returns button and ring to scale 1 over 100 ms, the same as on release or cancel.
     */
    fun resetButtonScale(){
        // 释放或者取消，恢复正常
        buttonLayout?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.start()
        ringView?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100)?.start()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is still reported as consumed.
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Records the press time and position for the tap test on ACTION_UP and seeds
                // lastRawX/Y for the first move delta.
                lastTouchTime = System.currentTimeMillis()
                lastRawX = event.rawX
                lastRawY = event.rawY
                downRawX = event.rawX
                downRawY = event.rawY
                // Stops the parent from intercepting the gesture so that the drag reaches this
                // view.
                getParent()?.requestDisallowInterceptTouchEvent(true)
                // 按下时缩小
                buttonLayout?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(100L)?.start()
                // The button shrinks to 0.9 while the ring grows to 1.4, and both are restored on
                // UP or CANCEL.
                ringView?.animate()?.scaleX(1.4f)?.scaleY(1.4f)?.setDuration(100L)?.start()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // 1. 计算位移量 (delta)
                deltaX = event.rawX - lastRawX
                deltaY = event.rawY - lastRawY

                // 2. 更新最后记录的位置，供下次计算使用
                lastRawX = event.rawX
                lastRawY = event.rawY
                // measuredWidth/Height are read here rather than at construction, when they would
                // still be 0.
                if (viewWidth == 0) viewWidth = measuredWidth
                if (viewHeight == 0) viewHeight = measuredHeight
                val currentOrientation = resources.configuration.orientation
                // Screen size is re-read when nothing is cached yet or the orientation has changed
                // since the last move.
                if (screenWidth == 0 || screenHeight == 0 || currentOrientation != lastOrientation) {
                    screenWidth = ScreenUtils.getScreenWidth()
                    screenHeight = ScreenUtils.getScreenHeight()
                    lastOrientation = currentOrientation
                }

                // 计算"下一帧" View 的期望位置
                var newX = x + deltaX
                var newY = y + deltaY

                // Keeps the view a 15dp margin inside the screen. With a 45 px margin, a 1080 px
                // screen width and a 200 px view width, newX is clamped to the range 45 to 835.
                val safeMargin = DpConverter.dpToPx(15)
                // Left Edge
                if (newX < safeMargin) newX = safeMargin.toFloat()
                else if (newX > screenWidth - viewWidth - safeMargin) {
                    newX = (screenWidth - viewWidth - safeMargin).toFloat()
                }

                if(newY < safeMargin) newY = safeMargin.toFloat()
                // Bottom Edge
                else if (newY > screenHeight - viewHeight - safeMargin) {
                    newY = (screenHeight - viewHeight - safeMargin).toFloat()
                }

                // Assigning x and y moves the view by adjusting its translation, not its layout
                // position.
                x = newX
                y = newY

                // 它会阻止父ViewGroup拦截后续事件（如滑动事件）
                getParent()?.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Gives touch interception back to the parent once the finger lifts.
                getParent()?.requestDisallowInterceptTouchEvent(false)
                // 释放时恢复
                buttonLayout?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
                ringView?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
                // A tap is a release within 300 ms that moved under 100 px on each axis from the
                // press. A 250 ms press that drifts 30 px becomes a click; a 400 ms press does
                // not.
                if (System.currentTimeMillis() - lastTouchTime < clickTimeoutMs) {
                    if (abs(downRawX - lastRawX) < 100f &&
                        abs(downRawY - lastRawY) < 100f) {

                        performClick()
                    }

                }

                return true // 确保 UP 事件也被这个 View 消费
            }

            // A cancelled gesture restores scale and parent interception but never counts as a
            // click.
            MotionEvent.ACTION_CANCEL -> {
                getParent()?.requestDisallowInterceptTouchEvent(false) // 允许父布局再次接收事件
                buttonLayout?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
                ringView?.animate()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(100L)?.start()
            }
        }
        // Every action, including CANCEL and unlisted ones, is consumed.
        return true
    }

    /**
     * Runs the combo callback, then handles the click sound, then super.performClick(), which also
     * delivers any OnClickListener set on the view.
     */
    override fun performClick(): Boolean {
        onClickComboButtonCallback.invoke()
        // Sound is handled only when DeviceInfo.screenDensityDpi equals 1 and a context is
        // present.
        if(DeviceInfo.screenDensityDpi == 1 && context != null){
            if(soundPool == null){
                // The pool is created lazily and holds one stream, so a new play can take over the
                // previous combo sound.
                soundPool = SoundPool.Builder().setMaxStreams(1).build()
                soundPool?.setOnLoadCompleteListener(soundLoadListener)
            }

            //复用之前加载的声音
            if(soundId != 0 && soundResId == R.raw.combo_sound){
                // Reuses the loaded sample at quarter volume on both channels, with no loop and
                // normal rate; a null pool yields stream id 0.
                soundStreamId = soundPool?.play(soundId, 0.25f, 0.25f, 0, 0, 1f) ?: 0
            } else {
                //音效首次不存在或者需要替换音效
                soundResId = R.raw.combo_sound
                // Marks a load in progress; the registered load listener receives the completion.
                soundLoading = true
                soundId = soundPool?.load(context, R.raw.combo_sound, 1) ?: 0
                // load() returned no sample id, so the load is treated as failed and the next
                // click tries again.
                if (soundId == 0) {
                    soundLoading = false
                }
            }
        }
        return super.performClick()
    }



}

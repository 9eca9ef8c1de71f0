/*
 * Draws the wheel game's pointer: a pointer image with a start, join or wait icon and a cost
 * label, or a whole-second countdown instead. The fields role, joined, canClickStart,
 * beanExpenditure, countDownTime and addBeanTime are read only when updateGameState runs, so they
 * must be set before it is called. For COUNT_DOWN and REPLACE it starts a coroutine that ticks
 * once a second and changes the views on the main thread. That coroutine reports through
 * PointClickListener: REPLACE fires onCountDownEnd when one second remains, and COUNT_DOWN
 * switches itself to TIMEOUT and fires onTimeout at zero. Only one countdown job is kept, and it
 * is cancelled on a new countdown, on GEN_RESULT or TIMEOUT, and on detach.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import club.dratenia.mgvoice.R
import app.image.DpConverter as DensityUtils
import app.chat.view.cancelActiveJob
import app.chat.view.isMainThread
import app.room.wheel.WheelCheckable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ThreadUtils

class WheelPointView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Looked up in the inflated layout and nullable, so every use goes through ?. and a missing
     * view is simply left unchanged.
     */
    private val pointIcon: ImageView?
    private val stateIcon: ImageView?
    private val countDownText: TextView?
    private val pointNumText: TextView?

    var onPointClickLinstener: PointClickListener? = null

    /**
     * Holds the countdown coroutine of the last COUNT_DOWN or REPLACE entry.
     */
    var countDownJob: Job? = null

    /**
     * When isAvailable() returns true the cost label gets coin icons; when it returns false, or
     * this is null, it gets bean icons.
     */
    var curGameModeFinder: WheelCheckable? = null

    @GameState
    var gameState = GameState.INIT
    /**
     * Held as a plain Int; with a value other than ROLE_ANCHOR or ROLE_VISITOR, the INIT branch
     * changes no view.
     */
    var role = Role.ROLE_VISITOR
    var beanExpenditure = ""

    /**
     * Milliseconds for COUNT_DOWN, shown as whole seconds; with the default 0 the view shows 0 and
     * never ticks.
     */
    var countDownTime = 0L
    /**
     * Milliseconds for REPLACE; 3000 shows 3, then 2, then 1, and onCountDownEnd fires at that
     * last tick.
     */
    var addBeanTime = 3000L

    /**
     * joined and canClickStart only matter in the INIT branch, so changing them redraws nothing
     * until updateGameState(INIT) runs again.
     */
    var joined = false
    var canClickStart = false

    fun setCoinGame(coinGame: Boolean) {
    }

    fun updateGameState(@GameState newState: Int) {

        // a running REPLACE countdown is not restarted by the same state
        if (gameState in setOf(GameState.REPLACE) && gameState == newState) {
            return
        }

        // Only REPLACE is held back by the guard above, so a second COUNT_DOWN call restarts that
        // countdown from the full interval.
        gameState = newState

        when (gameState) {
            GameState.INIT -> {
                when (role) {
                    Role.ROLE_ANCHOR -> {
                        // Without start permission the anchor sees the gray start icon and gray
                        // pointer; the enabled branch uses the colored ones.
                        if (!canClickStart) {
                            countDownText?.isVisible = false
                            stateIcon?.isVisible = true
                            stateIcon?.setImageResource(R.drawable.ic_wheel_start_game_gray)
                            pointNumText?.isVisible = true
                            pointNumText?.setTextColor(
                                context.resources.getColor(R.color.white)
                            )
                            pointNumText?.setCompoundDrawables(
                                null,
                                null,
                                scaledDrawable(getBeanOrCoinDrawable()),
                                null
                            )
                            pointNumText?.compoundDrawablePadding = DensityUtils.dpToPx(2.0f)
                            pointNumText?.text = beanExpenditure

                            pointIcon?.setImageResource(R.drawable.ic_wheel_game_point_gray)
                        } else {
                            countDownText?.isVisible = false
                            stateIcon?.isVisible = true
                            stateIcon?.setImageResource(R.drawable.ic_wheel_start_game)

                            pointNumText?.isVisible = true
                            pointNumText?.setTextColor(
                                context.resources.getColor(R.color.color_game_pinter_text)
                            )
                            pointNumText?.setCompoundDrawables(
                                null,
                                null,
                                scaledDrawable(getBeanOrCoinDrawableGray()),
                                null
                            )
                            pointNumText?.compoundDrawablePadding = DensityUtils.dpToPx(2.0f)
                            pointNumText?.text = beanExpenditure

                            pointIcon?.setImageResource(R.drawable.ic_wheel_game_point)
                        }
                    }
                    Role.ROLE_VISITOR -> {
                        // A visitor who has not joined sees the join icon and the cost; once
                        // joined, the cost is hidden and a wait icon shows.
                        if (!joined) {
                            stateIcon?.isVisible = true
                            stateIcon?.setImageResource(R.drawable.ic_wheel_join_game)

                            countDownText?.isVisible = false
                            pointNumText?.isVisible = true
                            pointNumText?.setTextColor(
                                context.resources.getColor(R.color.color_game_pinter_text)
                            )
                            pointNumText?.text = beanExpenditure
                            pointNumText?.setCompoundDrawables(
                                null,
                                null,
                                scaledDrawable(getBeanOrCoinDrawable()),
                                null
                            )
                            pointNumText?.compoundDrawablePadding = DensityUtils.dpToPx(2.0f)

                            pointIcon?.setImageResource(R.drawable.ic_wheel_game_point)
                        } else {
                            countDownText?.isVisible = false
                            pointNumText?.isVisible = false
                            stateIcon?.isVisible = true
                            stateIcon?.setImageResource(R.drawable.ic_wheel_wait_game)

                            pointIcon?.setImageResource(R.drawable.ic_wheel_game_point_gray)
                        }
                    }
                }
            }
            GameState.COUNT_DOWN,
            GameState.REPLACE -> {
                val triggerInterval = when (gameState) {
                    GameState.COUNT_DOWN -> countDownTime
                    else -> addBeanTime
                }
                // Integer division drops the remainder: 2500 ms starts at 2. Intervals from 1 to
                // 999 ms start at 0, so the first tick gives -1 and neither callback ever fires.
                var countDown = triggerInterval / 1000

                countDownText?.isVisible = true
                countDownText?.text = countDown.toString()
                countDownText?.setTextColor(
                    context.resources.getColor(R.color.color_game_pinter_count_down)
                )
                pointNumText?.isVisible = false
                stateIcon?.isVisible = false
                when (gameState) {
                    GameState.REPLACE -> pointIcon?.setImageResource(R.drawable.ic_wheel_game_point)
                    else -> pointIcon?.setImageResource(R.drawable.ic_wheel_game_point_gray)
                }

                // Cancelled before the new launch so two coroutines never step the same number.
                countDownJob?.cancelActiveJob()

                // A GlobalScope job is bound to no lifecycle, so it stops only through the
                // explicit cancels in this class.
                countDownJob = GlobalScope.launch(Dispatchers.Default) {
                    // Each state checks the interval picked above. Below 1 ms the number stays as
                    // shown and never ticks.
                    if (triggerInterval < 1L) {
                        return@launch
                    }

                    // The starting number stays on screen for a full second before the first tick.
                    delay(1000L)

                    while (true) {
                        // The count is changed and read only inside this main-thread block,
                        // together with the views.
                        withContext(Dispatchers.Main) {
                            countDown--
                            if (countDown > 0) {
                                countDownText?.text = countDown.toString()
                            }

                            // newState is the value captured at launch, so each job keeps the
                            // callback of the state it was started for. With 3000 ms in REPLACE,
                            // the second tick reaches 1 and fires onCountDownEnd.
                            if (newState == GameState.REPLACE && countDown == 1L) {
                                onPointClickLinstener?.onCountDownEnd()
                            } else if (countDown == 0L && newState == GameState.COUNT_DOWN) {
                                // This runs the TIMEOUT branch, which cancels countDownJob, the
                                // very job running here; onTimeout is still called next in the
                                // same block.
                                updateGameState(GameState.TIMEOUT)

                                onPointClickLinstener?.onTimeout()
                            }
                        }

                        // triggerInterval is a val already checked at launch, so the loop ends
                        // only when the job is cancelled; after REPLACE fires, it keeps ticking
                        // with "1" left on screen.
                        if (triggerInterval < 1L) {
                            return@launch
                        }

                        delay(1000L)
                    }
                }
            }
            GameState.GEN_RESULT,
            GameState.TIMEOUT -> {

                // Stops any countdown so a late tick cannot bring the number back over the result.
                countDownJob?.cancelActiveJob()

                countDownText?.isVisible = false
                pointNumText?.isVisible = false
                stateIcon?.isVisible = false

                pointIcon?.setImageResource(R.drawable.ic_wheel_game_point)
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set here to a square
     * of the qb_px_10 size.
     */
    private fun scaledDrawable(@DrawableRes drawableResId: Int): Drawable {
        val size = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
        return resources.getDrawable(drawableResId).apply {
            setBounds(0, 0, size, size)
        }
    }

    init {
        // With a null root, the layout_ attributes of the layout's root are not applied; addView
        // then gives it FrameLayout's default parameters.
        val pointView =
            LayoutInflater.from(context).inflate(R.layout.view_wheel_game_pointer, null)
        pointIcon = pointView.findViewById(R.id.iv_wheel_game_point)
        countDownText = pointView.findViewById(R.id.tv_wheel_game_point_count_down)
        stateIcon = pointView.findViewById(R.id.iv_state_wheel_game_point)
        pointNumText = pointView.findViewById(R.id.tv_wheel_game_point_num)
        addView(pointView)

        // gameState already starts at INIT; this call still runs, because the same-state guard
        // applies only to REPLACE.
        val initState = { updateGameState(GameState.INIT) }
        // Posting runs the first draw after the constructor returns, so fields set just after
        // construction are already in place.
        if (isMainThread()) {
            post { initState() }
        } else {
            ThreadUtils.runOnUiThread { initState() }
        }
    }

    fun getBeanOrCoinDrawable(): Int {
        return if (curGameModeFinder?.isAvailable() == true) {
            R.drawable.ic_coin
        } else {
            R.drawable.ic_add_gold_bean
        }
    }

    fun getBeanOrCoinDrawableGray(): Int {
        return if (curGameModeFinder?.isAvailable() == true) {
            R.drawable.ic_gold_grey
        } else {
            R.drawable.ic_gold_add_bean_gray_small
        }
    }

    /**
     * Cancelling here keeps the coroutine from changing views after they leave the window;
     * attaching again does not restart it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        countDownJob?.cancelActiveJob()
    }

    /**
     * onCountDownEnd and onTimeout are fired from the countdown coroutine on the main thread.
     */
    interface PointClickListener {
        fun onStartClick()
        fun onJoinClick()
        fun onCountDownEnd()
        fun onTimeout()
    }

    interface Role {
        companion object {
            const val ROLE_ANCHOR = 1
            const val ROLE_VISITOR = 2
        }
    }

    /**
     * Holds the state values as Int constants; GameState also marks the Int parameters and fields
     * that take them.
     */
    annotation class GameState {
        companion object {
            const val INIT = 10
            const val COUNT_DOWN = 11
            const val REPLACE = 20
            const val GEN_RESULT = 21
            const val TIMEOUT = 111
        }
    }
}

/*
 * Hosts the room matching screen. It inflates the heartbeat, match, ripple, guide and start-button
 * views, and wires listener objects to the heartbeat and match views. startMatch does its work
 * once. If the match view is in status 0, it moves it to status 1 and plays three linear value
 * animators together, each driven by an evaluator. startMatch then notifies matchListener and
 * hides the guide views. onDetachedFromWindow drops listeners, pending callbacks and animations so
 * that none of them outlive the window.
 */
package club.dratenia.mgvoice.m_room.widget.match

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.match.animation.MatchAnimationStarter
import app.match.animation.MatchGapEvaluator
import app.match.animation.MatchSizeEvaluator
import app.match.animation.MatchStartEvaluator
import app.match.animation.MatchStateForwarder
import app.match.animation.MatchStateListener
import app.match.animation.MatchUiRunnable
import app.match.animation.ViewFactory
import club.dratenia.mgvoice.R

class RoomMatchView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, DEFAULT_STYLE) {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    //心跳
    @JvmField val heartbeatView: HeartbeatAnimationView?

    //匹配动画
    @JvmField val matchView: MatchView?

    //波纹动画
    @JvmField val rippleView: RippleView?

    //引导提示图标
    @JvmField val guideView: View?

    @JvmField val startButton : View?

    //匹配状态回调
    var matchListener: MatchStateListener? = null

    /**
     * This view's message queue drops this task in onDetachedFromWindow, so a pending start cannot
     * run after detach.
     */
    val delayedStartTask = MatchUiRunnable(this, 0)

    //已经开始匹配
    @JvmField var guideStarted = false

    var matchFinished = false

    //引导图片动画
    @JvmField var guideAnimator: AnimatorSet? = null

    //动画周期
    @JvmField var guideAnimatorDuration = 1500L

    @JvmField val animatorList = ArrayList<ViewFactory>()

    init {
        // With attachToRoot set to true, inflate adds the layout under this view and returns this
        // view. The lookups below therefore search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_match_view, this, true)
        heartbeatView = view.findViewById(R.id.heartbeat_line_view)
        matchView = view.findViewById(R.id.match_view)
        rippleView = view.findViewById(R.id.ripple_view)
        guideView = view.findViewById(R.id.iv_room_match_guide)
        startButton = view.findViewById(R.id.tv_start_room_match)
        // Both child listeners hold a reference to this view. Both are cleared again on detach.
        heartbeatView?.setHeartbeatListener(MatchAnimationStarter(this))
        matchView?.setMatchListener(MatchStateForwarder(this))
    }

    fun startMatch() {
        // Repeated calls do nothing, because nothing in this class resets guideStarted.
        if (guideStarted) {
            return
        }
        guideStarted = true
        matchView?.let {
            // Only a match view in status 0 is animated. The listener call and the hiding steps
            // below run either way.
            if (it.status == 0) {
                it.setStatus(1)
                //1
                val matchAnimatorSet = AnimatorSet()
                // Runs from 0 to twice the radius difference. For example, a start radius of 60
                // and a selected radius of 40 give 0..40.
                val selectScaleAnimator = ValueAnimator.ofInt(0, (it.startItemViewR - it.selectedItemViewR) * 2).apply {
                    setEvaluator(MatchStartEvaluator(it))
                    interpolator = LinearInterpolator()
                    duration = it.startMatchDuration
                }
                matchAnimatorSet.playTogether(selectScaleAnimator)
                //2
                val sizeAnimator = ValueAnimator.ofInt(0, (it.right - it.left)/2 - it.matchViewMargin - it.selectedItemViewR - it.left).apply {
                    setEvaluator(MatchSizeEvaluator(it))
                    interpolator = LinearInterpolator()
                    duration = it.startMatchDuration
                }
                matchAnimatorSet.playTogether(sizeAnimator)
                //3
                val outScaleAnimator = ValueAnimator.ofInt(it.width/2, 0).apply {
                    setEvaluator(MatchGapEvaluator(it))
                    interpolator = LinearInterpolator()
                    duration = it.startMatchDuration
                }
                matchAnimatorSet.playTogether(outScaleAnimator)
                //start
                it.matchAnimatorSet = matchAnimatorSet
                // delayedMatchRunnable receives the set's animator lifecycle events.
                matchAnimatorSet.addListener(it.delayedMatchRunnable)
                // The set's duration overrides the duration of each child animator. Here both
                // values equal startMatchDuration.
                it.matchAnimatorSet?.duration = it.startMatchDuration
                it.matchAnimatorSet?.start()
            }
        }
        matchListener?.onBeginMatch()
        rippleView?.visibility = INVISIBLE
        guideView?.visibility = GONE
        startButton?.visibility = GONE
        // end() jumps the guide animation to its final values before cancel() is called.
        guideAnimator?.end()
        guideAnimator?.cancel()
    }

    override fun onDetachedFromWindow() {
        matchListener = null
        // The listener and the pending task are removed first, so nothing can call back into a
        // detached view.
        removeCallbacks(delayedStartTask)
        guideAnimator?.cancel()
        heartbeatView?.setProgress(0f)
        heartbeatView?.stopAnimation()
        heartbeatView?.setHeartbeatListener(null)
        matchView?.setMatchListener(null)
        super.onDetachedFromWindow()
    }
}

/*
 * Reveals the rewards of a gold wheel draw one by one, three per row, and then shows a panel to
 * take them or draw again. initViews queues the prizes from the "reward" argument in
 * pendingRewards and calls showNextReward. That method pops the head of the queue, grows the grid
 * when a new row starts, adds the item from createRewardView, and plays its sound and, for ids 3
 * to 8, a Lottie animation. The next step follows the animation's end or a one-second delay, and
 * showOperatePanel runs once the queue is empty. Taps skip ahead through stopEffects, and
 * onDestroyView calls onClose only if the panel never appeared.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.room.api.DispatchingCallback
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.RoomGoldWheelItemResultBinding
import club.dratenia.mgvoice.m_room.databinding.RoomGoldWheelResultDialogBinding
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelResult
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelReward
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelResultView
import com.google.android.flexbox.FlexboxLayout
import app.common.context.AppContextHolder
import app.chat.view.clipToRoundedOutline
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.allenix.listeners.GoldWheelResultConfirmListener
import app.allenix.listeners.AnimatorEndCallbackListener
import app.allenix.listeners.FlexboxHeightAnimatorListener
import app.allenix.listeners.GestureTouchListener
import app.allenix.listeners.GoldWheelNoopAction
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils

class GoldWheelResultDialog : BaseDialogFragment() {
    private var binding: RoomGoldWheelResultDialogBinding? = null
    private var soundPool: SoundPool? = null
    /**
     * Rewards not yet shown, in order. showNextReward removes from the front, and the tap handlers
     * and step callbacks check this list to choose between another reward and the operate panel.
     */
    @JvmField val pendingRewards = mutableListOf<GoldWheelReward>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stream id of the last sound played. 0 means none, because SoundPool.play also returns 0 on
     * failure, so stopEffects skips the stop call in that case.
     */
    private var soundId: Int = 0
    /**
     * Matches getWidthLayout at 90% of the screen width, so the item size below is computed
     * against the dialog's actual width.
     */
    private val dialogWidth = ScreenUtils.getScreenWidth() * 0.9f
    /**
     * Side of one square reward item: the dialog width less two side insets and the two gaps
     * between three items, split three ways. On a 1000 px screen dialogWidth is 900, and each item
     * gets a third of what is left after those four deductions.
     */
    private val itemSize =
        (dialogWidth - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_13) * 2 - ResourceHelper.getDimensionPixelSize2(
            R.dimen.qb_px_5
        ) * 2) / 3f
    private val itemSpacing = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_5)
    private val rowSpacing = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
    /**
     * Hold the scale animators of the most recently added reward item.
     */
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null
    @JvmField internal var onConfirm: DispatchingCallback? = null
    var onClose: GoldWheelNoopAction? = null
    /**
     * Set once the operate panel is shown; onDestroyView reads it to decide whether onClose must
     * still run.
     */
    @JvmField internal var operateShown = false

    // Plays each reward sound as soon as it has been loaded
    private val soundLoadListener = SoundPool.OnLoadCompleteListener { pool, sampleId, _ ->
        soundId = pool.play(sampleId, 1f, 1f, 1, 0, 1f)
    }

    // Moves on to the next reward, or to the operate panel, once a reward animation ends
    private val lottieListener = object : Animator.AnimatorListener {
        // The listener removes itself first so it fires only for the animation it was added to,
        // since showNextReward adds it again for each later Lottie reward.
        override fun onAnimationEnd(animation: Animator) {
            binding?.lottie?.removeAnimatorListener(this)
            binding?.lottie?.setGone()
            if (pendingRewards.isNotEmpty()) {
                showNextReward()
                return
            }
            showOperatePanel()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Builds a square item for one reward and returns it without adding it. Callers add it to
     * flexboxLayout, so childCount here is the index the new item will take. Returns null when
     * mContext is gone; with animate set, the item scales up from zero over 200 ms.
     */
    private fun createRewardView(reward: GoldWheelReward, animate: Boolean): GoldWheelResultView? {
        val childCount = binding?.flexboxLayout?.childCount ?: 0
        // The new item ends its row when its index is 2, 5, 8 and so on. For example, with 5
        // children it becomes the third item of the second row and gets no trailing gap.
        val isLastInRow = childCount % 3 == 2
        val leftMargin = if (isLastInRow) 0 else itemSpacing
        val context = mContext ?: return null
        val itemView = GoldWheelResultView(context, null, 0)
        val itemBinding =
            RoomGoldWheelItemResultBinding.inflate(LayoutInflater.from(context), itemView, true)
        val itemParams = ViewGroup.LayoutParams(itemSize.toInt(), itemSize.toInt())
        val flexboxLayoutParams = FlexboxLayout.LayoutParams(itemParams).apply {
            flexGrow = 1f
            flexShrink = 1f
            // The basis is the item's share of the dialog width, about a third, so three items fit
            // per row with their gaps, while maxWidth keeps flexGrow from stretching items beyond
            // itemSize.
            flexBasisPercent = itemSize / dialogWidth
            maxWidth = itemSize.toInt()
            // The gap sits on the trailing side: left in right-to-left locales, right otherwise.
            if (this.isRtlLocale()) {
                this.leftMargin = leftMargin
            } else {
                this.rightMargin = leftMargin
            }
            this.bottomMargin = rowSpacing
        }
        itemView.layoutParams = flexboxLayoutParams
        // A missing id becomes 0, which falls to the else branches below and styles the item
        // exactly like id 2.
        val rewardId = reward.id ?: 0
        itemBinding.container?.let {
            val rewardParams = it.layoutParams.apply {
                width = itemSize.toInt()
                height = itemSize.toInt()
            }
            it.layoutParams = rewardParams
            // Ids 3 to 8 get square corners; every other id gets rounded ones.
            val cornerSize = when (rewardId) {
                in 3..8 -> 0
                else -> ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8)
            }
            clipToRoundedOutline(cornerSize, it)
        }
        itemBinding.ivBorder?.setImageResource(
            when (rewardId) {
                2 -> R.drawable.ic_gold_wheel_reward_border_small
                in 3..6 -> R.drawable.ic_gold_wheel_reward_border_medium
                7 -> R.drawable.ic_gold_wheel_reward_border_premium
                8 -> R.drawable.ic_gold_wheel_reward_border_special
                else -> R.drawable.ic_gold_wheel_reward_border_small
            }
        )
        itemBinding.ivReward?.setImageResource(
            when (rewardId) {
                2 -> R.drawable.ic_gold_wheel_reward_small
                in 3..6 -> R.drawable.ic_gold_wheel_reward_medium
                7 -> R.drawable.ic_gold_wheel_reward_premium
                8 -> R.drawable.ic_gold_wheel_reward_special
                else -> R.drawable.ic_gold_wheel_reward_small
            }
        )
        itemBinding.tvNum?.let {
            it.text = "x${reward.count ?: 0}"
            val cornerRadius = when (rewardId) {
                2 -> ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8).toFloat()
                in 3..6 -> ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_2).toFloat()
                in 7..8 -> 0f
                else -> ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8).toFloat()
            }
            // GradientDrawable takes x and y radii for top-left, top-right, bottom-right and
            // bottom-left in that order. So the count badge is rounded at top-left by the tier
            // radius and gets a large round corner at bottom-right, which moves to bottom-left in
            // right-to-left locales.
            val cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                if (!itemView.isRtlLocale()) ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_100)
                    .toFloat() else 0f,
                if (!itemView.isRtlLocale()) ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_100)
                    .toFloat() else 0f,
                if (itemView.isRtlLocale()) ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_100)
                    .toFloat() else 0f,
                if (itemView.isRtlLocale()) ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_100)
                    .toFloat() else 0f
            )
            val shape = GradientDrawable()
            shape.cornerRadii = cornerRadii
            shape.setColor(
                ContextCompat.getColor(
                    AppContextHolder.appContext,
                    when (rewardId) {
                        2 -> R.color.color_F76320
                        in 3..6 -> R.color.color_FF7D02
                        7 -> R.color.color_119CB8
                        8 -> R.color.color_FCB600
                        else -> R.color.color_F76320
                    }
                )
            )
            it.background = shape
        }
        itemBinding.tvPrice?.let {
            it.text = "${reward.coin ?: 0}"
            it.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.appContext,
                    when (rewardId) {
                        2 -> R.color.color_874000
                        in 3..6 -> R.color.color_FF7D02
                        7 -> R.color.color_119CB8
                        8 -> R.color.color_FCB600
                        else -> R.color.color_874000
                    }
                )
            )
        }
        // Views built with animate false, as in onDoubleTap, appear at full size at once.
        if (animate) {
            scaleXAnimator = ObjectAnimator.ofFloat(itemView, "scaleX", 0f, 1f)
            scaleYAnimator = ObjectAnimator.ofFloat(itemView, "scaleY", 0f, 1f)
            AnimatorSet().run {
                playTogether(scaleXAnimator, scaleYAnimator)
                interpolator = LinearInterpolator()
                duration = 200
                start()
            }
        }
        return itemView
    }

    /**
     * Reveals the take/again panel by scaling it from 0 to 1 over 200 ms. Returns without setting
     * operateShown when the binding is gone, so onDestroyView may still call onClose.
     */
    fun showOperatePanel() {
        val operateContainer = binding?.operateContainer ?: return
        operateShown = true
        if (this.onClose != null) {
            val callback = GoldWheelDialogFragment.REWARD_VALUES
        }
        operateContainer.showView()
        val scaleXAnimator = ObjectAnimator.ofFloat(operateContainer, "scaleX", 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(operateContainer, "scaleY", 0f, 1f)
        AnimatorSet().run {
            playTogether(scaleXAnimator, scaleYAnimator)
            interpolator = LinearInterpolator()
            duration = 200
            start()
        }
    }

    /**
     * Cuts short the current reward's effects: stops the last sound, cancels and hides the Lottie
     * view, and drops every pending handler post. That removes the one-second step scheduled by
     * showNextReward, so a tap does not advance twice.
     */
    private fun stopEffects() {
        if (soundId != 0) {
            soundPool?.stop(soundId)
        }
        binding?.lottie?.cancelAnimation()
        binding?.lottie?.setGone()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Keeps the binding so the other methods can reach the views; it is cleared in onDestroyView.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = RoomGoldWheelResultDialogBinding.inflate(inflater, container, false)
        return binding as RoomGoldWheelResultDialogBinding
    }

    override fun getWidthLayout(): Int {
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.room_gold_wheel_result_dialog
    }

    override fun initViews(view: View) {
        // Defaults to 1 only when there are no arguments; a bundle without "time" gives 0.
        val drawTimes = arguments?.getInt("time") ?: 1
        val result = arguments?.getSerializable("reward") as GoldWheelResult?
        val prizes = result?.prizes ?: mutableListOf()
        // Clearing first means a repeated initViews starts from the new prizes only. With no
        // prizes the queue stays empty, showNextReward does nothing and the operate panel never
        // appears, leaving taps to dismiss the dialog.
        pendingRewards.clear()
        pendingRewards.addAll(prizes)
        binding?.tvDrawReward?.text = ResourceHelper.formatLocalizedString(
            R.string.room_gold_wheel_draw_reward,
            result?.rewardCoin ?: 0
        )
        binding?.btnTake?.setOnClickListener {
            if (onConfirm != null) {
                val callback = GoldWheelDialogFragment.REWARD_VALUES
            }
            dismissAllowingStateLoss()
        }
        binding?.btnAgain?.text = ResourceHelper.formatLocalizedString(
            R.string.room_gold_wheel_draw_again_time,
            drawTimes
        )
        // Draws again with the same count through onConfirm, then dismisses.
        binding?.btnAgain?.setOnClickListener(GoldWheelResultConfirmListener(this, drawTimes))
        val gestureDetector =
            GestureDetector(mFragmentActivity, object : GestureDetector.SimpleOnGestureListener() {
                // Skips the rest of the current reward's effects and shows the next one. With
                // nothing queued, a tap closes the dialog, even while the last reward is still
                // animating.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (pendingRewards.isNotEmpty()) {
                        stopEffects()
                        showNextReward()
                    } else {
                        dismissAllowingStateLoss()
                    }
                    return super.onSingleTapConfirmed(e)
                }

                // Shows every remaining reward at once without animation and goes straight to the
                // operate panel.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (pendingRewards.isNotEmpty()) {
                        stopEffects()
                        binding?.flexboxLayout?.let {
                            // -2 is WRAP_CONTENT, so the grid sizes itself to all the items added
                            // here, replacing whatever fixed height it had.
                            val params = it.layoutParams.apply { height = -2 }
                            it.layoutParams = params
                        }
                        for (reward in pendingRewards) {
                            createRewardView(reward, false)?.let { v ->
                                binding?.flexboxLayout?.addView(v)
                            }
                        }
                        pendingRewards.clear()
                        showOperatePanel()
                    } else {
                        dismissAllowingStateLoss()
                    }
                    return super.onDoubleTap(e)
                }
            })
        binding?.rootContainer?.setOnTouchListener(GestureTouchListener(gestureDetector))
        binding?.goldWheelTitle?.setTitle(ResourceHelper.getStr(R.string.room_gold_wheel_draw_title))
        // Starts the reveal chain; each later step is triggered by an animation end, a delayed
        // post or a tap.
        showNextReward()
    }

    /**
     * Pops one reward and shows it, and does nothing when the queue is empty. The reward is
     * removed before any view work, so if the binding is gone it is dropped without being shown.
     */
    fun showNextReward() {
        if (pendingRewards.isEmpty()) return
        val reward = pendingRewards.removeAt(0)
        // Adds the reward item, plays its sound and its animation if it has one
        val supplier: () -> Unit = {
            createRewardView(reward, true)?.let { v ->
                binding?.flexboxLayout?.addView(v)
            }
            val soundRes = when (reward.id) {
                // Ids 2 to 8 have a sound; any other id, including a missing one, is silent.
                2 -> R.raw.gold_wheel_reward_small
                in 3..6 -> R.raw.gold_wheel_reward_medium
                7 -> R.raw.gold_wheel_reward_premium
                8 -> R.raw.gold_wheel_reward_special
                else -> 0
            }
            if (soundRes != 0 && mContext != null) {
                // One pool with a single stream is created lazily and reused across rewards;
                // playback starts in soundLoadListener once the load completes.
                if (soundPool == null) {
                    soundPool = SoundPool.Builder().setMaxStreams(1).build()
                }
                soundPool?.setOnLoadCompleteListener(soundLoadListener)
                soundPool?.load(mContext, soundRes, 1)
            }
            val lottieAsset = when (reward.id) {
                in 3..6 -> "gold_wheel_reward_medium"
                7 -> "gold_wheel_reward_premium"
                8 -> "gold_wheel_reward_special"
                else -> ""
            }
            if (lottieAsset.isNotEmpty()) {
                // Ids 3 to 8 play a Lottie animation from the tier's assets folder (data.json plus
                // an images folder), and lottieListener moves on when it ends.
                binding?.lottie?.showView()
                binding?.lottie?.setAnimation("$lottieAsset/data.json")
                binding?.lottie?.setImageAssetsFolder("$lottieAsset/images")
                binding?.lottie?.playAnimation()
                binding?.lottie?.addAnimatorListener(lottieListener)
            } else {
                // Rewards without an animation, such as id 2, stay on screen for one second before
                // the chain moves on; stopEffects removes this post.
                handler.postDelayed({
                    if (pendingRewards.isNotEmpty()) {
                        showNextReward()
                    } else {
                        showOperatePanel()
                    }
                }, 1000L)
            }
        }
        // When the new item starts a row, that is when childCount is 0, 3, 6 and so on, the grid
        // height first animates over 200 ms by one item plus one row gap. In that case supplier is
        // attached as the animator's listener; inside a row supplier runs at once.
        binding?.flexboxLayout?.let { flexboxLayout ->
            if (flexboxLayout.childCount % 3 == 0) {
                ValueAnimator.ofInt(
                    flexboxLayout.measuredHeight,
                    (flexboxLayout.measuredHeight + itemSize + rowSpacing).toInt()
                ).apply {
                    addUpdateListener(FlexboxHeightAnimatorListener(flexboxLayout))
                    addListener(AnimatorEndCallbackListener(supplier))
                    duration = 200
                    interpolator = LinearInterpolator()
                    start()
                }
            } else {
                supplier()
            }
        }
    }

    /**
     * Stops effects before teardown, and calls onClose when the dialog goes away before the
     * operate panel was shown, for example on a tap during the last reward's animation. The pool
     * is released, and the binding is cleared last, after super.
     */
    override fun onDestroyView() {
        stopEffects()
        if (!operateShown && this.onClose != null) {
            onClose?.invoke()
        }
        soundPool?.release()
        soundPool = null
        super.onDestroyView()
        binding = null
    }

}

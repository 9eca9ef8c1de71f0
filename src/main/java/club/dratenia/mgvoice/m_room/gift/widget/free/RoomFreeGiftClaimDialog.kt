package club.dratenia.mgvoice.m_room.gift.widget.free

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.m_room.databinding.DialogRoomFreeGiftClaimBinding
import app.binding2.ImagePipelineInitializer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import app.gift2.GiftCache
import app.gift.countdown.FreeGiftClaimTapListener
import com.blankj.utilcode.util.ScreenUtils

/**
 * Claim dialog shown once per free gift. The amount reported through claimCallback is fixed when
 * the dialog is dismissed.
 */
class RoomFreeGiftClaimDialog : BaseDialogFragment() {

    @JvmField var binding: DialogRoomFreeGiftClaimBinding? = null
    private var gift: RoomFreeGift? = null
    var claimCallback: ((Long) -> Unit)? = null

    @JvmField var finished = false

    /** 当前领取数量，关闭弹窗时回调 */
    @JvmField var claimAmount: Long = 0L

    /** 基础数量（随机总数的 20%） */
    private var reservedCount: Long = 0L
    @JvmField var pendingCount: Int = 0

    /** 倒计时开始时间（elapsedRealtime，毫秒） */
    @JvmField var startTime = 0L

    /** 基础数量之外的剩余数量拆成的 25 份 */
    @JvmField var claimSplits: LongArray = LongArray(25)

    /** 倒计时动画 */
    private var countdownAnimator: ValueAnimator? = null
    /**
     * Makes sure claimCallback fires only once, even if onDismiss is delivered more than once.
     */
    private val dismissNotified = AtomicBoolean(false)
    /**
 * Finishes the claim process (idempotent).
 *
 * Sets the internal finished flag, cancels any running countdown animation, and dismisses the dialog.
 */
fun finishClaim() {
        // Skip, claim and the animator's end can all get here. The flag must be set before
        // cancel(), because cancel() fires onAnimationEnd, which calls back into this method.
        if (finished) return
        finished = true
        countdownAnimator?.cancel()
        dismissAllowingStateLoss()
    }

    /**
 * Inflates the dialog's view binding for the fragment content view.
 *
 * @param inflater LayoutInflater used to inflate the view.
 * @param container Optional parent ViewGroup to attach the view to.
 * @return A DialogRoomFreeGiftClaimBinding instance whose root view is inflated with the given parameters; it is also kept by the dialog.
 */
override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DialogRoomFreeGiftClaimBinding.inflate(inflater, container, false).also { binding = it }

    /**
 * Configure the dialog's content and behavior after its view is created.
 *
 * <p>Reads the gift passed via fragment arguments, picks a random total within the gift's min/max
 * range, takes 20% of it as the initial claimed count, splits the rest into 25 parts,
 * populates UI (count, image, expiration, countdown ring), binds click handlers,
 * and starts the 5-second ring countdown that finishes the claim.
 *
 * @param view The root view of the dialog fragment.
 */
override fun initViews(view: View) {
        // With no argument, gift is null and the range falls back to 1..100.
        gift = arguments?.getParcelable<RoomFreeGift>("free_gift")

        // 随机总数在 minCount..maxCount 之间，上下限倒置时自动纠正。
        val minRaw = gift?.minCount ?: 1L
        val maxRaw = gift?.maxCount ?: 100L
        // These two lines swap an inverted range, so min 50 with max 10 becomes 10..50.
        val minCount = minRaw.coerceAtMost(maxRaw)
        val maxCount = minRaw.coerceAtLeast(maxRaw)
        // nextLong's bound is exclusive, so adding 1 makes maxCount reachable. For example, 10..20
        // gives 11 possible totals.
        val total = if (minCount == maxCount || maxCount - minCount <= 0L) minCount else (minCount + Random.nextLong(maxCount - minCount + 1L))

        // Multiplies before dividing so the integer percentage is kept. For example, a total of
        // 137 gives 27 reserved and a remainder of 110.
        reservedCount = 20L * total / 100L // 总数的 20%
        var remainder = total - reservedCount
        if (remainder < 0L) {
            remainder = 0L
        }
        claimSplits = LongArray(25)
        // When there is enough for at least 1 per slot, every one of the 25 slots ends with 1 or
        // more. For example, a remainder of 110 leaves an extra of 85 to share out by weight.
        if (remainder != 0L && remainder >= 25L) {
            // 为每份先保留 1，再把余额按随机权重分配。
            val extra = remainder - 25L
            val weights = DoubleArray(25)
            for (i in 0 until 25) weights[i] = Random.nextDouble()
            var weightSum = weights.sum()
            if (weightSum <= 0.0) weightSum = 1.0
            var used = 0L
            for (i in 0 until 24) {
                val add = (extra * weights[i] / weightSum).toLong()
                claimSplits[i] = 1L + add
                used += add
            }
            // Each share was truncated, so used is never more than extra. The last slot takes the
            // rounding leftover, which keeps the sum equal to remainder and this slot at 1 or
            // more.
            claimSplits[24] = (extra - used) + 1L

            // 避免长串重复的数量(例如全是 2)
            for (i in 1 until 25) {
                // Moving one unit from a later slot into slot i keeps the total the same. A slot
                // is only taken from while it is above 1, so no slot drops to 0.
                if (claimSplits[i] == claimSplits[i - 1] && claimSplits[i] > 1) {
                    for (j in i + 1 until 25) {
                        if (claimSplits[j] > 1 && claimSplits[i] == claimSplits[i - 1]) {
                            claimSplits[i]++
                            claimSplits[j]--
                            break
                        }
                    }
                }
            }
        } else if (remainder != 0L) {
            // 不足 25 时直接按随机权重分配，不保留 1。
            val weights = DoubleArray(25)
            for (i in 0 until 25) weights[i] = Random.nextDouble()
            var weightSum = weights.sum()
            if (weightSum < 1e-6) weightSum = 1e-6
            var used = 0L
            for (i in 0 until 24) {
                // For remainders of 1..24, slots may be 0. Slot 24 absorbs the truncation so the
                // sum still equals remainder.
                claimSplits[i] = (remainder * weights[i] / weightSum).toLong()
                used += claimSplits[i]
            }
            claimSplits[24] = remainder - used
        }
        // The reserved 20% is shown first, and each claim tap adds the next split. For example, a
        // total of 137 starts at "x 27".
        claimAmount = reservedCount
        binding?.tvClaimable?.text = "x $claimAmount"
        binding?.ivGift?.let { ivGift ->
            ImagePipelineInitializer.createViewUrlRequest(
                ivGift,
                GiftCache.getGiftUrl(gift?.giftInfo?.image ?: "")
            ).load()
        }

        // 过期描述。
        val expiredDesc = gift?.giftInfo?.expiredDesc ?: ""
        binding?.tvExpiredDays?.text = expiredDesc
        binding?.tvExpiredDays?.visibility =
            if (expiredDesc.isBlank()) View.GONE else View.VISIBLE

        binding?.tvSkip?.setOnClickListener { finishClaim() }

        // 点击领取：每次点击加一份，第 25 次点击结束领取。
        binding?.flClickBtn?.setOnClickListener(FreeGiftClaimTapListener(this, 0))

        // Cancels any animator left from an earlier initViews before a new one replaces it.
        countdownAnimator?.cancel()
        val ring = binding?.pbCountdownRing ?: return
        val counter = binding?.tvCountdownSeconds
        ring.visibility = View.VISIBLE
        ring.currentProgress = 100
        counter?.visibility = View.VISIBLE
        counter?.text = "5"
        countdownAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val p = anim.animatedValue as Float
                // The ring drains linearly from 100 to 0 over the 5 seconds.
                ring.currentProgress = (100 * (1f - p)).toInt()
                // The counter shows 5 down to 1 and reaches 0 only at the final frame. For
                // example, at p = 0.5 it shows 5 - 2 = 3.
                counter?.text = "${5 - (p * 5).toInt()}"
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finishClaim()
                }
            })
        }
        startTime = SystemClock.elapsedRealtime() - 200L
        countdownAnimator?.start()
    }

    /**
 * Handles dialog cancellation by marking the claim flow finished and cancelling any running countdown animation.
 *
 * If the claim flow has not yet finished, sets the [finished] flag to true and cancels [countdownAnimator].
 *
 * @param dialog The dialog that was cancelled.
 */
override fun onCancel(dialog: DialogInterface) {
        // Setting finished first means the onAnimationEnd fired by cancel() returns early, so
        // there is no second dismiss.
        if (!finished) {
            finished = true
            countdownAnimator?.cancel()
        }
        super.onCancel(dialog)
    }

    /**
 * Cleans up view-related resources when the dialog's view is destroyed.
 *
 * Cancels and releases the countdown animator and clears the view binding reference
 * to avoid memory leaks, then delegates to the superclass cleanup.
 */
override fun onDestroyView() {
        // If the flow has not finished, this cancel() still fires onAnimationEnd and so calls
        // finishClaim.
        countdownAnimator?.cancel()
        countdownAnimator = null
        binding = null
        super.onDestroyView()
    }

    /**
 * Handles dialog dismissal: notifies the claim callback exactly once.
 *
 * On the first dismissal it invokes `claimCallback.invoke(claimAmount)`; subsequent calls do nothing.
 *
 * @param dialog The dialog instance being dismissed.
 */
override fun onDismiss(dialog: DialogInterface) {
        if (dismissNotified.compareAndSet(false, true)) {
            // The callback gets claimAmount whether the user skipped, claimed, cancelled or let
            // the countdown end.
            claimCallback?.invoke(claimAmount)
        }
        super.onDismiss(dialog)
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
 * Supplies the desired dialog width.
 *
 * @return The dialog width in pixels (approximately 91.4% of the screen width).
 */
override fun getWidthLayout(): Int = (ScreenUtils.getScreenWidth() * 0.914).toInt()

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId(): Int = 0

}

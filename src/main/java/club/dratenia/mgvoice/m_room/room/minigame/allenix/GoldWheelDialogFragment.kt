/*
 * Bottom-anchored, full-width gold wheel dialog that keeps a looping rotation animator on the
 * wheel image. The animator speeds up while a draw request runs and, on success, is replaced by
 * one decelerating spin that stops on the prize sector. The flow shares ticketCount, luckGear
 * (which picks the idle turn length through REWARD_VALUES), the drawing flag and the current
 * animator. A draw runs startDraw, then adjustSpinDuration, then drawGoldWheel, then
 * adapterResponse; drawing is cleared again in showResultDialog or when the request fails. Click
 * listeners set up in initViews open the side dialogs for rules, records, tickets and lucky lists.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.room.api.drawGoldWheel
import app.room.api.DispatchingCallback
import com.jakewharton.rxbinding3.view.clicks
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.RoomGoldWheelDialogBinding
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelInfo
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelResult
import eventbus.EventBus
import app.common.withHttpResultContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.toast.ToastHelper
import app.common.resource.ResourceHelper
import app.image.EventBus as MainThread
import app.util3.FormatToastRunnable
import app.chat.view.isRtl
import app.chat.view.setGone
import app.chat.view.showView
import app.allenix.listeners.GoldWheelAchievementListener
import app.allenix.listeners.GoldWheelInfoCallback
import app.allenix.listeners.GoldWheelNoopAction
import app.allenix.listeners.SpinAnimatorListener
import app.allenix.listeners.fetchGoldWheelInfo

class GoldWheelDialogFragment : BaseDialogFragment() {

    companion object {

        // 按幸运档位取转盘转一圈的时长（毫秒）
        val REWARD_VALUES = arrayListOf(10000L, 9000L, 8000L, 7000L, 6000L, 5000L, 4000L)
    }

    /**
     * Set in getViewBinding and cleared in onDestroyView; apart from the assertion right after
     * inflation, it is reached through safe calls, so UI updates after the view is gone do
     * nothing.
     */
    var binding: RoomGoldWheelDialogBinding? = null
    /**
     * Main-looper handler; adjustSpinDuration removes every pending callback and message on it
     * before changing speed.
     */
    val handler = Handler(Looper.getMainLooper())

    @JvmField var info: GoldWheelInfo? = null

    /**
     * Holds either the infinite linear idle loop or, after adapterResponse, the single
     * decelerating stop spin.
     */
    var rotationAnimator: ObjectAnimator? = null
    var spinDuration = 10000L
    /**
     * 1-based gear; refreshSpinDuration turns it into a 0-based index into REWARD_VALUES.
     */
    var luckGear = 1

    // 是否正在抽奖
    var drawing = false

    // 幸运值上限
    var maxLuckValue = 0

    // 投票数目
    @JvmField var ticketCount = 0

    // 进度条进度图
    var progressDrawableRes = R.drawable.shape_gold_wheel_progress_bar1

    override fun getLayoutId(): Int = R.layout.room_gold_wheel_dialog

    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ViewBinding {
        binding = RoomGoldWheelDialogBinding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initViews(parent: View) {
        // In right-to-left layouts the three background views are mirrored horizontally so their
        // artwork points the other way.
        if (isRtl(activity, this)) {
            binding?.apply {
                vDrawRecordBG.scaleX = -1f
                vLuckyListBG.scaleX = -1f
                vUpdateDescBG.scaleX = -1f
            }
        }
        binding?.apply {
            viewTopSpace.setOnClickListener { dismiss() }
            ticketContainer.setOnClickListener { showTicketDialog() }
            icQuestion.setOnClickListener { showRuleDialog() }
            icClose.setOnClickListener { dismiss() }
            flDrawRecord.setOnClickListener { showDrawRecordDialog() }
            fvLuckyList.setOnClickListener { showLuckyListDialog() }
            fvUpdateDesc.setOnClickListener { showUpdateDescDialog() }
            icProgressQuestion.setOnClickListener { showLuckRuleDialog() }
            // The three buttons request 1, 7 or 77 draws; startDraw checks tickets and the drawing
            // flag for each.
            drawTime1.clicks().subscribe { startDraw(1) }
            drawTime7.clicks().subscribe { startDraw(7) }
            drawTime77.clicks().subscribe { startDraw(77) }
        }
        updateTicketText()
        EventBus.instance.observe(this, "tag_gold_wheel_changed", GoldWheelAchievementListener(this))
        // 初始化转盘旋转动画
        refreshSpinDuration()
        // The idle loop starts at the gear-based duration; it goes from 0 to 360 degrees and
        // repeats forever, so currentPlayTime modulo duration gives the fraction of the current
        // turn.
        binding?.goldWheel?.let {
            rotationAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f).apply {
                duration = spinDuration
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
        lifecycleScope.launchWhenCreated {
            fetchGoldWheelInfo(this@GoldWheelDialogFragment)
        }
    }

    fun showRuleDialog() {
        info?.ruleDesc?.let { ruleDesc ->
            val dialog = GoldWheelRuleDialog()
            dialog.arguments = Bundle().apply {
                putString("htmlContent", ruleDesc)
            }
            dialog.show(mFragmentActivity)
        }
    }

    fun showLuckyListDialog() {
        GoldWheelLuckyListDialog().show(mFragmentActivity)
    }

    fun showLuckRuleDialog() {
        info?.luckRuleDesc?.let { luckRuleDesc ->
            val dialog = GoldWheelRuleDialog()
            dialog.arguments = Bundle().apply {
                putString("htmlContent", luckRuleDesc)
            }
            dialog.show(mFragmentActivity)
        }
    }

    fun showDrawRecordDialog() {
        GoldWheelDrawRecordDialog().show(mFragmentActivity)
    }

    /**
     * Clears drawing even when result is null, so a finished spin always allows the next draw.
     */
    fun showResultDialog(time: Int, result: GoldWheelResult?) {
        drawing = false
        if (result == null) {
            return
        }
        val dialog = GoldWheelResultDialog()
        dialog.arguments = Bundle().apply {
            putInt("time", time)
            putSerializable("reward", result)
        }
        dialog.show(mFragmentActivity)
        dialog.onConfirm = DispatchingCallback(this, 1)
        dialog.onClose = GoldWheelNoopAction()
    }

    // 为 1 时显示 ticketPoint，否则隐藏
    fun updateTicketPoint(pointState: Int?) {
        if (pointState == null || pointState != 1) {
            binding?.ticketPoint?.setGone()
        } else {
            binding?.ticketPoint?.showView()
        }
    }

    /**
     * Clamps luckGear - 1 into 0..6; for example luckGear 3 gives index 2 and an 8000 ms turn,
     * while 0 or 9 become 10000 and 4000 ms.
     */
    fun refreshSpinDuration() {
        var gear = luckGear - 1
        if (gear < 0) {
            gear = 0
        }
        val durationValues = REWARD_VALUES
        var index = durationValues.size - 1
        if (gear > index) {
            gear = index
        }
        spinDuration = durationValues[gear]
    }

    fun showTicketDialog() {
        info?.let {
            val votes = ticketCount
            val dialog = GoldWheelTicketDialog()
            dialog.arguments = Bundle().apply {
                putSerializable("wheelInfo", it)
                putInt("votes", votes)
            }
            dialog.onTicketChanged = GoldWheelInfoCallback(this)
            dialog.show(mFragmentActivity)
        }
    }

    fun showUpdateDescDialog() {
        info?.updateDescPic?.let { updateDescPic ->
            val dialog = GoldWheelUpdateDescDialog()
            dialog.arguments = Bundle().apply {
                putString("url", updateDescPic)
            }
            dialog.show(mFragmentActivity)
        }
    }

    fun startDraw(count: Int) {
        lifecycleScope.launch {
            // The ticket check comes before the drawing check, so a tap without enough tickets
            // shows the toast and ticket dialog even during a spin.
            if (ticketCount < count) {
                MainThread.post(FormatToastRunnable(ResourceHelper.getStr(R.string.room_gold_wheel_draw_insufficient)))
                showTicketDialog()
                return@launch
            }
            if (drawing) {
                return@launch
            }
            // Set before the request so further taps return early. The wheel is then sped up to
            // 2000, 1500 or 1000 ms per turn for 1, 7 or any other count.
            drawing = true

            // 1. 更新动画时长
            adjustSpinDuration(
                if (count == 1) 2000L
                else if (count == 7) 1500L else 1000L
            )

            // 2. 调用后端接口获取抽奖结果
            val response = withHttpResultContext { drawGoldWheel(count) }

            if (response.isSuccessFulAndDataNotNull()) {
                response.data?.let {
                    if (!it.upToast.isNullOrEmpty()) {
                        ToastHelper.makeTextToast(mFragmentActivity, it.upToast!!).show()
                    }
                }

                // 3. 处理抽奖流程
                adapterResponse(response.data, count)
            } else {
                // On failure no tickets are spent, and the wheel goes back to the gear speed still
                // stored in spinDuration.
                drawing = false
                response.simpleErrorToast()
                adjustSpinDuration(spinDuration)
            }
        }
    }

    /**
     * Applies a successful draw: it updates gear, luck and tickets, then stops the wheel on
     * reward.position.
     */
    private fun adapterResponse(reward: GoldWheelResult?, count: Int) {
        // 3. 更新幸运值进度和样式
        luckGear = reward?.luckGear ?: 1
        refreshSpinDuration()
        updateLuckProgress(reward?.luckPoint ?: 0)

        // 4. 修改抽票数量
        ticketCount -= count
        // Clamped so a local count lower than the drawn amount never shows a negative value.
        if (ticketCount < 0) {
            ticketCount = 0
        }
        updateTicketText()

        // 5. 计算转盘停止位置的最终角度
        val pos = (reward?.position ?: 0)
        // Fraction of the current turn, from 0 up to 1; it is 0 when there is no animator.
        val k = rotationAnimator?.let { animator ->
            animator.currentPlayTime.toFloat() % animator.duration.toFloat() / animator.duration.toFloat()
        } ?: 0f
        // Current wheel angle in degrees; for example 2500 ms into a 10000 ms turn gives 90.
        val k1 = (k * 360f) % 360f

        // 中奖区域每 45 度一个
        val base = 360f - (pos + 1) * 45f + 22.5f
        // 调整转盘动画
        val finalAngle = Ref.FloatRef()
        // Each sector is 45 degrees, so pos 0 stops at 337.5 and pos 7 at 22.5 degrees, the middle
        // of its sector.
        finalAngle.element = base
        // An extra full turn is added so the spin only moves forward and covers at least 180
        // degrees when that is needed. For example, k1 200 and base 337.5 give 697.5, while k1 100
        // keeps 337.5.
        if (k1 >= base || (base - k1) < 180) {
            finalAngle.element = base + 360f
        }

        // The loop is paused and replaced by a 2000 ms decelerating run that starts at k1, so the
        // wheel does not jump.
        rotationAnimator?.pause()
        binding?.goldWheel?.let {
            rotationAnimator = ObjectAnimator.ofFloat(it, "rotation", k1, finalAngle.element).apply {
                duration = 2000
                interpolator = DecelerateInterpolator()
                repeatCount = 0
                start()
                // SpinAnimatorListener receives the draw count, the reward and the final angle
                // holder for when this run ends.
                addListener(SpinAnimatorListener(this@GoldWheelDialogFragment, count, reward!!, finalAngle))
            }
        }
    }

    fun adjustSpinDuration(newDuration: Long) {
        // Rescales the looping animator's play time by its current turn fraction before setting
        // the new duration and restoring linear infinite looping. For example, 2500 of 10000 ms
        // with a new duration of 2000 sets 500 ms.
        handler.removeCallbacksAndMessages(null)
        rotationAnimator?.let { animator ->
            animator.pause()

            // 计算当前转盘旋转的比例
            val k = animator.currentPlayTime.toFloat() % animator.duration.toFloat() / animator.duration.toFloat()

            // 设置新的动画持续时间和调整转盘的旋转比例
            animator.currentPlayTime = (k * newDuration).toLong()
            animator.duration = newDuration
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ValueAnimator.INFINITE
            animator.resume()
        }
    }

    fun updateTicketText() {
        binding?.tvTicketValue?.text = ticketCount.toString()
    }

    fun updateLuckProgress(luckPoint: Int) {
        // Float division: when maxLuckValue is 0, a positive luckPoint gives Infinity, clamped to
        // 1, and luckPoint 0 gives NaN, which converts to progress 0. For example, 30 of 200 gives
        // 15.
        var progress = luckPoint.toFloat() / maxLuckValue
        if (progress < 0) progress = 0f
        if (progress > 1) progress = 1f
        binding?.progressBar?.max = 100
        binding?.progressBar?.progress = (progress * 100).toInt()
        binding?.tvLuckyValue?.text =
            ResourceHelper.getFormattedString(R.string.room_gold_wheel_lucky_value, luckPoint)
        // Fractions up to 0.1 use the first bar style; the drawable is only swapped when the style
        // changes.
        val newResource = if (progress <= 0.1) R.drawable.shape_gold_wheel_progress_bar1 else R.drawable.shape_gold_wheel_progress_bar2
        if (progressDrawableRes != newResource) {
            progressDrawableRes = newResource
            binding?.progressBar?.progressDrawable = ResourceHelper.getDrawable(newResource)
        }
    }

    override fun onDestroyView() {
        // The animator is cancelled before the view is torn down so it stops rotating the detached
        // wheel image.
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroyView()
        binding = null
    }


}

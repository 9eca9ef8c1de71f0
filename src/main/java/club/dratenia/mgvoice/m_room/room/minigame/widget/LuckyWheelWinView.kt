/*
 * Shows a lucky wheel win. bindWinner fills the avatar, name and amount from the player and an
 * optional game model, picks icons and background by gameTypeFinder's isAvailable(), and shows the
 * host reward row only when isMyCreated() is true. It then spins the background forever, emits
 * confetti from above the parent and posts a WinViewDismissRunnable. onVisibilityChanged ends the
 * shared confetti manager when visibility becomes GONE.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.databinding.RoomLayoutLuckyWheelWinBinding
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGamePlayerModel
import app.common.resource.ResourceHelper
import app.common.trimTrailingZeros
import app.binding2.ImagePipelineInitializer
import app.room.wheel.WheelCheckable
import app.room.wheel.WinViewDismissRunnable
import wheel.WheelConfettoGenerator
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams

class LuckyWheelWinView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * The binding's view fields are nullable, so each use below is wrapped in ?.let and a view
     * missing from the layout is skipped.
     */
    private val binding = RoomLayoutLuckyWheelWinBinding.inflate(LayoutInflater.from(context), this, true)
    var gameTypeFinder: WheelCheckable? = null

    val particleIcons = listOf(R.drawable.ic_particle_1, R.drawable.ic_particle_2,
        R.drawable.ic_particle_3, R.drawable.ic_particle_4)
    /**
     * These pixel sizes are read once per instance. offsetSmall lifts the confetti source above
     * the parent's top edge, and offsetMedium and offsetLarge feed the confetti velocities.
     */
    private val offsetSmall = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_36)
    private val offsetMedium = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_80)
    private val offsetLarge = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_150)

    /**
     * A null gameTypeFinder counts as not available and gets the second drawable; the same test
     * picks the coin or bean icons below.
     */
    private fun getBgDrawable(): Int = if (gameTypeFinder?.isAvailable() == true) {
        R.drawable.ic_wheel_coin_win
    } else {
        R.drawable.ic_lucky_wheel_hight
    }

    private fun getConfettoGenerator(): ConfettoGenerator = WheelConfettoGenerator(this)

    fun setCoinGame(coinGame: Boolean) {
    }

    /**
     * Created on the first bindWinner whose parent is a ViewGroup and reused afterwards, so its
     * source width is the parent's width at that first call.
     */
    @JvmField
    var confettiController: ConfettiManager? = null

    @JvmField
    var dismissListener: OnWinDismissListener? = null

    init {
        binding.icLuckyWheelCrown?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_lucky_wheel_crown, it).load()
        }
    }

    /**
     * 展示中奖信息
     */
    @SuppressLint("SetTextI18n")
    fun bindWinner(playerModel: WheelGamePlayerModel, gameModel: WheelGameModel?) {
        this@LuckyWheelWinView.showView()
        // Delay in ms before the dismiss runnable runs, 1000 when there is no game model; without
        // a game model the amount is also blank and the host row is hidden.
        val lastToastTime = gameModel?.last_toast_time ?: 1000L
        val user = playerModel.user
        val current_bean = gameModel?.current_bean ?: ""
        val myCreated = gameModel?.isMyCreated() ?: false
        // 背景旋转光
        binding.bgRotation?.let {
            ImagePipelineInitializer.createViewRequest(getBgDrawable(), it).load()
        }
        // 中奖用户的头像
        binding.avatarView?.let {
            it.bindAvatar(user)
        }
        // 中奖用户的名字
        binding.nameView?.let {
            it.text = user.name
        }
        // 中奖用户的贝壳数
        binding.beanView?.let {
            it.text = current_bean.trimTrailingZeros()
        }

        binding.ivWinType?.let {
            val iconRes = if (gameTypeFinder?.isAvailable() == true) {
                R.drawable.ic_coin
            } else {
                R.drawable.ic_bean
            }
            it.setImageResource(iconRes)
        }

        // 调整房主信息显隐
        binding.beanLayout?.let {
            ((it.layoutParams) as? ConstraintLayoutParams)?.let {  params ->
                params.topMargin = if (myCreated) {
                    ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_3)
                } else {
                    ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_17)
                }
            }
        }

        binding.roomHostRewardContainer?.let {
            if (myCreated) {
                it.showView()
            } else {
                it.setGone()
            }
        }

        if (myCreated) {
            binding.roomHostRewardNum?.let { tv ->
                val ownerFee = gameModel?.ownerFee
                // A null ownerFee leaves the text empty.
                tv.text = ownerFee?.let {
                    it.trimTrailingZeros()
                } ?: ""
                val iconRes = R.drawable.ic_add_gold_bean
                var beanDrawable: Drawable? = ResourceHelper.getDrawable(iconRes)
                if (gameTypeFinder?.isAvailable() == true) {
                    beanDrawable = ResourceHelper.getDrawable(R.drawable.ic_coin)
                }
                // setCompoundDrawables draws with the drawable's own bounds, so the drawable is
                // first sized to a qb_px_16 square.
                beanDrawable?.setBounds(0, 0, ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_16), ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_16))
                tv.setCompoundDrawables(null, null, beanDrawable, null)
                // In RTL locales a second call replaces all four slots, moving the icon from the
                // right side to the left.
                if (this.isRtlLocale()) {
                    tv.setCompoundDrawables(beanDrawable, null, null, null)
                }
            }
            binding.roomHostRewardImg?.let {
                it.bindAvatar(UserCenterManager.getUser())
            }
        }

        // 执行动画
        val winGoldAnimator = ObjectAnimator.ofFloat(binding.bgRotation, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        winGoldAnimator.start()

        // Without a ViewGroup parent no confetti is shown, but the rotation and the delayed
        // dismiss still run.
        val parent = parent
        if (parent is ViewGroup) {
            if (confettiController == null) {
                // The source is a horizontal line as wide as the parent and offsetSmall pixels
                // above its top, so pieces enter from above the visible area.
                confettiController = ConfettiManager(context, getConfettoGenerator(),
                    ConfettiSource(0, -offsetSmall, parent.width, -offsetSmall), parent)
                    .apply {
                        // Pixel offsets are per second, divided by 1000 inside. For example, an
                        // offset of 240 px becomes 0.24 per ms.
                        setVelocityX(0f, offsetMedium.toFloat())
                        setVelocityY(offsetLarge.toFloat(), offsetMedium.toFloat())
                        setRotationalVelocity(180f, 90f)
                        setTouchEnabled(false)
                    }
            }
            confettiController?.apply {
                // These settings and animate() run on every call, so a reused manager starts
                // emitting again at rate 15 with no end of its own until terminate().
                setEmissionDuration(ConfettiManager.INFINITE_DURATION)
                setEmissionRate(15f)
                animate()
            }
        }
        // Dismissal is scheduled on this view after lastToastTime ms, and the runnable receives
        // this view and the rotation animator.
        postDelayed(WinViewDismissRunnable(this@LuckyWheelWinView, winGoldAnimator), lastToastTime)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Android also calls this for ancestor visibility changes. Only GONE reaches terminate(),
        // INVISIBLE does not.
        if (visibility == View.GONE) {
            confettiController?.terminate()
        }
    }

    /**
     * 中奖提示框关闭回调
     */
    interface OnWinDismissListener {
        fun onDismiss()
    }
}

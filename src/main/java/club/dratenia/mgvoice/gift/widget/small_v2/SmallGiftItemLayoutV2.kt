/*
 * Drives one row of the small gift feed through a chain of animators: the enter slide starts the
 * count pulse, and the pulse either rebinds the next queued message for the same gift key or
 * starts a 2.5 s stay. When the stay ends, the row slides out, releases its slot and resets. The
 * row's slot number is its view tag. The queues, the slot table and showInSlot/releaseSlot belong
 * to the SmallGiftLayoutV2 held in layout, which must be set before the chain can drain queued
 * combos. reset() ends the chain and must also run on detach.
 */
package club.dratenia.mgvoice.gift.widget.small_v2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.databinding.GiftSmallGiftAnimationLayoutV2Binding
import app.giftclick.GiftClickListener
import app.gift.GiftIconLoader
import app.gift2.GiftConfigManager
import app.room.callbacks.WidgetDefaultsSupplier
import app.gift6.DimensionConstants
import app.gift6.SmallGiftErrorHandler
import app.image.DpConverter as DensityUtils
import storage.KeyValueStore
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.NoOpAnimatorListener
import app.chat.view.isRtlLocale
import app.chat.view.setInvisible
import app.chat.view.showView

class SmallGiftItemLayoutV2(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet, 0) {

    private val binding: GiftSmallGiftAnimationLayoutV2Binding?

    var layout: SmallGiftLayoutV2? = null

    /**
     * Enter and disappear sets are built once and reused. The count set is rebuilt on every pulse.
     * The stay animator is dropped whenever a pulse starts.
     */
    private var enterAnim: AnimatorSet? = null
    private var disappearAnim: AnimatorSet? = null
    private var giftCountAnim: AnimatorSet? = null
    private var stayAnim: ObjectAnimator? = null

    //是否可以连击
    var canCombo = false

    /**
     * Written only by bindMessage and reset, so it always holds the message currently drawn in the
     * row.
     */
    var message: GiftMessage? = null
        private set

    /**
     * Read once at construction with a default of 5. It sets the pulse delay as (10 - level) * 50
     * ms: level 5 waits 250 ms, level 10 waits none.
     */
    var flyGiftAnimEffectLevel = KeyValueStore.getInstance("").getInt(5, "key_room_gift_effect_frequency_level")

    init {
        // Inflated with attachToParent true, so the row's views sit directly inside this
        // RelativeLayout.
        binding = GiftSmallGiftAnimationLayoutV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * 重置数据
     */
    fun reset() {
        message = null
        canCombo = false
        layout = null

        // Listeners come off before cancel because cancelling an Android Animator also fires
        // onAnimationEnd. Otherwise the stay would start the disappear, and the disappear would
        // call releaseSlot and reset again.
        enterAnim?.removeAllListeners()
        disappearAnim?.removeAllListeners()
        giftCountAnim?.removeAllListeners()
        stayAnim?.removeAllListeners()

        enterAnim?.cancel()
        enterAnim = null

        disappearAnim?.cancel()
        disappearAnim = null

        giftCountAnim?.cancel()
        giftCountAnim = null

        stayAnim?.cancel()
        stayAnim = null

        // The row stays in the hierarchy but hidden, ready for the next bindMessage.
        setInvisible()
    }

    @SuppressLint("SetTextI18n")
    fun bindMessage(giftMessage: GiftMessage) {
        showView()
        // 判断用户头像、礼物图片、送礼用户昵称、收礼用户昵称是否有变化
        val isNoChanged: Boolean = (message?.getUserAvatar() == giftMessage.getUserAvatar()
                && message?.getGiftUrl() == giftMessage.getGiftUrl()
                && message?.getUserName() == giftMessage.getUserName()
                && message?.getReceiverUserName() == giftMessage.getReceiverUserName())
        message = giftMessage
        // The count and the click listener are refreshed on every bind, because combos change the
        // total and the listener must carry the newest message.
        binding?.llGiftCountContainer?.showView()
        binding?.tvGiftCount?.text = "${giftMessage.getGiftTotalCount()}"
        binding?.ivGiftAvatar?.setOnClickListener(GiftClickListener(1, this, giftMessage))
        // An unchanged sender, receiver and gift skip the name, avatar and icon reload, so combo
        // updates do not reload images.
        if (isNoChanged) {
            return
        }
        binding?.tvGiftSenderUsername?.text = giftMessage.getUserName()
        binding?.tvGiftReceiverUsername?.text = giftMessage.getReceiverUserName()
        binding?.ivGiftAvatar?.bindAvatar(giftMessage.getUser())
        binding?.ivGiftStaticImage?.let { imageView ->
            GiftIconLoader.loadGiftIcon(
                imageView,
                giftMessage.getGiftId(),
                GiftConfigManager
                    .translateGiftName(giftMessage.getGiftUrl()),
                SmallGiftErrorHandler(),
                WidgetDefaultsSupplier(2)
            )
        }
    }

    /**
     * 设置数据，并播放连击动画或入场动画
     */
    fun showMessage(
        message: GiftMessage,
        isNeedCombo: Boolean
    ) {

        //直接展示宝箱
        if (message.isBlindBoxMessage()) {
            // Blind box messages skip binding and animation entirely; the row's message and
            // animators are left as they were.
            layout?.showInSlot(index, message)
            return
        }

        showView()
        // A combo skips the slide-in and only pulses the count. canCombo stays false until the
        // pulse finds no queued follow-up.
        if (isNeedCombo) {
            // countAnimation:
            bindMessage(message)
            canCombo = false
            doGiftTotalCountAnimation().start()
        } else {
            // enterAnimation:
            bindMessage(message)
            canCombo = false
            // The enter animation's end listener starts the count pulse, so a fresh row runs
            // slide, then pulse.
            doEnterAnimation().start()
        }
        // The layout is told which message now occupies this slot as soon as the animation has
        // been started.
        layout?.showInSlot(index,message)
    }

    /**
     * Falls back to 0 when the tag is unset or not an Int.
     */
    val index: Int
        get() = getTag() as? Int ?: DEFAULT_INDEX

    //入场动画
    private fun doEnterAnimation(): AnimatorSet {
        // Positions come from width at first build and are cached, so later size changes keep the
        // old values. RTL example: screen 1080, width 400 slides from 280 px minus 10 dp to 680.
        // LTR slides from 400 to 10 dp.
        if (enterAnim == null) {
            //透明度变化
            val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
            //移动效果
            val translation: ObjectAnimator = if (isRtlLocale()) {
                //从左向右移入
                ObjectAnimator.ofFloat(
                    this,
                    View.TRANSLATION_X,
                    (ScreenUtils.getScreenWidth() - width * 2).toFloat() - DimensionConstants.TEN_DP,
                    ScreenUtils.getScreenWidth().toFloat() - width
                )
            } else {
                //从右向左移入
                ObjectAnimator.ofFloat(
                    this,
                    View.TRANSLATION_X,
                    width.toFloat(),
                    DimensionConstants.TEN_DP.toFloat()
                )
            }

            // 动画集合
            val group = AnimatorSet().apply {
                // 300 ms, linear, with alpha and slide in parallel.
                duration = 300
                interpolator = LinearInterpolator()
            }
            group.playTogether(alpha, translation)
            group.addListener(object : NoOpAnimatorListener() {

                override fun onAnimationStart(animation: Animator) {
                    this@SmallGiftItemLayoutV2.showView()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Chains into the count pulse. reset() removes this listener first, so a
                    // cancelled slide does not start a pulse.
                    doGiftTotalCountAnimation().start()
                }
            })
            enterAnim = group
        }
        return enterAnim!!
    }

    //连击动画
    private fun doGiftTotalCountAnimation(): AnimatorSet {
        // 先移除上一次连击动画的监听
        giftCountAnim?.removeAllListeners()
        // The pulse scales only the count container, not the whole row.
        val alphaView = binding?.llGiftCountContainer
        //缩放变化
        val scaleViewX = ObjectAnimator.ofFloat(
            alphaView,
            View.SCALE_X,
            0.92f,
            0.98f,
            1.04f,
            1f
        )
        // Y uses a wider range (0.6 to 1.2) than X, so the number squashes and springs before
        // settling at 1.
        val scaleViewY =
            ObjectAnimator.ofFloat(alphaView, View.SCALE_Y, 0.6f, 0.9f, 1.2f, 1f)
        return AnimatorSet().apply {
            startDelay = (10 - flyGiftAnimEffectLevel) * 50L
            duration = 100
            interpolator = LinearInterpolator()
            playTogether(scaleViewX, scaleViewY)
        }.also { animatorSet ->
            animatorSet.addListener(object : NoOpAnimatorListener() {
                // Removing the stay's listeners and dropping the reference stops an already
                // running stay from starting the disappear. The next fetchStayAnim then builds a
                // fresh 2.5 s timer.
                override fun onAnimationStart(animation: Animator) {
                    binding?.llGiftCountContainer.showView()
                    stayAnim?.removeAllListeners()
                    stayAnim = null
                }
                override fun onAnimationEnd(animation: Animator) {
                    val index = (tag as? Int) ?: DEFAULT_INDEX
                    val msg = message
                    val giftLayout = layout
                    // With no layout or message there is no queue to check, so the row just waits
                    // and leaves.
                    if (giftLayout == null || msg == null) {
                        fetchStayAnim().start()
                        return
                    }

                    val key = SmallGiftLayoutV2.giftKey(msg)
                    // Pending messages are queued per giftKey and taken first in, first out. A
                    // key whose queue runs empty is removed.
                    var head: GiftMessage? = null
                    // The poll and the key removal happen in one computeIfPresent call; returning
                    // null removes the key. Example: [A, B] yields A and keeps [B], while [A]
                    // yields A and drops the key.
                    giftLayout.pendingGifts.computeIfPresent(key) { _, q ->
                        head = q.pollFirst()
                        if (q.isEmpty()) null else q
                    }
                    val nextMessage = head

                    // The queue is drained, so the row is recorded in its slot with its message
                    // and flagged open to combos while it stays.
                    if (nextMessage == null) {
                        canCombo = true
                        giftLayout.slots.put(index, SmallGiftLayoutV2.GiftSlot(index, msg, true))
                        fetchStayAnim().start()
                    } else {
                        bindMessage(nextMessage)
                        giftLayout.showInSlot(index, nextMessage)
                        doGiftTotalCountAnimation().start()
                    }
                }
            })
            // Kept so reset() can strip its listeners and cancel it.
            giftCountAnim = animatorSet
        }
    }

    private fun doDisappearAnimation(): AnimatorSet {
        if (disappearAnim == null) {
            //透明度变化
            val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
            //移动效果
            val translation: ObjectAnimator = if (isRtlLocale()) {
                // RTL moves from screenWidth - width to screenWidth + width, fully off the right
                // edge.
                ObjectAnimator.ofFloat(
                    this,
                    View.TRANSLATION_X,
                    ScreenUtils.getScreenWidth().toFloat() - width,
                    ScreenUtils.getScreenWidth().toFloat() + width
                )
            } else {
                // LTR moves from 10 dp to -(width + 10 dp), fully off the left edge.
                ObjectAnimator.ofFloat(
                    this,
                    View.TRANSLATION_X,
                    DensityUtils.dp2px(10f).toFloat(),
                    -(width + DensityUtils.dp2px(10f)).toFloat()
                )
            }
            // 动画集合
            val group = AnimatorSet().apply {
                // 200 ms, faster than the 300 ms entry.
                duration = 200
                interpolator = LinearInterpolator()
            }
            group.playTogether(alpha, translation)
            group.addListener(object : NoOpAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // releaseSlot must come before reset(), because reset clears layout and the
                    // slot would stay taken.
                    layout?.releaseSlot(index)
                    reset()
                }
            })
            disappearAnim = group
        }
        return disappearAnim!!
    }

    private fun doStayAnimation(): ObjectAnimator {
        if (stayAnim == null) {
            // Translating Y from 0 to 0 changes nothing on screen; the animator serves as a 2500
            // ms timer whose end starts the exit.
            val stayAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, 0f)
            stayAnimation.duration = 2500
            stayAnimation.addListener(object : NoOpAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // 停留结束后播放消失动画
                    fetchDisappearAnimSet().start()
                }

                // A cancelled stay also cancels any disappear already running.
                override fun onAnimationCancel(animation: Animator) {
                    disappearAnim?.cancel()
                }
            })
            stayAnim?.end()
            stayAnim = stayAnimation
        }
        return stayAnim!!
    }

    /**
     * Returns the cached disappear set, building it on first use.
     */
    private fun fetchDisappearAnimSet(): AnimatorSet = when {
        disappearAnim != null -> disappearAnim!!
        else -> doDisappearAnimation()
    }

    /**
     * Returns the cached stay timer, building it when none is held.
     */
    private fun fetchStayAnim(): ObjectAnimator = if (stayAnim == null) doStayAnimation() else stayAnim!!

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        // Stops every animator and drops references to the layout and message when the row leaves
        // the window.
        reset()
        super.onDetachedFromWindow()
    }

    override fun toString(): String {
        // Log form used to trace the row's slot, combo flag and message.
        return "index=$index, isCanCombo=$canCombo, message=${message?.comboLog() ?: ""}"
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Hosts the wheel mini-game UI in a FrameLayout, wiring click listeners, background images, the
 * pointer view (wPointView) and the dial view (dialView) inside a Runnable handed to EventBus.post
 * during construction. Callers set properties such as gameType, role, joined, the timing values
 * and beanExpenditure, then call updateCountDown with an elapsed time and updateState with a state
 * code. updateCountDown only records pending flags and remaining times; updateState consumes and
 * clears them while forwarding values to wPointView and the dial. Coin mode comes from
 * gameTypeFinder.isAvailable() and switches every drawable and color getter between coin and bean
 * resources. The view observes its activity's lifecycle from attach to detach and cancels
 * countDownTimer on ON_DESTROY.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.chat.helper.ContainerClickListener
import app.chat.view.gone
import app.chat.view.isRtlLocale
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.image.EventBus
import app.room.listener.RoomCallback
import app.room.wheel.WheelCheckable
import app.wheel2.AvatarRefreshTask
import app.wheel2.PeriodicRunner
import app.wheel2.BeanTextUpdater
import app.wheel2.SpinStartTask
import app.wheel2.CountdownTickTimer
import app.wheel2.WheelParticipant
import app.wheel2.WheelRetryClickListener
import app.wheel2.WheelSpinQueue
import app.wheel2.WheelStartClickListener
import app.wheel2.WheelStopClickListener
import app.binding2.ImagePipelineInitializer.Companion.createViewRequest
import app.match.animation.MatchUiRunnable

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding

import ovo.call.flow.InterruptOrBlinkAction


import app.wheel2.WheelAutoSpinTask

import java.util.LinkedList

class WheelView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), LifecycleEventObserver {

    /**
     * Set from outside; this class only cancels it, when the activity lifecycle reaches
     * ON_DESTROY.
     */
    var countDownTimer: CountdownTickTimer? = null

    /**
     * The setter copies the same finder to wPointView.curGameModeFinder, so the pointer and this
     * view share one mode check; a null finder means bean mode everywhere here.
     */
    var gameTypeFinder: WheelCheckable? = null
        set(value) {
            field = value
            binding?.wPointView?.curGameModeFinder = value
        }

    /**
     * Read only in updateState: in state 20, true shows the add-bean button but disabled.
     */
    var weedOut: Boolean = false

    /**
     * Set by updateCountDown when the elapsed time is already past the spin; the next updateState
     * takes the result off the dial's queue and clears it.
     */
    private var startPending = false

    /**
     * Set by updateCountDown for gameType 2 while a turn is still running; the next updateState
     * resumes the spin from lastElapsedTime and clears it.
     */
    private var refreshPending = false

    var coinTitleImageView: BaseImageView? = null

    var leftCoinImageView: ImageView? = null

    var rightCoinImageView: ImageView? = null

    private var lastElapsedTime = 0L

    /**
     * Remainder of countDownTime when updateCountDown runs with isPending, e.g. 3000 - 1200 =
     * 1800; updateState sends it to wPointView in place of countDownTime, then resets it to 0.
     */
    private var pendingCountDownTime = 0L

    /**
     * Remainder before the add-bean phase ends, e.g. 2000 - 500 = 1500; 0 means nothing is
     * pending, so updateState keeps addBeanTime.
     */
    private var pendingAddBeanTime = 0L

    /**
     * Delay for callback.onProgressUpdate and the WheelAutoSpinTask post in updateState; it is
     * toastTime minus how far the elapsed time overshot the turn.
     */
    private var remainingToastTime = 0L

    /**
     * Binary for 2. The code branches on 1 (heartbeat mode in the existing comments) and 2; any
     * other value skips both updateCountDown branches.
     */
    var gameType = 0b10

    /**
     * In updateState, role 1 may see ivMasterJoin, and role 2 gets the cannot-join tip text.
     */
    var role = 2

    var joined = false

    var beanExpenditure = ""

    /**
     * Each assignment posts a BeanTextUpdater carrying this view and the new text to EventBus.
     */
    var currentBean: String = ""
        set(value) {
            field = value
            EventBus.post(BeanTextUpdater(this, value))
        }

    /**
     * Length of one turn in updateCountDown; each assignment also posts MatchUiRunnable(this, 3)
     * to EventBus.
     */
    var ecahTurnTime = 3000L
        set(value) {
            field = value
            EventBus.post(MatchUiRunnable(this, 3))
        }

    var toastTime = 2000L

    var countDownTime = 3000L

    var addBeanTime = 2000L

    var maxPlayerCount = 5

    var currentPlayerCount = 0

    /**
     * Filled only through setWeedOutPlayerQueue and given as items to the WheelSpinQueue installed
     * on the dial in init.
     */
    val participantQueue: LinkedList<WheelParticipant> = LinkedList()

    @JvmField var reservedValue = 0

    /**
     * Main-thread handler; onDetachedFromWindow clears all its callbacks, which also drops the 500
     * ms PeriodicRunner if it has not run yet.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField var callback: RoomCallback? = null

    /**
     * The two-argument ViewBinding inflate adds the layout's views straight into this FrameLayout.
     */
    @JvmField val binding = LayoutWheelViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Wiring runs inside the Runnable given to EventBus.post instead of directly in the
     * constructor body.
     */
    init {
        EventBus.post(Runnable {
            val binding = this.binding
            // onAttachedToWindow registers the same observer again; Lifecycle ignores an observer
            // that is already added.
            FragmentUtils.findActivity(this)?.lifecycle?.addObserver(this)

            // 主持人加入游戏点击事件
            binding?.ivMasterJoin?.setOnClickListener(ContainerClickListener(this, 2))

            // 加豆按钮点击事件
            binding?.tvAddGoldBean?.setOnClickListener(
                WheelStartClickListener(
                    this
                )
            )
            // 游戏规则点击事件
            binding?.ivGameRule?.setOnClickListener(
                WheelStopClickListener(
                    this
                )
            )
            binding?.ivWheelMini?.setOnClickListener(
                WheelRetryClickListener(
                    this
                )
            )
            // 设置背景
            binding?.icWheelBgLight?.let {
                // The resource is read once, when this Runnable runs, so a later change of
                // gameTypeFinder does not reload this background.
                createViewRequest(
                    bgDrawableRes,
                    it
                ).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.load()
            }
            binding?.icDialViewBg?.let {
                // Coin mode picks the coin dial background; like the light background, it is
                // chosen only once.
                createViewRequest(
                    if (gameTypeFinder?.isAvailable() == true) R.drawable.ic_dial_wheel_coin_bg else R.drawable.ic_dial_view_bg,
                    it
                ).load()
            }
            // 消耗和游戏时长等信息回显
            binding?.wPointView?.beanExpenditure = beanExpenditure
            // Initial values only; each updateState call sends the current ones again.
            binding?.wPointView?.countDownTime = countDownTime
            binding?.wPointView?.onPointClickLinstener =
                WheelPointCallbackAdapter(
                    this
                )

            // 玩家数量逻辑
            val text = "0/$maxPlayerCount"
            // With the default maxPlayerCount of 5 the label starts as "0/5".
            binding?.tvPlayerCount?.text = text
            // 游戏模式显示逻辑
            updateGameTypeText()
            // 转盘回显
            binding?.dialView?.angleCalculate = WheelSpinQueue().apply {
                // The dial's spin queue reads participantQueue, so setWeedOutPlayerQueue must fill
                // it for pollAngle in updateState to yield results.
                items = participantQueue
            }
            // 淘汰监听
            binding?.dialView?.weedOutListener = (
                WheelDialListener(
                    this
                )
            )
            // 延迟 500ms 执行任务
            handler.postDelayed(
                PeriodicRunner(
                    InterruptOrBlinkAction(
                        this,
                        1
                    ),
                    this
                ),
                500L
            )
        })
    }

    /**
     * Coin mode picks the coin wheel background, otherwise the bean light background.
     */
    private val bgDrawableRes: Int
        get() = if (isCoinMode()) {
            R.drawable.ic_coin_wheel_bg
        } else {
            R.drawable.ic_wheel_bg_light
        }

    /**
     * Adds a participant to the dial only if the items list does not already contain it (by
     * equals), then resizes every slice evenly; the count label uses currentPlayerCount as the
     * caller has set it.
     */
    fun addParticipant(participantBean: WheelParticipant) {
        binding?.apply {
            this.dialView?.apply {
                if (!this.items.contains(participantBean)) {
                    val size =
                        this.items.run {
                            add(participantBean)
                            this.size
                        }
                    // Float division: 4 items give 90f and 7 items give about 51.43f, so slices
                    // always add up to 360.
                    val newAngle = 360 / (size * 1.0f)
                    this.sweepAngle = newAngle
                    this.invalidate()
                    val text = "$currentPlayerCount/$maxPlayerCount"
                    tvPlayerCount?.text = text
                }
            }
        }
        // Checked even when the participant was a duplicate; nothing here sets canClickStart back
        // to false.
        if (currentPlayerCount >= 2) {
            binding?.apply {
                this.wPointView?.canClickStart = true
            }
        }
    }

    /**
     * Adding 0.5f before truncation rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5 + 0.5
     * = 28 px.
     */
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Shows or hides the icon, probability bar and add-bean button together; for a visible button,
     * canClick picks the colored or grey style and enables or disables it.
     */
    fun setBeanViewsVisibility(visibility: Int, canClick: Boolean) {
        EventBus.post(AvatarRefreshTask(this))

        binding?.apply {
            this.ivIcon?.visibility = visibility
        }
        binding?.apply {
            pvProgress?.visibility = visibility
        }
        binding?.apply {
            this.pvProgress?.setBackgroundResource(
                if (gameTypeFinder?.isAvailable() == true) R.drawable.ic_coin_probability_bg else R.drawable.ic_probability_bg
            )
        }
        binding?.apply {
            tvProbability?.visibility = visibility
        }
        binding?.apply {
            tvAddGoldBean?.visibility = visibility
        }

        if (visibility == View.VISIBLE) {
            // Prefixes the cost with a plus sign, e.g. "10" becomes "+10".
            val text = beanExpenditure.let { "+$it" }
            binding?.apply {
                tvAddGoldBean?.text = text
            }
            if (!canClick) {
                binding?.apply {
                    this.tvAddGoldBean?.setTextColor(
                        resources.getColor(R.color.white)
                    )
                }
                binding?.apply {
                    this.tvAddGoldBean?.background =
                        resources.getDrawable(addBeanOrCoinDrawableGray)
                }
                binding?.apply {
                    val ivBean = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_18)
                    val gold = resources.getDrawable(beanOrCoinDrawableGray).apply {
                        setBounds(0, 0, ivBean, ivBean)
                    }
                    // The icon goes in the end slot, right in LTR and left in RTL.
                    this.tvAddGoldBean?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        gold,
                        null
                    )
                }
                binding?.apply {
                    // Both flags are cleared so the button neither takes clicks nor draws as
                    // enabled.
                    this.tvAddGoldBean?.isClickable = false
                }
                binding?.apply {
                    this.tvAddGoldBean?.isEnabled = false
                }
            } else {
                binding?.apply {
                    this.tvAddGoldBean?.setTextColor(
                        resources.getColor(addBeanOrCoinTextColor)
                    )
                }
                binding?.apply {
                    this.tvAddGoldBean?.background =
                        resources.getDrawable(addBeanOrCoinDrawable)
                }
                binding?.apply {
                    val ivBean = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_18)
                    val gold = resources.getDrawable(beanOrCoinDrawable).apply {
                        setBounds(0, 0, ivBean, ivBean)
                    }
                    this.tvAddGoldBean?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        gold,
                        null
                    )
                }
                binding?.apply {
                    this.tvAddGoldBean?.isClickable = true
                }
                binding?.apply {
                    this.tvAddGoldBean?.isEnabled = true
                }
            }
        }
    }

    /**
     * A null gameTypeFinder counts as bean mode.
     */
    fun isCoinMode() = gameTypeFinder?.isAvailable() ?: false

    /**
     * With isPending, a time still inside countDownTime only stores the remainder. Otherwise,
     * gameType 1 with addBeanTime 2000, ecahTurnTime 3000 and toastTime 2000: time 1500 stores 500
     * pending; time 2500 starts the spin 500 ms in; time 5600 sets startPending with 2000 - 600 =
     * 1400 left.
     */
    fun updateCountDown(time: Long, isPending: Boolean) {
        if (isPending && time < countDownTime) {
            pendingCountDownTime = countDownTime - time
            return
        }
        if (gameType == 1) {
            if (time > addBeanTime) {
                if (time > addBeanTime + ecahTurnTime) {
                    startPending = true
                    remainingToastTime = toastTime - (time - addBeanTime - ecahTurnTime)
                    return
                }
                binding?.apply {
                    this.dialView?.startSpin(time - addBeanTime)
                }
            } else {
                // When time equals addBeanTime this stores 0, which updateState treats as nothing
                // pending.
                pendingAddBeanTime = addBeanTime - time
            }
        } else if (gameType == 2) {
            // Example with ecahTurnTime 3000 and toastTime 2000: time 3500 gives backTime 500 and
            // 1500 ms of toast left; time 3000 gives 0 and falls through to resume.
            val backTime = time - ecahTurnTime
            if (backTime > 0) {
                startPending = true
                remainingToastTime = toastTime - backTime
                return
            }
            // The turn is still running, so updateState resumes the spin at this elapsed time.
            refreshPending = true
            lastElapsedTime = time
        }
    }

    /**
     * 更新金币图标状态
     * 根据游戏模式显示对应的金币图标
     */
    fun updateCoinIcons() {
        // Coin mode shows the title, side and binding coin icons; bean mode hides all four.
        if (gameTypeFinder?.isAvailable() == true) {
            // 显示顶部金币模式图标
            // 根据是否为心动模式显示不同图标
            coinTitleImageView?.let {
                if (gameType == 1) { // 心动模式
                    it.showView()
                    it.setImageResource(R.drawable.ic_coin_heart_wheel_play_type)
                } else { // 普通模式
                    it.showView()
                    it.setImageResource(R.drawable.ic_coin_normal_wheel_play_type)
                }
            }

            // 显示金币图标
            binding?.icCoinIv?.showView()

            leftCoinImageView?.showView()
            rightCoinImageView?.showView()
        } else {
            // 隐藏所有金币模式图标
            coinTitleImageView?.gone()
            leftCoinImageView?.gone()
            rightCoinImageView?.gone()
            binding?.icCoinIv?.gone()
        }
    }

    /**
     * These five getters return only resource ids; each reads isCoinMode on every call, so they
     * follow changes of gameTypeFinder.
     */
    val addBeanOrCoinDrawable: Int
        get() = if (isCoinMode()) {
            R.drawable.ic_btn_add_coin

        } else {
            R.drawable.ic_btn_add_bean
        }

    val addBeanOrCoinDrawableGray: Int
        get() = if (isCoinMode()) {
            R.drawable.ic_btn_add_coin_gary

        } else {
            R.drawable.ic_btn_add_bean_gary
        }

    val addBeanOrCoinTextColor: Int
        get() = if (isCoinMode()) {
            R.color.color_text_gold_coin

        } else {
            R.color.color_text_gold_bean
        }

    val beanOrCoinDrawable: Int
        get() = if (isCoinMode()) {
            R.drawable.ic_coin

        } else {
            R.drawable.ic_add_gold_bean
        }

    val beanOrCoinDrawableGray: Int
        get() = if (isCoinMode()) {
            R.drawable.ic_gold_grey

        } else {
            R.drawable.ic_add_gold_bean_gray
        }

    /**
     * Children are collected first and removed afterwards, because removing during the index loop
     * would shift indexes and skip views.
     */
    fun removeRefuelTips() {
        if (gameType == 1) {
            val indexList = ArrayList<View>()
            for (index in 0 until childCount) {
                val childView = getChildAt(index)
                if (childView is RefuelTipsView) {
                    indexList.add(getChildAt(index))
                }
            }
            indexList.forEach { child ->
                removeView(child)
            }
        }
        // Posted in every gameType, even when no tips were removed.
        EventBus.post(SpinStartTask(this))
    }

    /**
     * Order matters: default values go to wPointView first and pending overrides after them, then
     * the flags may rewrite the state before wPointView.updateGameState, and visibility rules come
     * last.
     */
    fun updateState(state: Int) {
        updateGameTypeText()

        binding?.apply {
            wPointView?.addBeanTime = addBeanTime
        }

        // A nonzero pending value replaces the default just sent and is used once.
        if (pendingAddBeanTime != 0L) {
            binding?.apply {
                wPointView?.addBeanTime = pendingAddBeanTime
            }
            pendingAddBeanTime = 0L
        }

        binding?.apply {
            wPointView?.countDownTime = countDownTime
        }

        if (pendingCountDownTime != 0L) {
            binding?.apply {
                wPointView?.countDownTime = pendingCountDownTime
            }
            pendingCountDownTime = 0L
        }

        binding?.apply {
            wPointView?.beanExpenditure = beanExpenditure
        }

        binding?.apply {
            wPointView?.joined = joined
        }

        binding?.apply {
            wPointView?.role = role
        }

        // May become 111, which is passed only to wPointView; the visibility checks below still
        // use the original state.
        var currentState = state

        // When the spin had already finished, the next result is taken from the dial's queue and
        // removed from the wheel. Only gameType 2 in state 11 schedules WheelAutoSpinTask and
        // reports 111 instead of 11. Any other combination just clears the flag.
        if (startPending) {
            if (gameType == 2 && state == 11) {
                binding?.dialView?.apply {
                    angleCalculate?.pollAngle()
                    angleCalculate?.current?.let {
                        binding?.dialView?.apply {
                            removeItem(it)
                        }
                        callback?.onProgressUpdate(it, remainingToastTime)
                        this@WheelView.postDelayed(
                            WheelAutoSpinTask(
                                this@WheelView
                            ),
                            remainingToastTime
                        )
                    }
                }
                currentState = 111
            } else if (gameType == 1) {
                binding?.dialView?.apply {
                    angleCalculate?.pollAngle()
                    angleCalculate?.current?.let {
                        binding?.dialView?.apply {
                            removeItem(it)
                        }
                        callback?.onProgressUpdate(it, remainingToastTime)
                    }
                }
            }
            // Cleared in every branch, so a pending result is handled at most once even if neither
            // branch matched.
            startPending = false
        }

        // Resumes a spin that was still running at lastElapsedTime and then posts
        // SpinStartTask. The flag is cleared, so this happens once per updateCountDown.
        if (refreshPending) {
            binding?.run {
                if (gameType == 2 && state == 11) {
                    currentState = 111
                }
                // The dial resumes here for every gameType, though only gameType 2 sets this flag.
                dialView?.startSpin(lastElapsedTime)
            }
            EventBus.post(
                SpinStartTask(
                    this
                )
            )
            refreshPending = false
        }

        binding?.apply {
            wPointView?.updateGameState(currentState)
        }

        // The host join button is shown only in state 10, for role 1, and only before joining.
        if (state == 10) {
            if (role == 1) {
                binding?.apply {
                    this.ivMasterJoin?.visibility =
                        if (joined) View.GONE else View.VISIBLE
                }
            } else {
                binding?.apply {
                    this.ivMasterJoin?.visibility = View.GONE
                }
            }
        } else {
            binding?.apply {
                this.ivMasterJoin?.visibility = View.GONE
            }
        }

        // gameType 2 always shows the tip; other types show it only in states 10 and 11.
        if (gameType != 2) {
            if (listOf(
                    10, 11
                ).contains(state)
            ) {
                binding?.apply {
                    this.tvJoinGameTips?.visibility = View.VISIBLE
                }
                binding?.apply {
                    this.tvJoinGameTips?.text = if (role == 2) {
                        context.getString(R.string.wheel_can_not_join_other_game_tips)
                    } else {
                        context.getString(R.string.wheel_game_click_start_or_wait)
                    }
                }
            } else {
                binding?.apply {
                    this.tvJoinGameTips?.visibility = View.GONE
                }
            }
        } else {
            binding?.apply {
                this.tvJoinGameTips?.visibility = View.VISIBLE
            }
            binding?.apply {
                tvJoinGameTips?.text = if (role == 2) {
                    context.getString(R.string.wheel_can_not_join_other_game_tips)
                } else {
                    context.getString(R.string.wheel_game_click_start_or_wait)
                }
            }
        }

        // Bean controls are hidden for gameType 2, for players who have not joined, and in states
        // 10 and 11; state 20 enables them unless weedOut is set, state 21 shows them greyed out,
        // and other states leave them unchanged.
        if (gameType != 2) {
            if (!joined || listOf(
                    10,
                    11
                ).contains(state)
            ) {
                setBeanViewsVisibility(View.GONE, false)
            } else {
                when (state) {
                    20 -> {
                        setBeanViewsVisibility(View.VISIBLE, !weedOut)
                    }

                    21 -> {
                        setBeanViewsVisibility(View.VISIBLE, false)
                    }
                }
            }
        } else {
            setBeanViewsVisibility(View.GONE, false)
        }

        // State 21 also triggers removeRefuelTips, which posts SpinStartTask.
        if (state == 21) removeRefuelTips()
    }

    /**
     * Only ON_DESTROY is handled; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                countDownTimer?.cancel()
            }

            else -> {}
        }
    }

    /**
     * Fills the queue only while it is empty; later calls do nothing until the list is emptied
     * elsewhere.
     */
    fun setWeedOutPlayerQueue(collection: Collection<WheelParticipant>) {
        if (participantQueue.size != 0) return
        participantQueue.addAll(collection)
    }

    /**
     * setCompoundDrawables uses the bounds set here, a 16 px square, unlike the intrinsic-bounds
     * call in setBeanViewsVisibility.
     */
    fun updateGameTypeText() {
        updateCoinIcons()

        val drawable = ResourceHelper.getDrawable(beanOrCoinDrawable)
        drawable?.setBounds(
            ZERO, ZERO,
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16),
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16)
        )

        binding?.apply {
            this.tvCurrentBean?.setCompoundDrawables(drawable, null, null, null)
        }

        // In RTL the second call replaces the first, moving the icon to the right slot.
        if (this.isRtlLocale()) {
            binding?.apply {
                this.tvCurrentBean?.setCompoundDrawables(null, null, drawable, null)
            }
        }
        // Coin mode hides the play-type text and title icon, since updateCoinIcons shows coin
        // icons for that instead.
        if (isCoinMode()) {
            binding?.apply {
                this.tvWheelPlayType?.gone()
            }
            binding?.apply {
                this.ivBeanTitleType?.gone()
            }
        } else {
            binding?.apply {
                this.tvWheelPlayType?.showView()
            }
            binding?.apply {
                this.ivBeanTitleType?.showView()
            }
            if (gameType == 1) {
                binding?.apply {
                    this.tvWheelPlayType?.text =
                        context.getString(R.string.wheel_game_type_heartbeat)
                }
            } else {
                binding?.apply {
                    this.tvWheelPlayType?.text = context.getString(R.string.wheel_game_type_normal)
                }
            }
        }
    }

    /**
     * Registration here covers views that are detached and attached again, since detaching removes
     * the observer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FragmentUtils.findActivity(this)?.lifecycle?.addObserver(this)
    }

    /**
     * Removing the observer and clearing the handler stops queued runnables from touching this
     * view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FragmentUtils.findActivity(this)?.lifecycle?.removeObserver(this)
        handler.removeCallbacksAndMessages(null)
    }

    fun setCoinGame(gameTypeFinder: Boolean) {

    }

    companion object {
        const val DEFAULT_FLAG = 0
        private const val ZERO = 0
    }
}

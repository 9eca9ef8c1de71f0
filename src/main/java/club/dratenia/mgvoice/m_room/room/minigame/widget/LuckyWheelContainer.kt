/*
 * Drives the lucky-wheel panel in a room by switching between four child screens held in viewList:
 * game setup, the spinning wheel, the win screen and the close/refund screen. Game data comes in
 * through updateGameState, which is called from game creation, onReset and onWheelBoxChanged. It
 * stores currentGameModel, decides whether the panel becomes visible, and passes in-process games
 * to the WheelGameController. Button callbacks from child views and RoomCallback launch requests
 * on the host activity's lifecycleScope, such as start spin, add fee and join. Errors from these
 * requests go to CustomHttpException.logError or to a long toast. Switching between the mini
 * window and the full panel is announced on EventBus with the current model, usually after the
 * shared showGame flag is set.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.common.context.AppContextHolder
import eventbus.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.game.LuckWheelConfig
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.minigame.luckywheel.LuckyWheelBox
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyWheelCreator
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomGameInfo
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGamePlayerModel
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView
import app.common.formatFloorTwoDecimals
import app.common.withHttpResultContext
import app.common.fragment.FragmentUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.room.minigame.MiniGameHistory
import app.common.resource.ResourceHelper
import app.room.api.addBeanCoroutine
import app.room.api.addCoinCoroutine
import app.room.api.getCoinWheelInfo
import app.room.api.getLuckWheelInfo
import app.room.api.startLuckyWheel
import app.room.api.startCoinWheel
import app.about.handlers.RouteHelper
import app.scope.ScopeOwner
import app.toast.ToastFactory
import app.image.DpConverter as DensityUtils
import app.chat.view.gone
import app.chat.view.isRtlLocale
import app.chat.view.isVisible
import app.chat.view.showView as show
import app.util.ItemViewUtils
import app.net.ApiHostProvider
import app.wheel2.WheelParticipant
import app.room.wheel.LuckyWheelClickListener
import app.room.wheel.LuckyWheelCloseConfirmCallback
import app.room.wheel.LuckyWheelPlayerRunnable
import app.room.wheel.LuckyWheelSwitchAltListener
import app.room.wheel.LuckyWheelSwitchListener
import app.room.wheel.requestJoinGame
import app.room.wheel.WheelCheckable
import app.room.listener.RoomCallback
import app.room.listener.WheelGameController

/**
 * Implements the listener interfaces of its own child views (setup, win, lose, close) and is
 * registered on each of them in init, so every child screen reports back here instead of to each
 * other.
 */
class LuckyWheelContainer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    ScopeOwner, RoomCallback, LuckWheelConfigView.GameCreateListener,
    LuckyWheelWinView.OnWinDismissListener, LuckyWheelLoseView.OnLoseShowEndListener,
    LuckWheelCloseView.OnCloseListener, View.OnClickListener, WheelCheckable {

    /**
     * Because it is a JvmField in the companion, every container instance reads and writes the
     * same flag. Only onStart sets it to true; every other post to "tag_room_lucky_wheel_mini"
     * either sets it to false first or leaves it unchanged.
     */
    companion object {
        // 是否以迷你窗口显示游戏
        @JvmField
        var showGame = false
    }

    /**
     * Returns null when no activity can be found for this view; every getScope()?.launch call then
     * silently does nothing.
     */
    override fun getScope(): CoroutineScope? {
        return FragmentUtils.findActivity(this)?.lifecycleScope
    }

    var roomId: String? = null
    var currentGameModel: WheelGameModel? = null
    var lastWinGameId: Int? = null
    /**
     * Only "coin" and "bean" restyle the panel. "coin" uses the coin background with a zero title
     * margin, and "bean" uses the bean background with a 10dp margin. Any other string is stored
     * but changes nothing on screen. The layout params are changed in place.
     */
    var curGameMode = "coin"
        set(value) {
            field = value
            val isCoinMode = value == "coin"
            val content: View? = contentFrame
            val config: View? = configLayout
            val title = configTitleView
            if (isCoinMode) {
                config?.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bg_lucky_wheel_coin_type))
                content?.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bg_lucky_wheel_coin_type))
                title?.setImageResource(R.drawable.ic_lucky_wheel_gold_coin_title)
                (title?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                    0
            } else if (field == "bean") {
                config?.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bg_lucky_wheel))
                content?.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bg_lucky_wheel))
                title?.setImageResource(R.drawable.ic_lucky_wheel_bean_title)
                (title?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                    DensityUtils.dpToPx(10)
            }
        }
    /**
     * Non-positive values are coerced, so 0 or -1 both become 2, and the result is also pushed to
     * configView. The initial value of 2 does not pass through this setter.
     */
    var supportGameType = 2
        set(value) {
            val type = if (value <= 0) 2 else value
            configView.supportGameType = type
            field = type
        }
    /**
     * Comes from the last status-5 model and decides whether a game that has just entered status 1
     * may pop the hidden panel open.
     */
    var showNextGame = true
    /**
     * Holds only the commission-tip dialog from onGameCreateStart or onResume, so that
     * dismissGameDialog can close it. The close-confirm dialog created in onClick is not stored
     * here.
     */
    private var dialog: ConfirmDialog? = null
    /**
     * Both configs are filled only by setWheelData. A box that does not match the expected game
     * types keeps the previous values.
     */
    private var beanConfig: LuckWheelConfig? = null
    private var coinConfig: LuckWheelConfig? = null
    var gameTypeListener: LuckWheelConfigView.GameTypeChangeListener? = null
    /**
     * Set by applyLuckConfig. onDismiss uses it to go back to the setup screen, and hides the
     * panel instead when it is null.
     */
    var currentGameConfig: LuckWheelConfig? = null
    /**
     * The order in which views are added in init fixes the screen indices: 0 setup, 1 wheel, 2
     * win, 3 close. updateViewState relies on these indices.
     */
    var viewList = ArrayList<View>()
    /**
     * True from the moment a create request is issued until onGameCreateSuccess or
     * onGameCreateFailed. While it is true, onClick ignores the close button.
     */
    var inGameCreate = false

    // 是否已从窗口移除
    @JvmField var detached = false
    /**
     * Starts true and is recomputed at the end of every non-null updateGameState from isIJoin. It
     * becomes false once the model has been cleared.
     */
    private var isJoined = true

    /**
     * This block must come before the findViewById property initializers below. Kotlin runs
     * initializers in declaration order, and those lookups need the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.room_luck_wheel_layout, this, true)

        this.findViewById<View>(R.id.lucky_wheel_content)
            .setOnClickListener(LuckyWheelClickListener())
    }

    private val winView: LuckyWheelWinView? = findViewById(R.id.lucky_wheel_win)
    private val configTitleView: BaseImageView? = findViewById(R.id.lucky_wheel_config_title)
    private val configLayout: LuckWheelConfigView? = findViewById(R.id.lucky_wheel_config)
    private val contentFrame: FrameLayout? = findViewById(R.id.lucky_wheel_content)
    var configView: LuckWheelConfigView
    var configCloseView: View
    var luckyWheelView: WheelView
    var wheelStateHandle: WheelGameController
    var luckyWheelOut: LuckyWheelLoseView
    var luckyWheelWinView: LuckyWheelWinView
    var luckyWheelCloseView: LuckWheelCloseView

    /**
     * Registers this container on each child view and fires the mode listener once with "coin", so
     * the panel starts in coin mode.
     */
    init {
        this.configView = this.findViewById(R.id.lucky_wheel_config)
        configView.gameCreateListener = this@LuckyWheelContainer
        val modeListener = LuckWheelGameModeListener(this)
        gameTypeListener = modeListener
        configView.onGameTypeChangeListener = modeListener
        gameTypeListener?.onGameTypeChanged("coin")
        this.configCloseView = this.findViewById(R.id.game_close)
        this.luckyWheelView = this.findViewById(R.id.lucky_wheel)
        wheelStateHandle = WheelGameController(luckyWheelView)
        wheelStateHandle.luckyWheelContainer = this@LuckyWheelContainer
        this.configCloseView.setOnClickListener(this@LuckyWheelContainer)
        this.luckyWheelOut = this@LuckyWheelContainer.findViewById(R.id.lucky_wheel_lose)
        this.luckyWheelOut.onLoseShowEndListener = this@LuckyWheelContainer

        this.luckyWheelWinView = this@LuckyWheelContainer.findViewById(R.id.lucky_wheel_win)
        luckyWheelWinView.dismissListener = this@LuckyWheelContainer

        this.luckyWheelCloseView = this.findViewById(R.id.lucky_wheel_close)
        luckyWheelCloseView.onLuckyWheelCloseListener = this@LuckyWheelContainer

        // Gives the coin decoration views to WheelView, so that updateViewState can show them on
        // the wheel screen and hide them elsewhere.
        this.luckyWheelView.coinTitleImageView = this.findViewById<BaseImageView>(R.id.lucky_wheel_coin_title)
        this.luckyWheelView.leftCoinImageView = this.findViewById<ImageView>(R.id.ic_coin_left)
        this.luckyWheelView.rightCoinImageView = this.findViewById<ImageView>(R.id.ic_coin_right)
        viewList.add(configView)
        viewList.add(luckyWheelView)
        viewList.add(luckyWheelWinView)
        viewList.add(luckyWheelCloseView)

        // Child views can ask this container, as a WheelCheckable, whether coin mode is active
        // through isAvailable.
        luckyWheelView.gameTypeFinder = this
        luckyWheelWinView.gameTypeFinder = this
        luckyWheelCloseView.gameTypeFinder = this
    }

    /**
     * A box whose gameType is 3 supplies the bean config, and its local_Wheel_ref with gameType 11
     * supplies the coin config. Either config can be updated alone.
     */
    private fun setWheelData(luckyWheelBox: LuckyWheelBox) {
        val localWheelRef = luckyWheelBox.local_Wheel_ref
        if (luckyWheelBox.gameType == 3) {
            beanConfig = luckyWheelBox.config
        }
        if (localWheelRef != null && localWheelRef.gameType == 11) {
            coinConfig = localWheelRef.config
        }
    }

    /**
     * Does nothing when the current mode has no config yet. A game that is in progress is
     * re-rendered from its model; otherwise the setup screen is shown with the new config.
     */
    fun onWheelBoxChanged(luckyWheelBox: LuckyWheelBox) {
        setWheelData(luckyWheelBox)
        val config = curLuckConfig ?: return

        currentGameModel?.let { model ->
            if (model.isInProcess()) {
                showGame = false
                updateGameState(model, false)
            } else {
                applyLuckConfig(config)
            }
        } ?: applyLuckConfig(config)
    }

    /**
     * When a model still exists, it is announced with showGame false before the setup screen is
     * shown. The first tab is then selected and screen 0 is shown.
     */
    fun applyLuckConfig(config: LuckWheelConfig) {
        currentGameModel?.let { model ->
            showGame = false
            EventBus.post("tag_room_lucky_wheel_mini", model)
        }
        show()
        configCloseView.show()

        configView.roomId = this@LuckyWheelContainer.roomId
        currentGameConfig = config
        configView.updateWheelData(beanConfig, coinConfig)
        configView.commonTabLayout?.let {
            it.selectTab(it.getTabAt(0), true)
        }
        updateViewState(0)
    }

    /**
     * Screen 0 keeps the title and sizes the content at 330:450 when both games are supported, or
     * 330:390 otherwise. Any other screen hides the title and uses 330:380. Coin icons appear only
     * on screen 1. An index outside 0..3 hides every child.
     */
    fun updateViewState(position: Int) {
        val titleView = configTitleView
        val content: View? = contentFrame
        if (position == 0) {
            titleView.show()
            if (showCoinAndBeanGame) {
                (content?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                    "330:450"
            } else {
                (content?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                    "330:390"
            }
        } else {
            titleView.gone()
            (content?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = "330:380"
        }

        if (position == 1) {
            luckyWheelView.updateCoinIcons()
        } else {
            luckyWheelView.run {
                coinTitleImageView?.gone()
                binding?.icCoinIv.gone()
                leftCoinImageView?.gone()
                rightCoinImageView?.gone()
            }
        }

        viewList.forEachIndexed { index, view ->
            if (index == position) {
                view.show()
            } else {
                view.gone()
            }
        }
    }

    fun updateGameState(model: WheelGameModel?, isDel: Boolean) {
        if (model == null) {
            // 有请求不到数据的可能，这时清理现场
            currentGameModel?.let {
                showGame = false
                EventBus.post("tag_room_lucky_wheel_mini", it)
                resetGame()
                dismissGameDialog()
            }
            return
        }
        // Is 0 when there was no previous model. It is compared below to detect a game that is
        // newly entering status 1.
        val oldStatus = currentGameModel?.let { it.status } ?: 0
        this@LuckyWheelContainer.currentGameModel = model

        if (model.isInProcess()) {

            // These checks run only while the panel is hidden. For example, with status 1,
            // oldStatus 0, showNextGame true and isDel false, the second check shows the panel.
            // The third check shows it again for a joined user whenever the status is 1.
            if (!isVisible()) {
                if (!showGame) {
                    currentGameModel?.let {
                        showGame = false
                        EventBus.post("tag_room_lucky_wheel_mini", it)
                    }
                    show()
                }

                if ((!isDel || !showGame) && model.status == 1 && showNextGame && oldStatus != 1) {
                    currentGameModel?.let {
                        showGame = false
                        EventBus.post("tag_room_lucky_wheel_mini", it)
                    }
                    show()
                }

                if ((!isDel || !showGame) && model.status == 1 && isJoined) {
                    currentGameModel?.let {
                        showGame = false
                        EventBus.post("tag_room_lucky_wheel_mini", it)
                    }
                    show()
                }
            }

            // Only the creator sees the close button, and only while the status is below 2.
            if (model.status < 2 && model.isMyCreated()) {
                this@LuckyWheelContainer.configCloseView.show()
            } else {
                this@LuckyWheelContainer.configCloseView.gone()
            }
            updateViewState(1)

            wheelStateHandle.bindGameModel(model)
        } else {
            when (model.status) {
                // Status 6: if the current user is among play_users and fee_bean is present, the
                // close screen (index 3) is shown with that fee; otherwise the panel is hidden. In
                // both cases the model is then cleared through resetGame.
                6 -> {
                    val myFail = this@LuckyWheelContainer.currentGameModel
                        ?.play_users?.any { it.user.id == UserCenterManager.getId() } ?: false
                    val fee = this@LuckyWheelContainer.currentGameModel?.fee_bean
                    if (myFail && fee != null) {
                        luckyWheelCloseView.setBeans(fee)
                        updateViewState(3)
                    } else {
                        resetGame()
                        dismissGameDialog()
                    }
                    resetGame()
                }

                // Status 5 stores the show-next-game rule and rebinds the controller, but only
                // when a current model exists.
                5 -> {
                    this@LuckyWheelContainer.showNextGame = model.isShowNextGameToEveryOne()
                    this@LuckyWheelContainer.currentGameModel?.let {
                        wheelStateHandle.bindGameModel(model)
                    }
                }

                7 -> {
                    resetGame()
                    dismissGameDialog()
                }
            }
        }
        // After a null-model cleanup this line is not reached, because that branch returns early.
        isJoined = currentGameModel?.isIJoin() ?: false
    }

    /**
     * Picks the config that matches curGameMode. Any mode other than "coin" falls back to the bean
     * config.
     */
    private val curLuckConfig: LuckWheelConfig?
        get() = if (curGameMode == "coin") coinConfig else beanConfig

    /**
     * True only in coin mode. This selects the coin APIs and the coin tip string throughout the
     * class.
     */
    override fun isAvailable(): Boolean = curGameMode == "coin"

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    private val rightRuleUrl: String
        get() = ApiHostProvider.buildUrl("/templates/wheel/rule")

    /**
     * Opens the in-app web route with the wheel rule page, built on the API host.
     */
    override fun onPause() {
        RouteHelper.buildPostcard("/home/web")
            .withString("url", rightRuleUrl)
            .navigation()
    }

    /**
     * Close button. When no game is being created and none is in progress, the panel is simply
     * hidden. During an in-progress game, a refund confirmation is shown first. While a create
     * request is pending, the click does nothing.
     */
    override fun onClick(v: View?) {
        if (!inGameCreate && currentGameModel?.isInProcess() != true) {
            dismissGameDialog()
            return
        }
        if (!inGameCreate) {
            FragmentUtils.findActivity(this)?.let {
                val message = ResourceHelper.getStr(R.string.lucky_wheel_close_game_and_refund)
                val confirmDialog = ConfirmDialog()
                confirmDialog.arguments = Bundle().apply {
                    putString("message", message)
                }
                confirmDialog.listener = LuckyWheelCloseConfirmCallback(this@LuckyWheelContainer)
                confirmDialog.show(it)
            }
        }
    }

    /**
     * The only place that announces the model with showGame true, after which the full panel is
     * hidden.
     */
    override fun onStart() {
        currentGameModel?.let {
            showGame = true
            EventBus.post("tag_room_lucky_wheel_mini", it)
        }
        dismissGameDialog()
    }

    override fun onProgressUpdate(player: WheelParticipant?, progress: Long) {
    }

    override fun onReplace(luckyBean: WheelParticipant?, lastBean: WheelParticipant?) {
    }

    /**
     * handle starts true and is updated by the checkbox listener. On confirm, its value is written
     * back to the tip preference, so the checkbox decides whether the tip appears next time. The
     * tip path returns even when no activity is found, and in that case nothing is requested.
     */
    override fun onGameCreateStart(creator: LuckyWheelCreator) {
        val handle = Ref.BooleanRef()
        handle.element = true
        if (MiniGameHistory.store.getBoolean("key_room_mini_game_lucky_wheel_tip", true) && creator.join()) {
            FragmentUtils.findActivity(this)?.let {
                val tip = ResourceHelper.getStr(
                    if (isAvailable()) R.string.lucky_wheel_coin_commission_tip else R.string.lucky_wheel_commission_tip
                )
                // The tip is filled with the creator's bean amount and the config's playerRate,
                // for example 0.05, which formatRate turns into a percentage.
                val msg = String.format(
                    tip,
                    creator.bean,
                    formatRate(currentGameConfig?.playerRate ?: 0.0)
                )
                val confirmDialog = ConfirmDialog()
                confirmDialog.arguments = Bundle().apply {
                    putString("message", msg)
                    putBoolean("more_lines", true)
                }
                val noMoreTip = ResourceHelper.getStr(R.string.lucky_wheel_no_more_tip)
                val switchLister = LuckyWheelSwitchListener(handle)
                confirmDialog.checkText = noMoreTip
                confirmDialog.checkChangeListener = switchLister
                confirmDialog.listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        this@LuckyWheelContainer.configView.requestCreateGame(creator)
                        MiniGameHistory.store.putBoolean("key_room_mini_game_lucky_wheel_tip", handle.element)
                        this@LuckyWheelContainer.inGameCreate = true
                        this@LuckyWheelContainer.configCloseView.gone()
                        return false
                    }
                }
                dialog = confirmDialog
                confirmDialog.show(it)
            }
            return
        }
        // Without a roomId no request is sent, but the creating state and the hidden close button
        // are still applied.
        if (this@LuckyWheelContainer.roomId != null) {
            this@LuckyWheelContainer.configView.requestCreateGame(creator)
        }
        this@LuckyWheelContainer.inGameCreate = true
        this@LuckyWheelContainer.configCloseView.gone()
    }

    override fun onGameCreateSuccess(model: WheelGameModel) {
        this.inGameCreate = false
        this.updateGameState(model, false)
    }

    /**
     * Clears the creating state and brings back the close button, so the user can leave the setup
     * screen again.
     */
    override fun onGameCreateFailed(result: CoroutineHttpResult<WheelGameModel>) {
        this.inGameCreate = false
        this.configCloseView.show()
        val exception = result.exception
        // A CustomHttpException reports itself through logError. Any other failure shows errMsg as
        // a long toast.
        if (exception is CustomHttpException) {
            exception.logError(FragmentUtils.findActivity(this), null)
            return
        }
        ToastFactory.makeToast(
            AppContextHolder.context,
            result.errMsg,
            Toast.LENGTH_LONG
        )
            .show()
    }

    //子界面dismiss时，更新当前显示界面
    override fun onDismiss() {

        // The controller is reset before leaving the result screen. applyLuckConfig still sees the
        // old model and announces it, and only afterwards is the model cleared.
        this.wheelStateHandle.reset2()
        currentGameConfig?.let {
            applyLuckConfig(it)
        } ?: run {
            resetGame()
            dismissGameDialog()
        }

        this.currentGameModel = null
    }

    /**
     * Runs when the lose animation finishes and returns to the wheel screen, index 1.
     */
    override fun onLoseShowEnd() {
        updateViewState(1)
    }

    /**
     * Besides closing any stored tip dialog, this also hides the whole container.
     */
    fun dismissGameDialog() {
        this.dialog?.dismissAllowingStateLoss()
        this.dialog = null
        gone()
    }

    /**
     * Fetches the game again using the model's own roomId and id, not the container's roomId, and
     * re-renders it. A missing model, room or response data leaves the state unchanged.
     */
    override fun onReset() {
        getScope()?.launch {
            val model = currentGameModel ?: return@launch
            val roomId = model.roomId ?: return@launch
            val result = if (isAvailable()) {
                withHttpResultContext { getCoinWheelInfo(roomId, model.id.toString()) }
            } else {
                withHttpResultContext { getLuckWheelInfo(roomId, model.id.toString()) }
            }
            val data = result.data ?: return@launch

            updateGameState(data, false)
        }
    }

    /**
     * Multiplies the rate by 100 and floors it to two decimals, so 0.05 becomes 5 before the sign
     * is added. In right-to-left locales the percent sign is placed before the number.
     */
    fun formatRate(d: Double): String {
        return if (isRtlLocale()) {
            "%" + (d * 100).toDouble().formatFloorTwoDecimals()
        } else {
            (d * 100).toDouble().formatFloorTwoDecimals() + "%"
        }
    }

    /**
     * Asks the server to start the spin for the current game. Failures are logged with the
     * "spinGuide" tag or shown as a toast. Success needs no handling here.
     */
    override fun onComplete() {
        getScope()?.launch {
            val gid = currentGameModel?.id
            val roomId = roomId ?: return@launch

            val result = if (isAvailable()) {
                withHttpResultContext { startCoinWheel(roomId, gid.toString()) }
            } else {
                withHttpResultContext { startLuckyWheel(roomId, gid.toString()) }
            }
            if (!result.isSuccessFulAndDataNotNull()) {
                val exception = result.exception
                if (exception is CustomHttpException) {
                    exception.logError(ItemViewUtils.getActivity(this@LuckyWheelContainer), "spinGuide")
                } else {
                    ToastFactory.makeToast(
                        AppContextHolder.context,
                        result.errMsg,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    override fun onClose() {
        dismissGameDialog()
    }

    /**
     * Computed from supportGameType on every read. Assigning a value has no effect.
     */
    var showCoinAndBeanGame: Boolean
        get() {
            return RoomGameInfo.hasLuck(this.supportGameType)
        }
        set(value) {}

    /**
     * Sends the current game's fee_bean, or an empty string when it is missing, to the coin or
     * bean add endpoint according to the mode.
     */
    override fun onDismiss2() {
        getScope()?.launch {
            val gid = currentGameModel?.id
            val roomId = roomId ?: return@launch

            val result = if (isAvailable()) {
                withHttpResultContext {
                    addCoinCoroutine(roomId, gid.toString(), currentGameModel?.fee_bean ?: "")
                }
            } else {
                withHttpResultContext {
                    addBeanCoroutine(roomId, gid.toString(), currentGameModel?.fee_bean ?: "")
                }
            }
            if (!result.isSuccessFulAndDataNotNull()) {
                val exception = result.exception
                if (exception is CustomHttpException) {
                    exception.logError(ItemViewUtils.getActivity(this@LuckyWheelContainer), "spinGuide")
                } else {
                    ToastFactory.makeToast(
                        AppContextHolder.context,
                        result.errMsg,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Join flow that shares the tip preference with creation, so ticking the checkbox in either
     * dialog hides the tip for both. Unlike creation, the message uses the model's fee_bean and
     * playerRate.
     */
    override fun onResume() {
        val isFirst = Ref.BooleanRef()
        isFirst.element = true
        val showTip =
            MiniGameHistory.store.getBoolean("key_room_mini_game_lucky_wheel_tip", true)
        if (showTip) {
            FragmentUtils.findActivity(this)?.let {
                val tip = ResourceHelper.getStr(
                    if (isAvailable()) R.string.lucky_wheel_coin_commission_tip else R.string.lucky_wheel_commission_tip
                )
                val msg = String.format(
                    tip,
                    currentGameModel?.fee_bean,
                    formatRate(currentGameModel?.playerRate ?: 0.0)
                )
                val confirmDialog = ConfirmDialog()
                confirmDialog.arguments = Bundle().apply {
                    putString("message", msg)
                    putBoolean("more_lines", true)
                }
                val noMoreTip = ResourceHelper.getStr(R.string.lucky_wheel_no_more_tip)
                val switchListener = LuckyWheelSwitchAltListener(isFirst)
                confirmDialog.checkText = noMoreTip
                confirmDialog.checkChangeListener = switchListener
                confirmDialog.listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        getScope()?.launch { requestJoinGame(this@LuckyWheelContainer) }
                        MiniGameHistory.store.putBoolean("key_room_mini_game_lucky_wheel_tip", isFirst.element)
                        return false
                    }
                }
                dialog = confirmDialog
                confirmDialog.show(it)
            }
        } else {
            getScope()?.launch { requestJoinGame(this@LuckyWheelContainer) }
        }
    }

    /**
     * A toastTime of 0 means the model's toast_time is used, falling back to 1000 ms. A null loser
     * shows nothing.
     */
    fun showLoseResult(loser: WheelGamePlayerModel?, toastTime: Long) {
        if (loser != null) {
            val delayTime = if (0L == toastTime) {
                currentGameModel?.toast_time ?: 1000L
            } else {
                toastTime
            }
            this@LuckyWheelContainer.luckyWheelOut.showLoseResult(loser, delayTime)
        }
    }

    /**
     * The panel is shown for forced-success games or for users who joined. A model that is not
     * heartbeat and not ended is marked as status 5 locally. If the panel is still hidden, this
     * falls through to onDismiss instead of showing the win screen.
     */
    fun handlePlayerResult(winner: WheelGamePlayerModel?) {
        val canShow =
            currentGameModel?.isForceShowSuccess() ?: false || currentGameModel?.isIJoin() ?: false
        if (canShow) {
            show()
        }
        if (currentGameModel?.isHeartBeat() == false && currentGameModel?.isEnd() == false) {
            currentGameModel?.let {
                it.status = 5
            }
        }
        if (isVisible()) {
            this.updateViewState(2)
            winner?.let { this@LuckyWheelContainer.winView?.bindWinner(it, currentGameModel) }
        } else {
            onDismiss()
        }
    }

    /**
     * Announces the model without changing showGame, then clears it and resets the controller.
     * Callers that also want the panel hidden call dismissGameDialog as well.
     */
    fun resetGame() {
        currentGameModel?.let {
            EventBus.post("tag_room_lucky_wheel_mini", it)
        }
        currentGameModel = null
        wheelStateHandle.reset2()
    }

    /**
     * Handles a settled result only once per game id. Because lastWinGameId starts null, a call
     * made while there is no current model also returns here.
     */
    fun onPlayerSettled(
        winPlayer: WheelGamePlayerModel?,
        finalWinner: WheelGamePlayerModel?
    ) {
        if (lastWinGameId == currentGameModel?.id) {
            return
        }
        lastWinGameId = currentGameModel?.id
        // With a final winner, the lose result is shown first, and after the same delay (1000 ms
        // when toast_time is null) the winner runnable is posted. Without one, the result is
        // handled straight away.
        if (finalWinner != null) {
            val toDelay = currentGameModel?.toast_time ?: 1000L
            this.showLoseResult(finalWinner, toDelay)
            postDelayed(
                LuckyWheelPlayerRunnable(this, winPlayer),
                toDelay
            )
        } else {
            this.handlePlayerResult(winPlayer)
        }
    }

}

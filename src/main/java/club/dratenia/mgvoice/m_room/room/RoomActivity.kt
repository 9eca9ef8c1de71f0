package club.dratenia.mgvoice.m_room.room

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.chat.view.isRtlLocale
import app.common.UserSession
import app.events.AchievementObserver
import app.events.GoldWheelObserver
import app.events.AtUserObserver
import app.events.SuperWheelObserver
import app.events.CommonActivityTipObserver
import app.events.EventPoster
import app.events.GameOpenObserver
import app.events.H5GameObserver
import app.events.JoinRoomObserver
import app.events.LuckyDrawObserver
import app.events.LuckyWheelMiniObserver
import app.events.MiniRoomObserver
import app.events.OpenGiftPanelObserver
import app.events.RechargeDiscountObserver
import app.events.RoomActivityTipObserver
import app.events.RoomCollectObserver
import app.events.RoomPkGameObserver
import app.events.RoshamboPkObserver
import app.events.RoomEventDispatcher
import app.events.RedPacketListObserver
import app.room.callbacks.SupplierTask
import eventbus.EventBus
import app.room.DialogSupplier
import app.room.AnnouncementClickListener
import app.room.HourRankOrJoinClickListener
import app.room.LuckyDrawRunnable
import app.room.MicGuideRunnable
import app.room.MessageListToggleClickListener
import app.room.GiftPanelRefreshLambda
import app.room.RoomContextFactory
import app.room.RoomController
import app.room.RoomEventListener
import app.room.RoomPageChangeListener
import app.room.SuperAdminClickListener
import app.room.SwitchSupplier
import app.room.redDotStatusCoroutine
import app.room.action.MessageListViewHolder
import app.room.action.MicViewHolder
import app.room.action.PresenterHolder
import app.room.action.RoomBottomPresenter
import app.room.action.RoomHeaderViewHolder
import app.room.action.RoomUpdateCallback
import app.room.action.RoshamboController
import app.room.action.roshamboPkJob
import app.room.action.TipSink
import app.room.adapter.RoomMemberCallback
import app.room.contract.EnterRoomArg
import app.room.contract.RoomView
import androidx.core.view.isVisible
import app.common.resource.WishFinishDialog
import app.gift.countdown.RoomFreeGiftStateHub
import app.room.dialogs.LuckyGiftReturnCoinsHandler
import app.room.dialogs.RoomGiftPresenter
import app.room2.BurstCrystalItem
import app.room2.MessageListObserver
import app.roomdialog.DialogFactorySupplier
import app.roomdialog.DialogValueProvider
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean
import club.dratenia.mgvoice.core.model.AchievementInfo
import club.dratenia.mgvoice.core.model.CommonActivityTip
import club.dratenia.mgvoice.core.model.RoomActivityTip
import club.dratenia.mgvoice.core.model.ShowGiftPanel
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.widget.recharge.LimitedTimeDiscountView
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView
import club.dratenia.mgvoice.m_room.model.RoomCollectInfo
import club.dratenia.mgvoice.gift.widget.medium.MediumGiftLayout
import club.dratenia.mgvoice.m_room.model.RebateInfo
import club.dratenia.mgvoice.m_room.model.message.RoomHourRankChangedMessage
import club.dratenia.mgvoice.m_room.model.message.RoomInfoMessage
import club.dratenia.mgvoice.m_room.model.message.RoomMicCountChangedMessage
import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog
import club.dratenia.mgvoice.m_room.room.boss.widget.BossSeatView
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog
import club.dratenia.mgvoice.m_room.room.dialog.ShowWishDialog
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketResultDialog
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView
import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout
import app.room.contract.RoomMessageListener
import app.room.enteranim.RoomEnterAnimItem
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel
import club.dratenia.mgvoice.m_room.model.RoomSuperWheelRewardMessage
import club.dratenia.mgvoice.m_room.model.RoomGuideFollowUserMessage
import club.dratenia.mgvoice.m_room.model.RoomRebateGuideStartMessage
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg
import club.dratenia.mgvoice.m_room.model.message.GameRoomCodeUpdateMessage
import club.dratenia.mgvoice.m_room.model.message.RoomBecomeInviterMessage
import club.dratenia.mgvoice.m_room.model.message.RoomBossSeatMessage
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessage
import club.dratenia.mgvoice.m_room.model.message.RoomFreeGiftUpdateMessage
import club.dratenia.mgvoice.m_room.model.message.RoomGameLuckWheelMessage
import club.dratenia.mgvoice.m_room.model.message.RoomGiftMessage
import club.dratenia.mgvoice.m_room.model.message.RoomInviteToMicMessage
import club.dratenia.mgvoice.m_room.model.message.RoomNewRedPacketMessage
import club.dratenia.mgvoice.m_room.model.message.RoomRedPacketResultMessage
import club.dratenia.mgvoice.m_room.model.message.RoomWishMessage
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameViewSwitchMessage
import app.room.dialogs.MiniRoomDialogListener
import app.room.dialogs.RoomDialogController
import app.room.dialogs.RoomGuideHandler
import app.room.ContextServiceProvider
import app.room.dialogs.RoomLoadingDialogHandler
import app.room.dialogs.RoomLockPasswordListener
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog
import room.presenter.RoomLockCallback
import app.room2.SelectionState
import app.room2.SlideClickListener
import app.volume.VolumeKeyActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo
import club.dratenia.mgvoice.core.model.AutoUseMic
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.PopNobleBean
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.core.widget.HorizontalSwipeContainer
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftLayoutV2
import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import club.dratenia.mgvoice.m_room.model.HourRankInfo
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo
import club.dratenia.mgvoice.m_room.model.SummaryInfoBean
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.EnterRoomFail
import club.dratenia.mgvoice.m_room.model.message.RoomCommonOnlineUserMessage
import club.dratenia.mgvoice.m_room.model.message.RoomMicInfoMessage
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGameMessage
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckywheel.LuckyWheelBox
import club.dratenia.mgvoice.m_room.room.minigame.model.DeepLinkGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamoboGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer
import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGameBox
import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGamePanel
import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog
import club.dratenia.mgvoice.m_room.room.share.ShareRoomDialog
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import club.dratenia.mgvoice.m_room.room.widget.MessageListLayout
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout
import club.dratenia.mgvoice.m_room.room.widget.RoomHeaderView
import club.dratenia.mgvoice.m_room.room.widget.enteranim.CommonRoomEnterAnimLayout
import club.dratenia.mgvoice.m_room.widget.FavorLayout
import club.dratenia.mgvoice.m_room.widget.RoomGiftComboButtonLayout
import club.dratenia.mgvoice.m_room.widget.RoomRankHotView
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView
import com.alibaba.android.arouter.launcher.ARouter
import gift.send.GiftSendRequest
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.parceler.Parcels
import toast.ToastUtil

/**
 * The voice room screen (/room/room). Room data lives in [roomState], which the room service fills
 * through [RoomView]; this activity holds the room's views and their presenters.
 */
class RoomActivity private constructor(@JvmField val roomState: RoomController) : VolumeKeyActivity(),
    app.room.contract.RoomController by roomState, RoomView, UserSession, EventPoster, RoomMemberCallback, RoomMessageListener,
    GuideFollowUserLayout.GuideFollowUserListener, BossSeatView.BossSeatListener {

    constructor() : this(RoomController())

    // Extras injected by RoomActivity$$ARouter$$Autowired
    @JvmField var roomId: String = ""
    @JvmField var from: String = ""
    @JvmField var giftFrom: String = ""
    @JvmField var push: Boolean = false
    @JvmField var shareUId: String = ""
    @JvmField var position: Int = -1
    @JvmField var logTagName: String = ""
    @JvmField var distributeLevel: String = ""
    @JvmField var gameSquareInfoParcelable: Parcelable? = null
    @JvmField var isGuideToCreateGame: Boolean = false
    @JvmField var roomLockToken: String = ""
    @JvmField var guideJumpToRoomSettings: Boolean = false
    @JvmField var startRoomSettingsActivity: Int = 0
    @JvmField var userName: String = ""
    @JvmField var hasInterestedUser: Boolean = false
    @JvmField var selectedGiftId: Long = -1L
    @JvmField var isFromRoomInternal: Boolean = false
    @JvmField var redPacketBagIDFromTopBanner: Int = -1
    @JvmField var isOpenLuckyDraw: Int = 0
    @JvmField var gameType: String = ""
    @JvmField var isOpenGame: Boolean = false
    @JvmField var gameId: Int = 0

    // Views of the room layout, set once it is created
    @JvmField var swipeContainer: HorizontalSwipeContainer? = null
    @JvmField var indicatorView: View? = null
    @JvmField var messageListLayout: MessageListLayout? = null
    @JvmField var leftImageView: ImageView? = null
    @JvmField var bannerImage: ImageView? = null
    @JvmField var anchorView: View? = null
    @JvmField var leftPanelView: View? = null
    @JvmField var actionView: View? = null
    @JvmField var gamesLayout: RoomGamesAndOthersLayout? = null
    @JvmField var pkContainer: RoomPKContainer? = null
    @JvmField var favorLayout: FavorLayout? = null
    @JvmField var smallGiftLayout: SmallGiftLayoutV2? = null
    @JvmField var giftFlyView: GiftFlyViewV2? = null
    @JvmField var comboButton: RoomGiftComboButtonLayout? = null
    @JvmField var rankView: RoomRankHotView? = null
    @JvmField var bottomInputView: RoomBottomInputView? = null
    @JvmField var headerView: RoomHeaderView? = null
    @JvmField var giftPanel: GiftPanel? = null
    @JvmField var miniGamePanel: MiniGamePanel? = null
    @JvmField var baishunGameContainer: FrameLayout? = null
    @JvmField var baishunGameFragment: Fragment? = null
    @JvmField var luckyWheelContainer: LuckyWheelContainer? = null
    @JvmField var mediumGiftLayout: MediumGiftLayout? = null
    @JvmField var guideFollowLayout: GuideFollowUserLayout? = null
    @JvmField var bossSeatView: BossSeatView? = null
    @JvmField var gameRoomCodeView: GameRoomCodeView? = null
    @JvmField var enterAnimLayout: CommonRoomEnterAnimLayout? = null
    @JvmField var superAdminView: View? = null
    @JvmField var luckyGiftReturnCoinsView: LuckyGiftReturnCoinsView? = null
    @JvmField var limitedTimeDiscountView: LimitedTimeDiscountView? = null

    // Presenters of the room's parts
    @JvmField var micContainerHolder: MicViewHolder? = null
    @JvmField var bgMusicHolder: RoomBottomPresenter? = null
    @JvmField var floatingPresenter: MessageListViewHolder? = null
    @JvmField var headerHolder: RoomHeaderViewHolder? = null
    @JvmField var roshamboController: RoshamboController? = null
    /** Turns the room's gift pushes into the gifts that show (small, combo, medium). */
    @JvmField var giftPresenter: RoomGiftPresenter? = null

    @JvmField var currentTab: Int = 0
    @JvmField var enterRoomArg: EnterRoomArg? = null
    @JvmField var activityCenterInfo: ActivityCenterH5ActivityInfo? = null
    @JvmField val lazyChatViewModel: Lazy<RoomGuideHandler> = lazy { SwitchSupplier(this, 0).invoke() as RoomGuideHandler }
    @JvmField val dialogController: RoomDialogController = DialogSupplier(this, 0).invoke() as RoomDialogController
    /** The dialogs of a lost room socket. */
    @JvmField val loadingDialogHandler: Lazy<RoomLoadingDialogHandler> = lazy { ContextServiceProvider(this, 0).invoke() as RoomLoadingDialogHandler }

    private var layoutCreated = false
    private val eventDispatcher: RoomEventDispatcher by lazy { SupplierTask(this, 2).invoke() as RoomEventDispatcher }
    private val favorGesture by lazy { RoomContextFactory(this, 0).invoke() as GestureDetectorCompat }
    /** Plays the returned coins of the user's lucky gifts. */
    val luckyGiftReturnCoinsHandler: LuckyGiftReturnCoinsHandler by lazy { DialogFactorySupplier(this, 1).invoke() as LuckyGiftReturnCoinsHandler }

    /** The gift panel's categories and pager. */
    val lazyManagerCompositeGroup: GiftPanel? get() = giftPanel

    /** The room data holder under the name the game jobs use. */
    val hostState: RoomController get() = roomState

    override fun getLayoutId2(): Int = 0

    override fun initViews2() {
        ARouter.getInstance().inject(this)
        roomState.listener = this
        bindService(Intent(this, RoomService::class.java).putExtras(intent), roomState.serviceConnection, Context.BIND_AUTO_CREATE)
        createRoomLayout()
        // The tag carries an edited room or a card's gift request, of two types no one observer takes
        EventBus.instance.observe<Any?>(this, TAG_ROOM_EDIT_SUCCESS) { data -> eventDispatcher.postEvent(TAG_ROOM_EDIT_SUCCESS, data) }
        // The room's events, each relayed to the dispatcher by its observer
        mapOf(TAG_JOIN_ROOM_CHANGED to JoinRoomObserver(eventDispatcher), TAG_ROOM_AT_USER to AtUserObserver(eventDispatcher),
            TAG_OPEN_LUCKY_DRAW to LuckyDrawObserver(eventDispatcher), TAG_OPEN_GAME_IN_ROOM to GameOpenObserver(eventDispatcher),
            TAG_ROOM_ROSHAMBO_ACCEPT_PK to RoshamboPkObserver(eventDispatcher), TAG_ROOM_PK_GAME_MINI to RoomPkGameObserver(eventDispatcher),
            TAG_ROOM_LUCKY_WHEEL_MINI to LuckyWheelMiniObserver(eventDispatcher), "tag_achievement_changed" to AchievementObserver(eventDispatcher),
            "tag_gold_wheel_changed" to GoldWheelObserver(eventDispatcher), "tag_open_super_wheel" to SuperWheelObserver(eventDispatcher),
            "tag_common_room_activity_tip" to CommonActivityTipObserver(eventDispatcher), "tag_room_activity_tip" to RoomActivityTipObserver(eventDispatcher),
            "tag_room_open_h5_game" to H5GameObserver(eventDispatcher), "tag_room_mini_room" to MiniRoomObserver(eventDispatcher),
            "tag_room_universal_open_gift_panel" to OpenGiftPanelObserver(eventDispatcher), "send_gift_recharge_discount" to RechargeDiscountObserver(eventDispatcher),
            "tag_room_collect" to RoomCollectObserver(eventDispatcher), TAG_OPEN_RED_PACKET_LIST to RedPacketListObserver(eventDispatcher)).forEach { (tag, observer) -> EventBus.instance.observe(this, tag, observer) }
        // A chat row updated in place redraws the list
        messageListLayout?.let { EventBus.instance.observe(this, "tag_room_message_update", MessageListObserver(it)) }
        // The seat list a mic request answered with (up, down, lock ...), as its senders broadcast it
        EventBus.instance.observe<Any?>(this, "tag_mic_info_changed") { data ->
            (data as? RoomMicNotifyInfo)?.takeIf { it.roomId == roomId }?.micBeans?.let { roomState.getRoomConfig()?.onMicListChanged(it) }
        }
        if (isOpenLuckyDraw == 1) {
            LuckyDrawRunnable(this).run()
        }
    }

    /**
     * Called from the room service (through [awaitResult]) and the layout continuation: makes sure
     * the room layout exists before room data is bound to it.
     */
    suspend fun createRoomLayoutIfNeed(): Any? = withContext(Dispatchers.Main) {
        createRoomLayout()
        layoutCreated
    }

    private fun createRoomLayout() {
        if (layoutCreated) return
        layoutCreated = true
        val root = LayoutInflater.from(this).inflate(R.layout.activity_room, null)
        contentView = root
        setContentView(root)
        swipeContainer = root.findViewById(R.id.room_swipe_container)
        indicatorView = root.findViewById(R.id.room_message_indicator)
        messageListLayout = root.findViewById(R.id.room_message_list)
        leftImageView = root.findViewById(R.id.room_left_image)
        bannerImage = root.findViewById(R.id.room_banner_image)
        anchorView = root.findViewById(R.id.room_anchor_view)
        leftPanelView = root.findViewById(R.id.room_left_panel)
        actionView = root.findViewById(R.id.room_action_view)
        gamesLayout = root.findViewById(R.id.games_or_others)
        pkContainer = root.findViewById(R.id.room_pk_container)
        favorLayout = root.findViewById(R.id.room_favor_layout)
        smallGiftLayout = root.findViewById(R.id.room_small_gift_layout)
        giftFlyView = root.findViewById(R.id.room_gift_fly_view)
        comboButton = root.findViewById(R.id.room_combo_button)
        rankView = root.findViewById(R.id.room_rank_hot_view)
        bottomInputView = root.findViewById(R.id.room_bottom_input_view)
        headerView = root.findViewById(R.id.room_header_view)
        giftPanel = root.findViewById(R.id.room_quadelio)
        miniGamePanel = root.findViewById(R.id.room_mini_game_panel)
        baishunGameContainer = root.findViewById(R.id.room_baishun_game_container)
        mediumGiftLayout = root.findViewById(R.id.room_medium_gift_layout)
        guideFollowLayout = root.findViewById<GuideFollowUserLayout>(R.id.room_guide_follow_layout)?.also {
            it.roomId = roomId
            it.setOnGuideFollowUserListener(this)
        }
        bossSeatView = root.findViewById<BossSeatView>(R.id.room_boss_seat_view)?.also { it.listener = this }
        gameRoomCodeView = root.findViewById(R.id.room_game_code_view)
        giftPresenter = DialogValueProvider(this, 1).invoke() as RoomGiftPresenter
        enterAnimLayout = root.findViewById(R.id.room_enter_anim_layout)
        luckyGiftReturnCoinsView = root.findViewById(R.id.room_lucky_gift_return_coins)
        limitedTimeDiscountView = root.findViewById(R.id.room_limited_time_discount)
        // The luck wheel's panel is there, hidden, before a wheel binds to it (its wheel sets itself up a frame later)
        luckyWheel()
        miniGamePanel?.listener = object : MiniGameBox.OnSendMiniGameListener {
            override fun onShow() {}
            override fun onHide() {}
            override fun onClose() {}
            override fun onMiniGameSelected(position: Int, model: MiniGameModel): Boolean {
                when (model.gameType) {
                    MiniGameModel.GAME_LUCKY_DRAW -> LuckyDrawRunnable(this@RoomActivity).run()
                    MiniGameModel.GAME_SUPER_WHEEL -> openGameDialog("super_wheel")
                    MiniGameModel.GAME_LUCK_WHEEL, MiniGameModel.GAME_COIN_LUCK_WHEEL -> showLuckyWheel(model as LuckyWheelBox)
                    MiniGameModel.GAME_H5 -> bgMusicHolder?.showH5Game(model as H5GameModel)
                    // Roshambo is started on its panel, with the fees the room's game offers
                    MiniGameModel.GAME_ROSHAMBO -> (model as? RoshamoboGameModel)?.let { game ->
                        roshamboController?.initiatorView?.run { bindFees(game.feeBeans); show() }
                    }
                    // The lucky gift's entry carries the link to the room's gift panel
                    MiniGameModel.GAME_LUCKY_GIFT -> (model as? DeepLinkGameModel)?.config?.deepLink?.let {
                        ARouter.getInstance().build(Uri.parse(it)).navigation(this@RoomActivity)
                    }
                }
                return false
            }
        }

        micContainerHolder = MicViewHolder(root.findViewById(R.id.room_mic_container)).also {
            it.micContainer = root.findViewById<MicContainerView>(R.id.room_mic_container)
        }
        bgMusicHolder = RoomBottomPresenter(root.findViewById(R.id.room_bottom_view)).also {
            it.bottomView = root.findViewById<RoomBottomView>(R.id.room_bottom_view)
            it.listener = RoomEventListener(this)
            it.bottomView?.callback = it.listener
        }
        floatingPresenter = MessageListViewHolder(root.findViewById(R.id.room_message_list)).also {
            it.messageList = messageListLayout
        }
        headerHolder = RoomHeaderViewHolder(root.findViewById(R.id.room_header_view)).also {
            it.headerView = headerView
            it.onlineMembersView = root.findViewById(R.id.room_online_members_view)
        }
        roshamboController = RoshamboController(root.findViewById(R.id.room_roshambo_initiator_view)).also {
            it.initiatorView = root.findViewById(R.id.room_roshambo_initiator_view)
            it.accepterView = root.findViewById(R.id.room_roshambo_accepter_view)
            it.activeListView = root.findViewById(R.id.room_roshambo_active_list_view)
            it.pkAnimView = root.findViewById(R.id.room_roshambo_pk_anim_view)
        }
        // The mini-games banner's roshambo count opens the room's active games
        gamesLayout?.onGameClickListener = object : SlideClickListener {
            override fun onMorraPkListClick(position: Int, view: View?) {
                roshamboController?.activeListView?.run { visibility = View.VISIBLE; refreshData() }
            }

            // The banner's PK opens its bar again, until the bar's minimize mark sends it back
            override fun onRoomPkClick(view: View?, roomPK: RoomPK, position: Int) {
                RoomPK.isFloat = false
                pkContainer?.run { this.roomPK = roomPK; visibility = View.VISIBLE }
            }

            // The gold wheel is the game its open_game link opens
            override fun onHeaderClick(view: View?) {
                openGameDialog("gold_wheel")
            }

            // The golden eggs and the activity tips follow their links
            override fun onTagClick(view: View?, id: String?) {
                openLink(id)
            }

            override fun onAnniversaryGiftClick(view: View?, position: Int, flag: String?) {
                openLink(flag)
            }

            // A running wheel in the banner opens its panel again, until its minimize mark sends it back
            override fun onSpinClick(view: View?, model: WheelGameModel?, position: Int) {
                model ?: return
                LuckyWheelContainer.showGame = false
                luckyWheel().updateGameState(model, false)
            }

            // The red packet entrance opens the room's packets
            override fun onFooterClick(view: View?) {
                showRedPacketList(-1)
            }

            private fun openLink(link: String?) {
                if (!link.isNullOrEmpty()) ARouter.getInstance().build(Uri.parse(link)).navigation(this@RoomActivity)
            }
        }

        swipeContainer?.setOnPageChangeListener(RoomPageChangeListener(this))
        indicatorView?.setOnClickListener(MessageListToggleClickListener(this))
        rankView?.setOnClickListener(HourRankOrJoinClickListener(this, 0))
        // The notice opens under its control; a super admin's control opens the room's sheet
        actionView?.setOnClickListener(AnnouncementClickListener(this))
        superAdminView = root.findViewById<View>(R.id.room_super_admin)?.also { it.setOnClickListener(SuperAdminClickListener(this)) }
        smallGiftLayout?.roomActivityRef = SmallGiftListener(this)
        giftPanel?.roomCallback = OuterActivityHolder(this)
        // A tap on the combo button sends the panel's chosen gift again
        comboButton?.setOnClickComboButtonCallback(GiftPanelRefreshLambda(this))
        giftPanel?.parentListener = object : GiftPanelAnimationListener {
            override fun onShowEnd(view: BaseTouchFrameLayout) {
                hideExpressionPanel()
            }

            override fun onHideStart(view: BaseTouchFrameLayout) {
                comboButton?.visibility = View.GONE
            }
        }
        presenters().forEach { it.onAttach(); it.onBind() }
    }

    private fun presenters() = listOfNotNull(micContainerHolder, bgMusicHolder, floatingPresenter, headerHolder, roshamboController)

    // A tap in the room sends a heart up the favor layout
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        favorGesture.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /** The room's red packets, opened on [bagId] (-1: the first). */
    fun showRedPacketList(bagId: Int) {
        RoomRedPacketListDialog().apply {
            arguments = Bundle().apply { putString("room_id", this@RoomActivity.roomId); putInt("bag_id", bagId) }
        }.show(this)
    }

    override fun onResume() {
        super.onResume()
        presenters().forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        presenters().forEach { it.onPause() }
    }

    override fun onDestroy() {
        presenters().forEach { it.onDetach() }
        roomState.listener = null
        try {
            unbindService(roomState.serviceConnection)
        } catch (e: Exception) {
            // never bound
        }
        super.onDestroy()
    }

    /** Where the user came into the room from, for statistics. */
    fun getRoomSourceName(): String = if (from.isEmpty()) "unkown" else from

    fun getRoomPos(): String = getRoomSourceName()

    /** The room's host id. */
    override fun getHostId(): String = roomState.getRoomInfo()?.creator_id ?: ""

    /** The session's room, as the session's stats and queries read it. */
    override fun getNickname(): String = roomId

    override fun isOnline(): Boolean = roomState.getRoomInfo() != null

    fun isOnMic(uid: String?): Boolean = roomState.getMicList()?.any { it.user?.id == uid } == true

    fun requestUpMic() {
        micContainerHolder?.seatUserAtFirstEmpty(5)
    }

    fun showExpressionPanel() {
        if (supportFragmentManager.findFragmentByTag(EXPRESSION_TAG) != null) return
        ExpressionStickerBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putString("room_id", this@RoomActivity.roomId); putString("creator_id", getHostId()) }
        }.show(supportFragmentManager, EXPRESSION_TAG)
    }

    fun hideExpressionPanel() {
        bgMusicHolder?.bottomView?.toggleExpressionPanel(false)
    }

    /** Emojis are sent from a mic seat: asks the user to take one first. */
    fun showEmojiGuideDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.room_emoji_up_mic_guide)
            .setPositiveButton(R.string.room_up_mic) { _, _ -> requestUpMic() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Runs [action] when the user sits on a mic, else shows the up-mic guide. */
    fun runAfterEmojiCheck(action: () -> Any?) {
        if (isOnMic(UserCenterManager.getId())) {
            action()
        } else {
            showEmojiGuideDialog()
        }
    }

    fun showNobilityLimitPopup(noble: PopNobleBean) {
        val deeplink = noble.deeplink
        val builder = AlertDialog.Builder(this)
            .setTitle(noble.title)
            .setMessage(noble.desc)
            .setNegativeButton(android.R.string.cancel, null)
        if (!deeplink.isNullOrEmpty()) {
            builder.setPositiveButton(R.string.room_view_noble) { _, _ ->
                ARouter.getInstance().build(Uri.parse(deeplink)).navigation(this)
            }
        }
        builder.show()
    }

    /** Gift animations play muted while the music stream is silent. */
    fun giftVolume(): Boolean {
        val manager = audioManager ?: (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.also { audioManager = it }
        return manager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    /** A full-screen gift takes the screen: closes the expression sheet. */
    fun onLargeGiftShow() {
        hideExpressionPanel()
    }

    fun startGame(model: H5GameModel?) {
        val game = model ?: roomState.getGameModel() ?: return
        // The game page reads the user's auth code, fetched first
        lifecycleScope.launch { baishunGameCodeCoroutine(game, this@RoomActivity) }
    }

    fun removeGameFragment() {
        val fragment = baishunGameFragment ?: return
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        baishunGameFragment = null
    }

    fun isRtlLocale(): Boolean = (this as Any).isRtlLocale()

    /** The luck wheel's panel opens on the wheels the room offers. */
    fun showLuckyWheel(box: LuckyWheelBox) {
        luckyWheel().onWheelBoxChanged(box)
    }

    /** The luck wheel's panel, over the room. */
    private fun luckyWheel(): LuckyWheelContainer {
        val container = luckyWheelContainer ?: LuckyWheelContainer(this, null).also {
            it.visibility = View.GONE
            (contentView as ViewGroup).addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            luckyWheelContainer = it
        }
        container.roomId = roomId
        container.supportGameType = roomState.getAggregation()?.gameInfo?.type ?: 2
        return container
    }

    fun openGameDialog(type: String) {
        when (type) {
            "lucky_draw" -> LuckyDrawDialogFragment().apply { onFreeCountChanged = bgMusicHolder?.let { RoomUpdateCallback(this@RoomActivity, it) } }
            "gold_wheel" -> GoldWheelDialogFragment()
            "super_wheel" -> null.also { bgMusicHolder?.showSuperWheel() }
            else -> null
        }?.apply {
            arguments = Bundle().apply { putString("room_id", this@RoomActivity.roomId) }
        }?.show(this)
    }

    fun onCloseClick() {
        dialogController.leaveRoom()
    }

    fun showMiniRoom() {
        MiniRoomDialog().apply {
            arguments = Bundle().apply { putParcelable("key_data", roomState.getRoomInfo()) }
            listener = MiniRoomDialogListener(dialogController)
        }.show(this)
    }

    fun showShareDialog() {
        ShareRoomDialog().apply {
            arguments = Bundle().apply {
                putParcelable("share_content", roomState.getShareInfo())
                putString("room_id", roomId)
            }
        }.show(this)
    }

    fun showUserInfoDialog(roomInfo: FullRoomBean, userInRoomInfo: UserInRoomInfo?, dialogExpressBean: User) {
        UserInfoDialog().apply {
            arguments = Bundle().apply {
                putParcelable("RoomInfo", Parcels.wrap(roomInfo))
                putParcelable("UserInRoomInfo", userInRoomInfo)
                putParcelable("UserInfo", dialogExpressBean)
            }
        }.show(this)
    }

    /** A tap on the mic-up guide message: take the first free seat. */
    override fun onDismissed() {
        requestUpMic()
    }

    /** A member chosen from the online list in @ mode. */
    override fun onMemberSelected(roomMemberBean: RoomMemberBean) {
        postEvent(TAG_ROOM_AT_USER, roomMemberBean)
    }

    override fun onUserSelected(user: User) {
        val roomInfo = roomState.getRoomInfo() ?: return
        showUserInfoDialog(roomInfo, roomState.getUserInRoom(), user)
    }

    /** Opens the gift panel on [giftId] with [receiver] chosen. */
    fun sendGift(giftId: Long, receiver: User?, from: String) {
        selectedGiftId = giftId
        giftPanel?.openGiftPanel(firstHeadUser = receiver, from = from)
    }

    /** Room events after the dispatcher has updated the room state. */
    override fun postEvent(eventName: String?, event: Any?) {
        when (eventName) {
            // A gift asked for from a user card (the tag also carries an edited room)
            TAG_ROOM_EDIT_SUCCESS -> (event as? ShowGiftPanelUserWapper)?.let { giftPanel?.openGiftPanel(firstHeadUser = it.user, from = it.from) }
            TAG_JOIN_ROOM_CHANGED -> refreshView()
            TAG_OPEN_LUCKY_DRAW -> LuckyDrawRunnable(this).run()
            TAG_OPEN_GAME_IN_ROOM -> openGameDialog(event as String)
            TAG_OPEN_RED_PACKET_LIST -> showRedPacketList(event as Int)
            // The PK bar minimized goes back to the banner
            TAG_ROOM_PK_GAME_MINI -> gamesLayout?.updateRoomPk(event as? RoomPK)
            // The wheel minimized goes to the banner; shown again, it leaves it
            TAG_ROOM_LUCKY_WHEEL_MINI -> gamesLayout?.setLuckyWheel(event as? WheelGameModel)
            TAG_ROOM_AT_USER -> (event as? User)?.let { bgMusicHolder?.sendWelcomeMessage(it, "") }
            // A roshambo game's PK button in the chat: its accepter panel opens if the game is still on
            TAG_ROOM_ROSHAMBO_ACCEPT_PK -> (event as? RoomRoshamboGame)?.let { game ->
                roshamboController?.let { lifecycleScope.launch { roshamboPkJob(this@RoomActivity, game, it) } }
            }
            // Banner entries follow their pushes
            "tag_achievement_changed" -> gamesLayout?.setAchievementInfo(event as? AchievementInfo)
            "tag_gold_wheel_changed" -> gamesLayout?.setGoldWheelInfo(event as? AchievementInfo)
            "tag_room_activity_tip" -> gamesLayout?.setSingleRoomActivityTips(event as? RoomActivityTip)
            "tag_common_room_activity_tip" -> gamesLayout?.setSingleRoomActivityTips((event as? CommonActivityTip)?.activity_tip)
            "tag_open_super_wheel" -> openGameDialog("super_wheel")
            // A full-screen gift's game
            "tag_room_open_h5_game" -> (event as? H5GameModel)?.let { bgMusicHolder?.showH5Game(it) }
            // A route that asks for it shrinks the room to its floating window first
            "tag_room_mini_room" -> roomState.getRoomInfo()?.let { dialogController.handleRoomBean(it) }
            "tag_room_universal_open_gift_panel" -> (event as? ShowGiftPanel)?.let { sendGift(it.giftId ?: -1L, it.user, it.from ?: "") }
            "send_gift_recharge_discount" -> limitedTimeDiscountView?.setLimitDiscount(event as? RechargeDiscountBean)
            "tag_room_collect" -> (event as? RoomCollectInfo)?.takeIf { it.roomId == roomId }?.let {
                roomState.getUserInRoom()?.is_collected = it.isCollect
                headerView?.setCollectVisible(it.isCollect)
            }
        }
    }

    // RoomView: calls of the room service

    override fun bindPresenter(enterRoomArg: EnterRoomArg) {
        this.enterRoomArg = enterRoomArg
    }

    override suspend fun awaitResult(): Any? = createRoomLayoutIfNeed()

    override fun clearMessages() {
        messageListLayout?.clearMessages()
    }

    override fun clearView() {
        clearMessages()
        hideExpressionPanel()
        giftPanel?.hide()
        miniGamePanel?.hide()
        removeGameFragment()
    }

    /** The room socket went offline: connecting, then the network error with retry and exit. */
    override fun dismissLoading2() {
        dismissLoading()
        loadingDialogHandler.value.doInOffline()
    }

    override fun getContext2(): Context = this

    override fun isVisible(): Boolean = resumed

    override fun onPause2() {
        presenters().forEach { it.onPause() }
    }

    override fun onResume2() {
        presenters().forEach { it.onResume() }
    }

    override fun onRequestFailed(giftSendRequest: GiftSendRequest?, exc: Exception?, code: Int?, codeMsg: String?, response: JSONObject?) {
        val text = codeMsg ?: exc?.message
        if (!text.isNullOrEmpty()) ToastUtil.show(text)
    }

    override fun onRoomEvent(event: BaseRoomEvent<Any>) {
        when (event.eventType) {
            // The room was locked and my token no longer opens it: its password, or leave
            BaseRoomEvent.EVENT_TYPE_ROOM_LOCK_UPDATED -> roomState.getRoomConfig()?.let { presenter ->
                val dialog = RoomLockEnterPasswordDialog()
                dialog.arguments = BundleUtils.createBundle("room_id", roomId, "creator_Id", getHostId()).apply { putString("tips", getString(R.string.room_lock_dialog_tips)) }
                dialog.listener = RoomLockPasswordListener(RoomLockCallback(presenter, roomId)::onVerified, dialogController)
                dialog.show(this)
            }
            BaseRoomEvent.EVENT_TYPE_ENTER_ROOM_FAIL, BaseRoomEvent.EVENT_TYPE_ROOM_BLOCKED -> {
                (event.data as? EnterRoomFail)?.message?.let { ToastUtil.show(it) }
                finish()
            }
            // The room's auto seat (AutoUseMicContinuation): the user takes a seat
            BaseRoomEvent.EVENT_TYPE_AUTO_USE_MIC -> if (event.data is AutoUseMic) requestUpMic()
            // A first entry guides the new user to a seat, once the seats are laid out
            BaseRoomEvent.EVENT_TYPE_ENTER_ROOM_FIRST -> micContainerHolder?.micContainer?.postDelayed(MicGuideRunnable(this), 1000)
            else -> refreshView()
        }
    }

    override fun refreshView() {
        val roomInfo = roomState.getRoomInfo() ?: return
        presenters().forEach { it.onRoomUpdated(roomInfo) }
        miniGamePanel?.room = roomInfo
        micContainerHolder?.micContainer?.takeIf { it.micAdapter == null }?.bindRoom(roomInfo.id)
        micContainerHolder?.micContainer?.let { mics ->
            roomState.getMicList()?.let { mics.updateMicList(it, mics.useLinearLayout, null, PresenterHolder(this), TipSink { ToastUtil.show(it) }) }
        }
        roomState.getUserInRoom()?.let { micContainerHolder?.setRoomAndUser(roomInfo, it) }
        actionView?.isVisible = roomInfo.hasAnnounce()
        superAdminView?.isVisible = roomState.getUserInRoom()?.isSuper == true
    }

    override fun resetState() {
        swipeContainer?.currentIndex = 0
        hideExpressionPanel()
    }

    override fun showActivityCenter(activityCenterH5ActivityInfo: ActivityCenterH5ActivityInfo?) {
        activityCenterInfo = activityCenterH5ActivityInfo
        bannerImage?.visibility = if (activityCenterH5ActivityInfo == null) View.GONE else View.VISIBLE
        gamesLayout?.setGoldenEggsInfo(activityCenterH5ActivityInfo)
    }

    override fun showGiftResult(giftSendRequest: GiftSendRequest?, giftMessageBean: GiftMessageBean?, autoSend: Boolean) {
        if (giftMessageBean != null && !autoSend) {
            comboButton?.visibility = View.VISIBLE
            // The combo sends the panel's gift again; the sent gift plays for its sender, a lucky one with its returned coins
            giftPanel?.selectedCategory = giftSendRequest?.category
            giftPresenter?.parseGiftMessage(RoomGiftMessage().apply { mGiftMessageBean = giftMessageBean; isLocal = true })
        }
    }

    /** The room socket is back online: the offline dialogs close. */
    override fun showLoading2() {
        loadingDialogHandler.value.doInOnline()
    }

    /**
     * The bottom bar's mic button follows it: mode 2 is a closed mic (a tap opens it); false, as the room's voice callbacks
     * give it once the user is off the mic (listening, a failed host join, taken down), is mode 0 (a tap takes a seat).
     */
    override fun setMuted(muted: Boolean) {
        EventBus.post("mic_operate_event_tag", RoomBottomView.UidPair(UserCenterManager.getId(), if (muted) 2 else 0))
    }

    /** Each push goes to its callback by type; the chat rows come through [showMessages]. */
    override fun showMessage(baseRoomMessage: BaseRoomMessage) {
        when (baseRoomMessage) {
            is RoomMicInfoMessage -> baseRoomMessage.content?.micBeans?.let { roomState.getRoomConfig()?.onMicListChanged(it) }
            // -2 and -3 both carry the online users
            is RoomCommonOnlineUserMessage -> if (baseRoomMessage.messageType == -2) {
                onOnlineUserChange(baseRoomMessage)
                // The user who came in plays their entry, with the vehicle or effect they wear
                onPayloadMessage(baseRoomMessage)
            } else onOnlineUsersUpdate(baseRoomMessage)
            is RoomFamilyAnimMessage -> onPayloadMessage(baseRoomMessage)
            is RoomRoshamboGameMessage -> onRoshamboGame(baseRoomMessage)
            is RoomGameMessage -> onGameMessage(baseRoomMessage)
            is RoomGameViewSwitchMessage -> onGameViewSwitch(baseRoomMessage)
            is RoomDynamicExpressionMessage -> onExpression(baseRoomMessage)
            is RoomGiftMessage -> onRoomGift(baseRoomMessage)
            is RoomInviteToMicMessage -> onInviteToMic(baseRoomMessage)
            is RoomBecomeInviterMessage -> onBecomeInviter(baseRoomMessage)
            is RoomNewRedPacketMessage -> onRedPacket(baseRoomMessage)
            is RoomRedPacketResultMessage -> onRedPacketResult(baseRoomMessage)
            is RoomWishMessage -> baseRoomMessage.content?.let { onWishUpdate(it) }
            // 117 is the room's seat, 203 the user's own standing
            is RoomBossSeatMessage -> baseRoomMessage.content?.let { onBossSeat(it, baseRoomMessage.messageType == 203) }
            is RoomFreeGiftUpdateMessage -> onFreeGiftUpdate(baseRoomMessage)
            is RoomGameLuckWheelMessage -> onLuckWheel(baseRoomMessage)
            is BurstcrystalPgUpdateMsg -> onCrystalUpdate(baseRoomMessage)
            is GameRoomCodeUpdateMessage -> onGameCodeUpdate(baseRoomMessage)
            is RoomGuideFollowUserMessage -> onGuideFollow(baseRoomMessage)
            is RoomRebateGuideStartMessage -> onRebateStart(baseRoomMessage)
            is RoomSuperWheelRewardMessage -> onSuperWheelReward(baseRoomMessage)
            else -> onRoomMessage(baseRoomMessage)
        }
    }

    // RoomMessageListener: the room's pushes

    override fun onOnlineUserChange(roomCommonOnlineUserMessage: RoomCommonOnlineUserMessage) {
        headerHolder?.handleOnlineMessage(roomCommonOnlineUserMessage)
    }

    // The online users push fills the header's online strip
    override fun onOnlineUsersUpdate(roomCommonOnlineUserMessage: RoomCommonOnlineUserMessage) {
        headerHolder?.handleOnlineMessage(roomCommonOnlineUserMessage)
    }

    // A roshambo game's message carries the room's count of open games
    override fun onRoshamboGame(roomRoshamboGameMessage: RoomRoshamboGameMessage) {
        roomRoshamboGameMessage.content?.let { gamesLayout?.setRoshamboCount(it.activePkCount) }
    }

    // Dice and expressions play on the sender's seat
    override fun onGameMessage(roomGameMessage: RoomGameMessage) {
        micContainerHolder?.handleMicMessage(roomGameMessage)
    }

    override fun onExpression(roomDynamicExpressionMessage: RoomDynamicExpressionMessage) {
        micContainerHolder?.handleMicMessage(roomDynamicExpressionMessage)
    }

    // The room's game page opens on the game now played
    override fun onGameViewSwitch(roomGameViewSwitchMessage: RoomGameViewSwitchMessage) {
        roomGameViewSwitchMessage.data?.playingGameInfo?.let { startGame(it) }
    }

    override fun onRoomGift(roomGiftMessage: RoomGiftMessage) {
        giftPresenter?.parseGiftMessage(roomGiftMessage)
    }

    // A small gift shows in the small-gift rows, a combo's gifts one a frame, a medium gift over the room
    override fun onGiftDisplay(giftMessage: GiftMessage) {
        smallGiftLayout?.showGift(giftMessage)
    }

    override fun onGiftMessages(list: List<GiftMessage>) {
        lifecycleScope.launch { batHandleSmallGiftMessageCoroutine(list, this@RoomActivity) }
    }

    override fun onGiftMessage(giftMessage: GiftMessage) {
        mediumGiftLayout?.play(giftMessage)
    }

    override fun onTextMessage(str: String) {}

    override fun onRomanticBox(romanticBoxModel: RomanticBoxModel) {}

    // An invitation to a seat, from the host or a manager
    override fun onInviteToMic(roomInviteToMicMessage: RoomInviteToMicMessage) {
        val room = roomState.getRoomInfo() ?: return
        InviteUpMicDialog().apply {
            arguments = Bundle().apply {
                putParcelable("RoomInfo", room)
                putParcelable("UserInRoomInfo", roomState.getUserInRoom())
                putParcelable("UserInfo", roomInviteToMicMessage.content?.fromUser)
            }
        }.show(this)
    }

    override fun onBecomeInviter(roomBecomeInviterMessage: RoomBecomeInviterMessage) {
        val room = roomState.getRoomInfo() ?: return
        BecomeInviterDialog().apply {
            arguments = Bundle().apply {
                putParcelable("RoomInfo", room)
                putParcelable("UserInRoomInfo", roomState.getUserInRoom())
                putParcelable("InviteUserInfo", Parcels.wrap(roomBecomeInviterMessage.content))
            }
        }.show(this)
    }

    // The banner's red packet entry counts the room's open packets
    override fun onRedPacket(roomNewRedPacketMessage: RoomNewRedPacketMessage) {
        roomNewRedPacketMessage.newRedPacketData?.redPacketInfo?.let { gamesLayout?.setRedPacketInfo(it) }
    }

    // A packet the user took part in shows what they got
    override fun onRedPacketResult(roomRedPacketResultMessage: RoomRedPacketResultMessage) {
        val result = roomRedPacketResultMessage.resultData ?: return
        result.redPacketInfo?.let { gamesLayout?.setRedPacketInfo(it) }
        if (result.participantIDs?.contains(UserCenterManager.getId()) != true) return
        RedPacketResultDialog().apply {
            arguments = Bundle().apply { putBoolean("is_result_notice", true); putParcelable("result", result) }
        }.show(this, "red_packet_result")
    }

    // The open wish list follows the wishes; a wish just fulfilled plays with its fulfiller
    override fun onWishUpdate(wishDataBean: WishDataBean) {
        (dialogController.wishDialog as? ShowWishDialog)?.takeIf { it.isAdded }?.showWishes(wishDataBean)
        if (wishDataBean.needPlaySingleWishAnim()) {
            WishFinishDialog(this, wishDataBean.trigger_wish_user?.avatar,
                wishDataBean.wish_good_info?.getOrNull(wishDataBean.wish_finish_order)?.wish_count ?: 0).show()
        }
    }

    // The room's seat (117) or the user's own spending (203)
    override fun onBossSeat(bossSeatModel: BossSeatModel, z: Boolean) {
        bossSeatView?.bindSeatModel(bossSeatModel, if (z) BossSeatView.MODE_BIND else BossSeatView.MODE_UPDATE)
    }

    override fun onFreeGiftUpdate(roomFreeGiftUpdateMessage: RoomFreeGiftUpdateMessage) {
        roomFreeGiftUpdateMessage.data?.let { RoomFreeGiftStateHub.update(it) }
    }

    override fun onLuckWheel(roomGameLuckWheelMessage: RoomGameLuckWheelMessage) {
        gamesLayout?.setLuckyWheel(roomGameLuckWheelMessage.wheel)
        luckyWheelContainer?.updateGameState(roomGameLuckWheelMessage.wheel, false)
    }

    // The crystal's progress shows in the mini-games banner
    override fun onCrystalUpdate(burstcrystalPgUpdateMsg: BurstcrystalPgUpdateMsg) {
        BurstCrystalItem.data = burstcrystalPgUpdateMsg
        gamesLayout?.run { if (BurstCrystalItem !in gameList) gameList.add(BurstCrystalItem); refreshList() }
    }

    override fun onGameCodeUpdate(gameRoomCodeUpdateMessage: GameRoomCodeUpdateMessage) {
        val code = gameRoomCodeUpdateMessage.message ?: return
        roomState.getSecondAggregation()?.gameTopic?.let {
            it.code = code.code
            it.codeIsLocked = code.codeIsLocked
            gameRoomCodeView?.bind(roomId, it.code, it, roomState.getUserInRoom())
        }
    }

    // Follow and rebate prompts wait their turn in the guide layout
    override fun onGuideFollow(roomGuideFollowUserMessage: RoomGuideFollowUserMessage) {
        roomGuideFollowUserMessage.content?.let { queueGuide(it, it.user?.id) }
    }

    override fun onRebateStart(roomRebateGuideStartMessage: RoomRebateGuideStartMessage) {
        roomRebateGuideStartMessage.rebateInfo?.let { queueGuide(it, it.user?.id) }
    }

    private fun queueGuide(item: Any, userId: String?) {
        guideFollowLayout?.run {
            if (!containsUser(userId)) pendingQueue.add(item)
            if (currentItem == null) showNext()
        }
    }

    // A super wheel reward waits for its round's result on the open wheel
    override fun onSuperWheelReward(roomSuperWheelRewardMessage: RoomSuperWheelRewardMessage) {
        bgMusicHolder?.superWheelDialog?.let { lifecycleScope.launch { app.brivovio.updateReward(it, true, roomSuperWheelRewardMessage.reward) } }
    }

    // An entry waits in the entry layers' queue until the layers it plays on are free
    override fun onPayloadMessage(roomEnterAnimItem: RoomEnterAnimItem<*>) {
        enterAnimLayout?.let {
            it.pendingQueue.add(roomEnterAnimItem)
            CommonRoomEnterAnimLayout.processIfReady(it)
        }
    }

    override fun onRoomMessage(baseRoomMessage: BaseRoomMessage) {
        when (baseRoomMessage) {
            // The room's new settings (name, notice, seats ...) show in the header and seats
            is RoomInfoMessage -> baseRoomMessage.content?.roomInfo?.let { roomState.getAggregation()?.roomInfo = it; refreshView() }
            is RoomMicCountChangedMessage -> baseRoomMessage.content?.micCountChangedBean?.let { bean ->
                bean.roomInfo?.let { roomState.getAggregation()?.roomInfo = it }
                bean.micBeans?.let { roomState.getRoomConfig()?.onMicListChanged(it) }
            }
            is RoomHourRankChangedMessage -> updateRank(baseRoomMessage.content)
        }
    }

    // GuideFollowUserListener: the prompt's follow, close and rebate buttons

    override fun onFollowUserClicked(userId: String, opt: String) {
        lifecycleScope.launch { followUserCoroutine(userId, opt) }
    }

    override fun onUserClicked(userId: String) {
        lifecycleScope.launch { rejectFollowCoroutine(userId, this@RoomActivity) }
    }

    override fun onRebateDismissed(rebateInfo: RebateInfo) {
        lifecycleScope.launch { rebateRejectCoroutine(rebateInfo, this@RoomActivity) }
    }

    // A rebate sends the gift back: the panel opens on it with its sender chosen
    override fun onRebateConfirmed(rebateInfo: RebateInfo) {
        sendGift(rebateInfo.gift?.id ?: -1L, rebateInfo.user, ShowGiftPanelFrom.GIFT)
    }

    // BossSeatListener: the seat opens its dialog, its holder's avatar the holder's card

    override fun onSeatClick(bossSeatView: BossSeatView, seatModel: BossSeatModel) {
        dialogController.bossSeatDialog = BossSeatDialog().apply {
            arguments = Bundle().apply {
                putParcelable("data", seatModel)
                putString("room_id", roomId)
                putString("host_id", getHostId())
            }
        }.also { it.show(this) }
    }

    override fun onAvatarClick(bossSeatView: BossSeatView, user: User) {
        onUserSelected(user)
    }

    /** The chat handler hands over its whole list each time: only what follows the last row shown is added. */
    override fun showMessages(code: Int, list: List<BaseRoomMessage>, selectionState: SelectionState?) {
        val last = messageListLayout?.messages?.lastOrNull()
        messageListLayout?.addMessages(list.subList(list.indexOfLast { it === last } + 1, list.size))
    }

    override fun showSummary(summaryInfoBean: SummaryInfoBean?) {
        if (summaryInfoBean != null) dialogController.leaveRoom()
    }

    /**
     * Ends the room for the way it was left ("quit", "socketOffline", "socketTimeout", "youmeFailed", "1v1"),
     * as its callers use it: the room service stops, as ExitDelayTask stops it when no screen is bound.
     */
    override fun showToast(content: String) {
        roomState.getRoomConfig()?.closeRoom()
        finish()
    }

    override fun updateAggregation(roomAggregationInfo: RoomAggregationInfo?, includeFansList: Boolean, includeSeat: Boolean, includeSettings: Boolean) {
        // The mini game panel lists the room's games
        bgMusicHolder?.let { RoomUpdateCallback(this, it).invoke(roomAggregationInfo?.luckyDrawFreeCount() ?: -1) }
        // The mini-games banner shows the room's luck wheel and counts its open roshambo games
        gamesLayout?.setLuckyWheel(roomAggregationInfo?.getRightWheelModel())
        gamesLayout?.setRoshamboCount(roomAggregationInfo?.roshamboPkInfo?.roshamboActivePkCount ?: 0)
        updateBossSeat(roomAggregationInfo?.bossSeat)
        // The bottom bar's mini-game dot and the mini-game panel's box follow the activity status
        lifecycleScope.launch { redDotStatusCoroutine(this@RoomActivity) }
        updateRank(roomAggregationInfo?.hourRankInfo)
        refreshView()
    }

    override fun updateBadge(badgeCount: Int?) {
        messageListLayout?.updateUnreadCount()
    }

    /** The room's boss seat, shown while the room has one (null: its period is over). */
    override fun updateBossSeat(bossSeatModel: BossSeatModel?) {
        bossSeatView?.run { bindSeatModel(bossSeatModel, BossSeatView.MODE_SET); isVisible = bossSeatModel != null }
    }

    override fun updateMicCount(count: Int) {
        refreshView()
    }

    override fun updateRank(hourRankInfo: HourRankInfo?) {
        hourRankInfo?.hourRank?.let { rankView?.setRankHotNumber(it) }
    }

    override fun updateSecondAggregation(roomSecondAggregationInfo: RoomSecondAggregationInfo?) {
        // The mini-games banner lists the room's activities, gold wheel, red packets and PK
        roomSecondAggregationInfo?.let { info ->
            gamesLayout?.run {
                rightAdSortMap = info.rightAdSort
                setAchievementInfo(info.achievementInfo)
                setGoldWheelInfo(info.drawWheelInfo)
                setGoldenEggsInfo(info.goldenEggsInfo)
                setRoomActivityTips(info.roomActivityTips)
                setRedPacketInfo(info.redPacketInfo)
                updateRoomPk(info.roomPK)
            }
            // A red packet banner's jump opens the list on its packet, once
            redPacketBagIDFromTopBanner.takeIf { it != -1 }?.let { redPacketBagIDFromTopBanner = -1; showRedPacketList(it) }
            // A game room shows its game's code
            info.gameTopic?.let { gameRoomCodeView?.bind(roomId, it.code, it, roomState.getUserInRoom()) }
            // A running PK shows its bar, unless the user minimized it to the banner
            info.roomPK?.takeIf { it.isMatched() && !it.isGameOver() && !RoomPK.isFloat }?.let { pk ->
                pkContainer?.run { roomPK = pk; visibility = View.VISIBLE }
            }
        }
        refreshView()
    }

    override fun updateState(enabled: Boolean) {
        bottomInputView?.isEnabled = enabled
    }

    /** Open and close of the gift panel. */
    interface GiftPanelAnimationListener {
        fun onShowEnd(view: BaseTouchFrameLayout)
        fun onHideStart(view: BaseTouchFrameLayout)
    }

    /** Lets the small-gift layout reach the room's fly view without holding the activity. */
    class SmallGiftListener(activity: RoomActivity) {
        private val reference = WeakReference(activity)

        fun getActivity(): RoomActivity? = reference.get()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val ENTER_ROOM_REQUEST_CODE = 1001
        private const val EXPRESSION_TAG = "ExpressionStickerBottomSheet"
        private const val TAG_JOIN_ROOM_CHANGED = "TAG_JOIN_ROOM_CHANGED"
        private const val TAG_ROOM_AT_USER = "tag_room_at_user"
        private const val TAG_OPEN_LUCKY_DRAW = "TAG_OPEN_LUCKY_DRAW"
        private const val TAG_OPEN_GAME_IN_ROOM = "tag_open_game_in_room"
        private const val TAG_ROOM_EDIT_SUCCESS = "tag_room_edit_success"
        private const val TAG_ROOM_ROSHAMBO_ACCEPT_PK = "tag_room_roshambo_accept_pk"
        private const val TAG_ROOM_PK_GAME_MINI = "tag_room_pk_game_mini"
        private const val TAG_ROOM_LUCKY_WHEEL_MINI = "tag_room_lucky_wheel_mini"
        private const val TAG_OPEN_RED_PACKET_LIST = "tag_open_room_red_packet_list_dialog"
    }
}

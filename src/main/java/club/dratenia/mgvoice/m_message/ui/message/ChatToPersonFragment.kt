/*
 * Runs a one-to-one chat screen: onCreate reads the contact from the arguments, and initView
 * builds the bottom-anchored message list, the input bar, the voice recorder, the gift panel and
 * the invite dialogs around it. Text, image and gift sends each build an IMChatMessage with a
 * local key and pass it to the message manager's sendMessage, while the rows come from IMManager
 * live data observed on the view lifecycle. The fields recyclerView, layoutManager, messageAdapter
 * and contact are shared by nearly every method. onCreate must have found a contact before
 * initView does anything. Invite handlers show a confirm dialog where needed, then launch a
 * suspend call in lifecycleScope.
 */
package club.dratenia.mgvoice.m_message.ui.message

import com.blankj.utilcode.util.ActivityUtils
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.context.AppContextHolder
import app.chat.handlers2.ChatLazyInitializer
import app.chat.handlers2.ChatMessageCallbacks
import app.chat.handlers2.ChatMessageItemCallback
import app.chat.handlers2.ChatRefreshListener
import firstcharge.FirstChargeView as FirstChargeDiscountView
import app.chat.handlers2.ChatUserInfoCallback
import app.chat.handlers2.GiftSendFailureCallback
import app.chat.handlers2.GiftSendSuccessCallback
import app.chat.handlers2.ChatAdapterFactory
import app.chat.handlers2.GiftPlayObserver
import app.chat.handlers2.UnblackConfirmListener
import app.chat.ui.CallbackInvoker
import app.chat.ui.ChatBottomHolder
import app.chat.ui.RecorderResultConsumer
import club.dratenia.lib_ui.widget.StatRecyclerView
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo
import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.ConfirmSpannableStringDialog
import club.dratenia.mgvoice.core.widget.InRoomView
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.gift.IMGiftVideoAnimLayout
import club.dratenia.mgvoice.m_message.gift.fly.IMGiftFlyView
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.message.IMCpInviteInfo
import club.dratenia.mgvoice.m_message.message.IMCreateAgencyInviteInfo
import club.dratenia.mgvoice.m_message.message.IMImage
import club.dratenia.mgvoice.m_message.message.IMPKInviteInfo
import club.dratenia.mgvoice.m_message.message.IMText
import club.dratenia.mgvoice.m_message.model.GuideGiftBean
import club.dratenia.mgvoice.m_message.ui.IMMessageAdapter
import club.dratenia.mgvoice.m_message.ui.IMRecyclerView
import club.dratenia.mgvoice.m_message.ui.IMRefreshLayout
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView
import club.dratenia.mgvoice.m_message.ui.widget.ChatRecorderView
import club.dratenia.mgvoice.m_message.ui.widget.FirstChargeView
import com.blankj.utilcode.util.Utils
import app.util3.ServerClock
import app.gift2.resolveChannel
import app.gift.send.GiftSendErrorHandler
import java.lang.ref.SoftReference
import listener.StatShowItemEvent
import chat.list.ExposureTracker
import chat.list.ScrollDispatchListener
import c6.ImagePickerLauncher
import imcore.IMessageManager
import app.im.invite.ChatMessageBuffer
import app.im.invite.GiftRecommendMessage
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.image.EventBus as MainThreadExecutor
import app.permission.rx.RxPermissionsHelper
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.BarUtils
import app.chat.handlers2.ChatLoadCallback
import com.blankj.utilcode.util.ThreadUtils
import app.chat.user.UserCache
import app.chat.user.IMUserInfoFetcher
import club.dratenia.mgvoice.core.model.ChatUserBean
import app.download.VoicePlayer

/**
 * Hosts the chat UI and takes item callbacks, list exposure reporting and first-charge display for
 * its own rows and views.
 */
class ChatToPersonFragment : BaseStatFragment(), ChatMessageCallbacks,
    ChatMessageItemCallback, StatShowItemEvent, FirstChargeDiscountView {
    /**
     * Implemented by the host activity; onAttach picks it up and initView calls it once with the
     * loaded contact.
     */
    interface ContactListener {
        fun onContactChanged(contact: IMContact)
    }

    /**
     * What the gift panel reports to this chat: a send that fails before any request (no gift
     * picked, no user), shown and counted like a failed send.
     */
    class GiftPanelListener(val fragment: ChatToPersonFragment) {
        /**
         * Only category, message and giftResBean are used; the panel and from arguments are
         * ignored, and the error handler gets a null first argument and the fixed code -1001.
         */
        fun send(
            category: GiftCategoryItem,
            panel: IMGiftPanelV2?,
            message: String,
            giftResBean: GiftResBean?,
            from: String
        ) {
            // Reading giftSenderLazy.value creates the handler on first use, which calls
            // requireContext, so this throws if the fragment is not attached at that time.
            fragment.giftSenderLazy.value.handleSendError(null, category, -1001, message, giftResBean)
        }
    }

    /**
     * The layout id passed to the superclass is 0 because getView always inflates
     * chat_long_click_items itself.
     */
    class ChatLongClickAdapter(
        context: FragmentActivity,
        stringList: ArrayList<String>,
        private val type: Int
    ) :
        ArrayAdapter<String>(
            context,
            0,
            stringList
        ) {
        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            // A recycled row view is reused when the list passes one; otherwise a new one is
            // inflated.
            var view = view
            if (view == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.chat_long_click_items, parent, false)
            }
            val itemName = view!!.findViewById<TextView>(R.id.item_text)
            itemName.text = getItem(position)
            // Only the row whose position equals type is drawn black, and every other row is red.
            // With type 1 and three rows, rows 0 and 2 are red and row 1 is black; a type outside
            // the range makes every row red.
            if (type != position) {
                itemName.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.context, R.color.common_red_color
                    )
                )
            } else {
                itemName.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.context, R.color.common_black
                    )
                )
            }
            return view
        }
    }


    /**
     * Set in initView and null until then, so isStatReady, scrollToBottom and canHandle all depend
     * on the view having been built.
     */
    var recyclerView: StatRecyclerView? = null

    var inRoomView: InRoomView? = null
    /**
     * Assigned inside the launchWhenCreated block in initView, so it stays null until that
     * coroutine runs.
     */
    var contactLiveData: LiveData<ChatMessageBuffer>? = null
    /**
     * The new-message count container; hideLoadingMore hides it and resets newMessageCount
     * together.
     */
    var loadingMore: View? = null
    var recorderView: ChatRecorderView? = null

    var giftFlyView: IMGiftFlyView? = null

    var giftVideoAnimLayout: IMGiftVideoAnimLayout? = null


    /**
     * Read from the from_room_key argument with false as default; it changes the recorder's
     * cancel-zone height and the recorder spacer height.
     */
    var isFromRoom = false

    @Volatile
    var hasRecyclerView = false
    /**
     * Mirrors the more-function panel visibility reported by onMoreFuncVisibilityChanged.
     */
    var isBottomViewShowing = false
    var contactListener: ContactListener? = null
    /**
     * Set to true on every text, image and gift send, including an image send with an empty list.
     */
    var hasSentMessage = false
    var newMessageCount = 0

    var contact: IMContact? = null

    /**
     * Nullable because arguments?.getBoolean yields null when there are no arguments; initView
     * compares it with == true, so null behaves as false.
     */
    var isEdit: Boolean? = false

    /**
     * The lookup runs once on first access and its result, null included, is kept, so a first read
     * before the view exists keeps null for good.
     */
    val firstChargeViewLazy: Lazy<FirstChargeView?> = lazy { view?.findViewById<FirstChargeView>(R.id.first_charge_view) }
    /**
     * Created on first use with a SoftReference to the context and registered as an observer of
     * this fragment's lifecycle; requireContext throws if the fragment is not attached.
     */
    val giftSenderLazy: Lazy<GiftSendErrorHandler> =
        lazy { GiftSendErrorHandler(SoftReference(requireContext())).also { lifecycle.addObserver(it) } }
    /**
     * ChatAdapterFactory(this) is used directly as the lazy initializer; the value is first read
     * from the idle handler in initView.
     */
    val idleTaskLazy: Lazy<Any> = lazy(ChatAdapterFactory(this))
    /**
     * Builds the adapter once through ChatLazyInitializer(this, 0) and casts the result; the cast
     * throws if it yields another type.
     */
    val messageAdapterLazy: Lazy<IMMessageAdapter> = lazy { ChatLazyInitializer(this, 0)() as IMMessageAdapter }
    /**
     * Hands out the IMManager singleton through the IMessageManager interface; getMessageManager
     * reads this.
     */
    val messageManagerLazy: Lazy<IMessageManager> =
        lazy { IMManager.getInstance() }

    /**
     * The same instance is set on the refresh layout, read by the exposure tracker and used by
     * scrollToBottom and scrollToItem; initView turns on reverseLayout, so position 0 is drawn at
     * the bottom.
     */
    val layoutManager = IMRecyclerView.IMLinearLayoutManager(context)
    var lastContent: String = ""

    /** The localId of the oldest message loaded: older ones are loaded before it on a pull. */
    var draftText: String? = null

    /**
     * Reads the singleton on every access instead of caching it.
     */
    val chatManager: IMManager
        get() = IMManager.getInstance()

    val messageAdapter: IMMessageAdapter
        get() = messageAdapterLazy.value

    /**
     * Only a host context that implements ContactListener is kept; otherwise contactListener stays
     * null and the onContactChanged call in initView is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContactListener) {
            contactListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parcelled contact is replaced by the manager's stored copy for the same id when one
        // exists; otherwise the parcelled copy is kept.
        contact = arguments?.getParcelable("contact")
        contact?.contactId?.let {
            contact = IMManager.getInstance().getContact(it) ?: contact
        }

        isEdit = arguments?.getBoolean("isEdit")
        // Without a contact the activity is finished and the rest of onCreate is skipped; initView
        // checks the same condition and returns early.
        if (contact == null) {
            activity?.finish()
            return
        }
        isFromRoom = arguments?.getBoolean("from_room_key") ?: false
    }


    override fun getLayoutId(): Int = R.layout.chat_detial_fragment_layout

    override fun initView(view: View) {
        // Guards the case where onCreate found no contact and finished the activity.
        if (contact == null) {
            return
        }
        inRoomView = view.findViewById(R.id.in_room)
        loadingMore = view.findViewById(R.id.new_message_count_container)
        recorderView = view.findViewById(R.id.chat_recorder_view)
        giftFlyView = view.findViewById(R.id.gift_fly_anim)
        giftVideoAnimLayout = view.findViewById(R.id.gift_alpha_video_anim)

        val giftPanel = view.findViewById<IMGiftPanelV2>(R.id.message_gift_panel)


        // The layout manager has to be set on the refresh layout before its inner list's
        // layoutManager is read a few lines below, or that read throws.
        val refreshLayout = view.findViewById<IMRefreshLayout>(R.id.message_recyclerview)
        refreshLayout.setLayoutManager(layoutManager)
        val recyclerView = refreshLayout.recyclerView
        val exposureTracker = ExposureTracker()
        val recyclerLayoutManager = recyclerView.layoutManager
            ?: throw IllegalStateException("RecyclerView must set LayoutManager first")
        // The exposure tracker only works with LinearLayoutManager, so any other manager stops the
        // setup with an exception.
        if (recyclerLayoutManager !is LinearLayoutManager) {
            throw IllegalStateException("only support LinearLayoutManager now!")
        }
        exposureTracker.layoutHolder = ExposureTracker.LayoutManagerHolder(recyclerLayoutManager)
        // Visible rows are reported once before the first draw, and after that through the scroll
        // listener.
        OneShotPreDrawListener.add(recyclerView) { exposureTracker.reportVisibleItems(recyclerView) }
        recyclerView.addOnScrollListener(ScrollDispatchListener(exposureTracker))
        refreshLayout.setAdapter(messageAdapter)
        refreshLayout.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every row gets a top offset of 0 by default; the last adapter position gets
            // qb_px_10, and a row of type 103 gets minus qb_px_15, so it moves up over its
            // neighbour. Because the type check runs last, a last row of type 103 ends up with the
            // negative offset.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = 0
                if (position == messageAdapter.itemCount - 1) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.qb_px_10)
                }
                // The position can be -1 for a view being removed, and the data list can be
                // shorter than itemCount, so both bounds are checked before the cast.
                if (position >= 0 && messageAdapter.data.size > position &&
                    ((messageAdapter.data[position]) as IMChatMessage).type == 103
                ) {
                    outRect.top = 0 - resources.getDimensionPixelSize(R.dimen.qb_px_15)
                }
            }
        })
        // With reverse layout, adapter position 0 sits at the bottom edge, which is why
        // scrollToBottom scrolls to position 0.
        layoutManager.reverseLayout = true
        val chatView = view.findViewById<ChatBottomView>(R.id.chat_view)
        val cover = view.findViewById<FrameLayout>(R.id.cover_id)
        // A touch on the list while the keyboard or the more panel is up closes them.
        cover.setOnTouchListener { _, _ ->
            chatView.binding.moreFuncContainer.visibility = View.GONE
            chatView.setInputMode(false)
            chatView.dispatchPanelState()
            true
        }
        // Pull-to-refresh is handled by ChatRefreshListener, which holds this fragment.
        refreshLayout.setOnRefreshListener(ChatRefreshListener(this))

        refreshLayout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            // findFirstVisibleItemPosition is the bottom row under reverse layout, so reaching
            // position 0 on any scroll-state change hides the new-message badge.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lastPosition = layoutManager.findFirstVisibleItemPosition()
                if (lastPosition == 0) {
                    hideLoadingMore()
                }
            }
        })

        // Stored for later list calls, and the list is given this fragment so it calls
        // shouldReport and report for shown rows.
        this.recyclerView = refreshLayout.recyclerView
        this.recyclerView?.statShowItemEvent = this
        chatView.onBottomViewClickListener = (object : ChatBottomView.BottomViewClickListener {
            override fun onTakePhotoClick() {
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInImPage", hashMapOf("torririx_clickType_var" to "shoot")
                )
            }

            override fun onInputClick() {
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInImPage", hashMapOf("torririx_clickType_var" to "inputBox")
                )
            }


            // Dials only when the user is already in UserCache; with no cached user, nothing
            // happens.
            override fun onOvoClick() {
                UserCache.getCachedUser(contact?.contactId)?.let { user ->
                    OvoManager.dial(
                        user, "imPage"
                    )
                }
            }


            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                if (visible && isAdded) {
                    hideLoadingMore()
                }
            }

            override fun onInviteClick() {
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInImPage", hashMapOf("torririx_clickType_var" to "inviteIntoRoom")
                )
                // The invite coroutine starts only when the own user has a room id, and it runs
                // once the lifecycle is at least CREATED.
                val user = UserCenterManager.getUser()
                if (user?.myRoomId != null) {
                    lifecycleScope.launchWhenCreated { InviteSendCoroutine(this@ChatToPersonFragment).invokeSuspend() }
                }
            }

            override fun onGiftClick() {
                // Uses let rather than ?.let, so the panel is opened with a null user when the
                // cache has none.
                UserCache.getCachedUser(contact?.contactId).let { user ->
                    giftPanel.showGiftPanel(user)
                }
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInImPage", hashMapOf("torririx_clickType_var" to "gift")
                )

            }

            // The exact content "11" also dials the contact, and the text is then still built and
            // sent like any other; a null content is sent as empty text.
            override fun onTextSubmit(content: String?) {
                if ("11" == content) {
                    contact?.contactId?.let {
                        UserCache.getCachedUser(it)?.let { user ->
                            OvoManager.dial(
                                user, "imPage"
                            )
                        }
                    }
                }
                contact?.let {
                    hasSentMessage = true
                    // Sender and owner ids are both the own user id.
                    val myId = UserCenterManager.getId()
                    val fromId = UserCenterManager.getId()
                    val data = IMText(content.orEmpty(), 0)
                    // The first argument selects the message kind; this file uses 1 for text, 2
                    // for images and 204 for gifts.
                    val message = IMChatMessage(
                        1,
                        myId,
                        fromId,
                        it.contactId,
                        it.sessionType,
                        ServerClock.instance.elapsedMillis
                    )
                    message.data = data
                    // The local id combines the contact id, the own id, the server clock time and
                    // the payload's hash code, so two identical texts sent at different times give
                    // different inputs.
                    message.localId = IMChatMessage.buildHashKey(
                        message.contactId,
                        myId,
                        ServerClock.instance.elapsedMillis.toString(),
                        data.hashCode().toString()
                    )
                    message.state = 1
                    message.state = 1
                    // The message goes to the manager; this method does not add it to the adapter
                    // itself.
                    getMessageManager().sendMessage(message)

                }
            }

            override fun onMoreClick() {
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInImPage", hashMapOf("torririx_clickType_var" to "more")
                )
            }

            // Returns false when the recorder view is missing, so the bottom bar gets no further
            // events of this gesture.
            override fun onVoiceTouch(event: MotionEvent, holder: ChatBottomHolder?): Boolean {
                val tmpRecorderView = recorderView ?: return false
                val tmpIsFromRoom = isFromRoom
                val recordCallback = VoiceMessageSender(this@ChatToPersonFragment)
                val timerHandler = tmpRecorderView.timerHandler
                tmpRecorderView.voiceListener = recordCallback
                tmpRecorderView.chatSession = holder
                // If the window manager cannot be obtained, screenHeight is -1, which makes
                // cancelHeight negative, so the first move away from the button shows the cancel
                // hint.
                val windowManager = Utils.getApp().getSystemService("window") as WindowManager?
                var screenHeight: Int
                if (windowManager == null) {
                    screenHeight = -1
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getSize(point)
                    screenHeight = point.y
                }
                // Inside a room, the height used is the screen minus the status bar and the
                // qb_px_255 panel, plus the navigation bar height; getIdentifier returns 0 when
                // that system dimension is missing, and 0 is then added.
                if (tmpIsFromRoom) {
                    val panelHeight = ResourceHelper.getDimensionPixelOffset2(R.dimen.qb_px_255)
                    val availableHeight = screenHeight - (BarUtils.getStatusBarHeight() + panelHeight)
                    val resources = Utils.getApp().resources
                    val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    screenHeight = availableHeight + (if (resId != 0) resources.getDimensionPixelSize(resId) else 0)
                }
                val recordViewHeight = ResourceHelper.getDimensionPixelOffset2(R.dimen.qb_px_193)
                val cancelDistance = ResourceHelper.getDimensionPixelOffset2(R.dimen.qb_px_56)
                // The keep zone lies between the screen middle and the recorder view. With
                // screenHeight 2000, a record view of 400 and a cancel distance of 100,
                // cancelHeight is (2000 - 400) / 2 - 100 = 700.
                val cancelHeight = (screenHeight - recordViewHeight) / 2 - cancelDistance
                // stopRecording works as an "inside the keep zone" flag, with two thresholds.
                // Leaving the zone needs |y| of at least cancelHeight, while re-entering needs |y|
                // below cancelDistance. With the numbers above, a finger at y 300 keeps recording
                // while inside, but after leaving it must come back below 100.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        try {
                            // When the permission has not been granted yet, the request is started
                            // and false is returned, so this gesture ends and the user has to press
                            // again once the permission is granted.
                            if (ContextCompat.checkSelfPermission(
                                    tmpRecorderView.context,
                                    "android.permission.RECORD_AUDIO"
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                RxPermissionsHelper(tmpRecorderView.context as FragmentActivity)
                                    .request("android.permission.RECORD_AUDIO").subscribe(
                                        RecorderResultConsumer(
                                            CallbackInvoker(
                                                tmpRecorderView,
                                                0
                                            ),
                                            0
                                        )
                                    )
                                return false
                            }
                            // Any playing voice message is stopped before recording starts.
                            VoicePlayer.getInstance().run {
                                if (isPlaying) {
                                    stopPlayback()
                                }
                            }
                            tmpRecorderView.chatSession?.chatBottomView?.binding?.inputChatVoiceTouch?.text =
                                ResourceHelper.getString2(
                                    R.string.message_record_end
                                )
                            tmpRecorderView.chatSession?.chatBottomView?.binding?.inputChatVoiceTouch?.isPressed =
                                true
                            tmpRecorderView.startRecording()
                        } catch (e: Exception) {
                            tmpRecorderView.chatSession?.chatBottomView?.binding?.inputChatVoiceTouch?.text =
                                ResourceHelper.getString2(
                                    R.string.message_record_start
                                )
                            tmpRecorderView.chatSession?.chatBottomView?.binding?.inputChatVoiceTouch?.isPressed =
                                false
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (tmpRecorderView.stopRecording) {
                            if (abs(event.y) < cancelHeight) {
                                tmpRecorderView.showRecordingHint()
                            } else {
                                tmpRecorderView.stopRecording = false
                                tmpRecorderView.showCancelHint()
                            }
                        } else {
                            if (abs(event.y) < cancelDistance) {
                                tmpRecorderView.stopRecording = true
                                tmpRecorderView.showRecordingHint()
                            } else {
                                tmpRecorderView.showCancelHint()
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        tmpRecorderView.chatSession?.chatBottomView?.binding?.inputChatVoiceTouch?.text =
                            ResourceHelper.getString2(
                                R.string.message_record_start
                            )
                        tmpRecorderView.chatSession?.chatBottomView?.binding?.inputChatVoiceTouch?.isPressed =
                            false
                        // Release uses the same two thresholds as move: inside the zone the
                        // recording is finished and sent, otherwise it is released and discarded;
                        // the seconds counter and timer callbacks are cleared either way.
                        if (tmpRecorderView.stopRecording && abs(event.y) < cancelHeight || !tmpRecorderView.stopRecording && abs(
                                event.y
                            ) < cancelDistance
                        ) {
                            tmpRecorderView.finishRecording()
                        } else {
                            tmpRecorderView.release()
                        }
                        tmpRecorderView.recordSeconds = 0
                        timerHandler?.removeCallbacksAndMessages(null)
                    }
                    else -> {
                        tmpRecorderView.release()
                        tmpRecorderView.recordSeconds = 0
                        timerHandler?.removeCallbacksAndMessages(null)
                        return false
                    }
                }
                // Returning true consumes the gesture, so later move and up events keep arriving
                // here.
                return true
            }

            override fun onInputCancel() {
            }


            // Each image becomes its own message with its own clock time and payload hash; the
            // photo stat event is sent once per call, even for an empty list.
            override fun onImagesSelected(imageList: ArrayList<ImageInfo>) {
                hasSentMessage = true
                for (item in imageList) {
                    val info = item as ImageInfo
                    contact?.let {
                            val myId = UserCenterManager.getId()
                            val imageData = IMImage(
                                "",
                                info.width,
                                info.height,
                                info.url
                            )
                            val message = IMChatMessage(
                                2,
                                myId,
                                myId,
                                it.contactId,
                                it.sessionType,
                                ServerClock.instance.elapsedMillis
                            )
                            message.data = imageData
                            message.localId = IMChatMessage.buildHashKey(
                                message.contactId,
                                myId,
                                ServerClock.instance.elapsedMillis.toString(),
                                imageData.hashCode().toString()
                            )
                            message.state = 1
                            message.state = 1
                            getMessageManager().sendMessage(message)
                        }

                }
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInImPage", hashMapOf("torririx_clickType_var" to "photo")
                )
            }

            // The cover is shown while the panel is open so a touch on the list closes it; opening
            // the panel also scrolls to the newest row when there are any.
            override fun onMoreFuncVisibilityChanged(isShowing: Boolean) {
                if (isAdded) {
                    isBottomViewShowing = isShowing
                    cover.visibility = if (isShowing) View.VISIBLE else View.GONE
                    if (messageAdapter.data.size > 0 && isShowing) {
                        scrollToBottom()
                    }
                }
            }
        })

        // This line and the one inside contact?.let below differ for a null isShowSend: here null
        // gives GONE, there it gives VISIBLE, and the later line wins.
        chatView.visibility = if (contact?.isShowSend == true) View.VISIBLE else View.GONE
        // A null isEdit starts the bar out of input mode.
        chatView.setInputMode(isEdit == true)
        contact?.let {
            chatView.visibility = if (it.isShowSend == false) View.GONE else View.VISIBLE
            contactListener?.onContactChanged(it)
            val lifeCycleScope = viewLifecycleOwner.lifecycleScope
            val contactId = it.contactId
            val sessionType = it.sessionType
            val mutableLiveData = MutableLiveData<ChatUserBean>()
            // User info is fetched only for a non-empty session type; the coroutine is tied to the
            // view lifecycle, and ChatUserInfoCallback applies each result to the bottom bar.
            if (sessionType.isNotEmpty()) {
                lifeCycleScope.launch {
                    IMUserInfoFetcher.fetchSingle(sessionType, contactId, mutableLiveData)
                }
            }
            val userCallback = ChatUserInfoCallback(chatView, this, it)
            mutableLiveData.observe(viewLifecycleOwner, Observer(userCallback))
        }
        // The new-message badge scrolls down to the newest message and goes.
        loadingMore?.setOnClickListener {
            scrollToBottom()
            hideLoadingMore()
        }

        // The badge starts hidden, and its counter starts at 0.
        hideLoadingMore()
        contact?.run {
            val imManage = IMManager.getInstance()
            val contactId = this.contactId
            // Binds the manager's session live data to this contact; onDestroy resets it with
            // null.
            imManage.setupSessionLiveData(contactId)
            // Each messageBuffer value is handled by GiftPlayObserver for this contact while the
            // view is alive.
            imManage.messageBuffer.observe(
                viewLifecycleOwner,
                GiftPlayObserver(this, this@ChatToPersonFragment)
            )
        }

        lifecycleScope.launchWhenCreated {
            UserCenterManager.getLiveData()?.let { liveData ->
                // The own user's avatar and name are redrawn in the rows when they change.
                liveData.observe(viewLifecycleOwner) {
                    NotifyAdapterRunnable(this@ChatToPersonFragment).run()
                }
            }
            // Everything below needs a contact id, so the coroutine stops when there is none.
            val currentContact = contact ?: return@launchWhenCreated
            // Two processors bound to the contact id are handed to one observer on the view
            // lifecycle, which runs them as the lifecycle changes.
            val activeAction = ResumedReadProcessor(this@ChatToPersonFragment, currentContact.contactId)
            val inactiveAction = GiftPlayProcessor(this@ChatToPersonFragment, currentContact.contactId)
            viewLifecycleOwner.lifecycle.addObserver(
                ProcessorLifecycleObserver(inactiveAction, activeAction, this@ChatToPersonFragment)
            )
            // Every emission of the contact's message live data goes to ChatLoadCallback, together
            // with the refresh layout.
            contactLiveData = IMManager.getInstance().getMessageLiveData(currentContact.contactId)
            val loadCallback = ChatLoadCallback(this@ChatToPersonFragment, 0, refreshLayout)
            contactLiveData?.observe(viewLifecycleOwner) { loadCallback(it) }
        }

        // The guide-gift row is only added when the contact can be messaged.
        if (contact?.isShowSend == true) {
            lifecycleScope.launchWhenCreated {
                UserCache.getCachedUser(contact?.contactId)
                // Any exception from the lookup is caught and treated as no guide gift.
                val guideGift = runCatching { contactIdLookup() }.getOrNull() as GuideGiftBean?
                if (guideGift != null && guideGift.isNotEmpty()) {
                    // The local message is added only when the manager is an IMManager; the gift
                    // list falls back to empty and the contact id to an empty string.
                    val imManager = getMessageManager() as? IMManager
                    if (imManager != null) {
                        val gifts = guideGift.gifts ?: ArrayList()
                        val contactId = contact?.contactId ?: ""
                        val guideMessage = GiftRecommendMessage()
                        guideMessage.type = -10086
                        guideMessage.gifts = gifts
                        guideMessage.contactId = contactId
                        guideMessage.state = 4
                        // This timestamp comes from the device clock, while sent messages use
                        // ServerClock.
                        guideMessage.timeMs = System.currentTimeMillis()
                        imManager.addLocalMessage(guideMessage)
                    }
                }
            }
        }

        // Gift panel sends that fail before any request come back through this listener.
        giftPanel.chatFragment = GiftPanelListener(this)

        resolveChannel("im").setLoaded(false)

        // The first-charge presenter is made once the main message queue has nothing pending.
        Looper.myQueue().addIdleHandler {
            idleTaskLazy.value
            // Returning false removes the idle handler after its first run, so the lazy value is
            // read once.
            false
        }
        // The spacer above the recorder is qb_px_55 tall inside a room. Otherwise it is the status
        // bar height plus the theme's action bar size, which counts as 0 when the theme does not
        // resolve that attribute.
        val space = view.findViewById<View>(R.id.chat_recorder_space)
        val parameter =
            space.layoutParams as LinearLayout.LayoutParams
        if (isFromRoom) {
            parameter.height = ResourceHelper.getDimensionPixelOffset2(R.dimen.qb_px_55)
        } else {
            val tv = TypedValue()
            var actionBarHeight = 0
            if (Utils.getApp().theme.resolveAttribute(
                    android.R.attr.actionBarSize, tv, true
                )
            ) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    Utils.getApp().resources.displayMetrics
                )
            }
            parameter.height = BarUtils.getStatusBarHeight() + actionBarHeight
        }
        space.layoutParams = parameter
    }

    /**
     * Unbinds the session and resets the shared VoicePlayer completely: playback is stopped, flags
     * and path are cleared, and the listener is cleared and dropped.
     */
    override fun onDestroy() {
        IMManager.getInstance().setupSessionLiveData(null)
        VoicePlayer.getInstance().run {
            if (isPlaying) {
                stopPlayback()
            }
            isPlaying = false
            currentPath = null
            listener?.let {
                it.clear()
                listener = null
            }
        }
        super.onDestroy()
    }

    /**
     * The scroll is posted so it runs after any pending layout; a detached fragment does nothing.
     */
    fun scrollToBottom() {
        if (isDetached) {
            return
        }
        // Does nothing before initView has stored the list.
        recyclerView?.let {
            it.post { layoutManager.scrollToPosition(0) }
        }
    }

    /**
     * Also resets the unread counter, so the badge starts over from 0 next time.
     */
    fun hideLoadingMore() {
        newMessageCount = 0
        loadingMore?.visibility = View.GONE
    }

    /**
     * True only when the row exists and its data says it needs a push report; the data list is
     * checked for size and a null entry before the cast.
     */
    override fun shouldReport(
        position: Int
    ): Boolean {
        return (messageAdapter.data.size > position && messageAdapter.data[position] != null && (messageAdapter.data[position] as IMChatMessage).data?.isNeedReportPushMessage() == true)
    }

    /**
     * Sends the push-show event with the push id from the row's data; nothing is sent when that id
     * is null.
     */
    override fun report(position: Int) {
        (messageAdapter.data[position] as IMChatMessage).data?.reportPushId()?.run {
            SalamStatManager.getInstance().statEvent("torririx_imPushShow",
                hashMapOf(
                    "pushId_var" to this
                )
            )
        }
    }

    /**
     * A failed message's state was tapped: it is resent once the list is laid out.
     */
    override fun canHandle(position: Int): Boolean {
        // Returns false when the list is not built yet, so nothing is posted.
        val list = recyclerView ?: return false
        list.post(ResendMessageRunnable(position, this))
        return true
    }

    /**
     * This resend callback opens the image viewer through onImageClick, which does nothing for
     * messages that are not images.
     */
    override fun onMessageResend(message: IMChatMessage) {
        onImageClick(message)
    }

    /**
     * For the four invite types 206, 209, 212 and 213, the matching data gets status 3 and the row
     * is stored and redrawn; other types, or data of the wrong class, are ignored.
     */
    override fun onInviteInvalid(message: IMChatMessage, position: Int) {
        when (message.type) {
            206 -> {
                (message.data as? IMCpInviteInfo)?.run {
                    status = 3
                    updateMessageAndScrollToBottom(message, position)
                }
            }
            209 -> {
                (message.data as? IMCreateAgencyInviteInfo)?.run {
                    status = 3
                    updateMessageAndScrollToBottom(message, position)
                }
            }
            212 -> {
                (message.data as? IMCommonInviteInfo)?.run {
                    status = 3
                    updateMessageAndScrollToBottom(message, position)

                }
            }
            213 -> {
                (message.data as? IMPKInviteInfo)?.run {
                    status = 3
                    updateMessageAndScrollToBottom(message, position)
                }
            }
        }

    }

    override fun onGiftSelected(giftResBean: GiftResBean?) {
        // A null gift is ignored. The gift is sent only when the contact is in UserCache, but the
        // stat event below is sent either way.
        giftResBean ?: return
        val currentUser = UserCache.getCachedUser(contact?.contactId)
        currentUser?.let {
            // The gift card always sends an amount of 1, with a placeholder category and the
            // source "giftCard".
            createGiftMessage(giftResBean, it, 1)?.let { imMessageData ->
                sendGift(
                    imMessageData,
                    null,
                    GiftCategoryItem.createGiftCategory(),
                    "giftCard"
                )
            }
        }

        SalamStatManager.getInstance().statEvent(
            "torririx_giftCardClickInImPage", giftResBean.run {
                // Bean gifts report discountBeanPrice or beanPrice, and other gifts report
                // discountPrice or price, each chosen by discountEnable == 1. The currency is
                // taken separately from biz_type == 7, not from isBeanGift.
                val unitPrice = if (isBeanGift()) if (discountEnable == 1) {
                    discountBeanPrice
                } else {
                    beanPrice
                } else if (discountEnable == 1) {
                    discountPrice
                } else {
                    price
                }
                hashMapOf(
                    "torririx_giftId_var" to id.toString(),
                    "torririx_giftUnitPrice_var" to unitPrice.toString(),
                    "torririx_currencyType_var" to if (biz_type == 7) "bean" else "coin"
                )
            }
        )
    }

    /**
     * Opens a confirm dialog for this user id, using the unblack title and cancel and ok labels;
     * UnblackConfirmListener handles the buttons.
     */
    override fun onTextChanged(userId: String) {
        val title = resources.getString(R.string.title_for_unblack_person)
        ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("message", title)
            }
            cancelText = this@ChatToPersonFragment.resources.getString(R.string.common_cancel)
            okText = this@ChatToPersonFragment.resources.getString(R.string.common_ok)
            listener = UnblackConfirmListener(
                this@ChatToPersonFragment,
                userId
            )
            show(this@ChatToPersonFragment.activity)
        }
    }


    /**
     * Ready only after initView has stored the list.
     */
    fun isStatReady(): Boolean {
        return recyclerView != null
    }

    /**
     * Returns true even when the list is null and nothing is posted.
     */
    fun scrollToItem(position: Int): Boolean {
        recyclerView?.let {
            it.post { layoutManager.scrollToPosition(position) }
        }
        return true
    }

    /**
     * Nothing is shown when the first-charge view is not in the layout.
     */
    override fun showFirstChargeDiscount(amount: String?) {
        firstChargeViewLazy.value?.run {
            showDiscount(amount)
        }
    }

    override fun isStatEnabled(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "imPage"
    }

    /**
     * Opens the image viewer over every image in the chat, starting at the tapped image's URL;
     * indexOfFirst gives -1 when no URL matches.
     */
    fun onImageClick(message: IMChatMessage) {
        val context = context
        if (message.data is IMImage && context != null) {
            val data = message.data as IMImage
            val imageUrl = data.imageUrl
            val images = getImageInfos()
            ImagePickerLauncher.startImageDeleteFromView(
                context,
                images,
                getImageInfos().indexOfFirst {
                    it.url == imageUrl
                },
                231,
                null
            )
        }
    }

    fun getMessageManager(): IMessageManager {
        return messageManagerLazy.value
    }

    /**
     * Each image is inserted at index 0, which reverses adapter order. Adapter rows A, B, C give
     * C, B, A, so with reverse layout the list runs from the top of the screen down; null rows and
     * rows without images are skipped.
     */
    fun getImageInfos(): ArrayList<ImageInfo> {
        val result = ArrayList<ImageInfo>()
        (messageAdapter.data).forEach { item ->
            val msg = item as IMChatMessage?
            if (msg != null && msg.data is IMImage) {
                val data = msg.data as IMImage
                result.add(0, ImageInfo(data.imageUrl))
            }
        }
        return result
    }

    /**
     * Builds a GiftMessage from the gift data, or from nulls when the data is not an IMChatGift.
     * Type 1 goes to the fly view and types 2 and 3 to the video layout, while any other type
     * plays nothing.
     */
    fun playGiftAnimation(message: IMChatMessage) {
        val activity = activity
        if (activity == null || ActivityUtils.isActivityAlive(activity)) {
            val gift = message.data as? IMChatGift
            val giftMessage = GiftMessage()
            val bean = GiftMessageBean()
            bean.fromUser = gift?.fromUser
            bean.toUsers = gift?.toUser
            bean.mGiftResBean = gift?.giftResBean
            bean.sendInfo = gift?.sendInfo
            giftMessage.giftMessageBean = bean
            when (giftMessage.getGiftype()) {
                1 -> {
                    // Off the main thread, the enqueue is posted to the main thread and the method
                    // returns at once.
                    if (!ThreadUtils.isMainThread()) {
                        MainThreadExecutor.post(Runnable {
                            giftFlyView?.enqueueGift(giftMessage)
                        })
                        return
                    }
                    giftFlyView?.enqueueGift(giftMessage)
                }
                2, 3 -> {
                    if (!ThreadUtils.isMainThread()) {
                        MainThreadExecutor.post(Runnable {
                            giftVideoAnimLayout?.enqueueGift(giftMessage)
                        })
                        return
                    }
                    giftVideoAnimLayout?.enqueueGift(giftMessage)
                }
            }
        }
    }

    /**
     * The loading state is shown only when a panel is passed. message.data must be an IMChatGift,
     * because the unchecked cast in the call below throws otherwise, and the callbacks get the
     * panel, this fragment and the message.
     */
    fun sendGift(
        message: IMChatMessage,
        gps: IMGiftPanelV2?,
        category: GiftCategoryItem,
        form: String
    ) {
        val clientId = message.localId
        val imGift = message.data as? IMChatGift
        gps?.run {
            giftPanelSendAmountSelect?.showLoading()
        }
        giftSenderLazy.value.sendGift(
            clientId,
            message.data as IMChatGift,
            form,
            category,
            GiftSendSuccessCallback(gps, this, message),
            GiftSendFailureCallback(gps, this, imGift, message, category)
        )
    }

    /**
     * Returns null when there is no contact. Otherwise the message is passed to sendMessage right
     * away, before sendGift makes its request, and then returned.
     */
    fun createGiftMessage(
        giftResBean: GiftResBean,
        user: User,
        giftAmount: Int
    ): IMChatMessage? {
        contact?.let {
            hasSentMessage = true
            val myId = UserCenterManager.getId()
            // The sender is the current user and the receiver list holds only the given user;
            // giftAmount fills both giftAmount and totalCount.
            val giftSendMsg = IMChatGift(
                giftResBean,
                UserCenterManager.getUser(),
                arrayListOf(
                    user
                ),
                SendInfo(
                    giftAmount = giftAmount,
                    totalCount = giftAmount,
                    sendType = 1
                )
            )
            val message =
                IMChatMessage(
                    204,
                    myId,
                    myId,
                    it.contactId,
                    it.sessionType,
                    ServerClock.instance.elapsedMillis
                )
            message.data = giftSendMsg
            message.localId = IMChatMessage.buildHashKey(
                message.contactId,
                myId,
                ServerClock.instance.elapsedMillis.toString(),
                giftSendMsg.hashCode().toString()
            )
            message.state = 1
            message.state = 1
            getMessageManager().sendMessage(message)
            return message
        }
        return null
    }


    /**
     * Stores the changed message and redraws only its row after layout; the scroll position is
     * left as it is.
     */
    fun updateMessageAndScrollToBottom(message: IMChatMessage, position: Int) {
        IMManager.getInstance().updateMessage(message)
        recyclerView?.let {
            it.post { messageAdapter.notifyItemChanged(position) }
        }
    }

    /**
     * Made on first use and then reused for every showLoading and hideLoading pair.
     */
    private val loadingDialog by lazy {
        AppLoadingDialog()
    }

    override fun showLoading() {
        loadingDialog.show(activity)
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * An invite row whose status changed: stored and redrawn; nothing to do without the message.
     */
    fun updateInviteMessage(message: IMChatMessage?, position: Int) {
        message?.let { updateMessageAndScrollToBottom(it, position) }
    }

    /**
     * Does nothing without a message, an activity or IMCpInviteInfo data. The dialog text depends
     * on accept, and confirming launches cpInviteResponse in the fragment's lifecycle scope.
     */
    fun handleCpInvite(
        imMessage: IMChatMessage?,
        accept: Boolean, key: Int
    ) {
        if (imMessage == null || activity == null) {
            return
        }
        (imMessage.data as? IMCpInviteInfo)?.run {
            val inviteInfo = this
            val tipRes = if (accept) R.string.userhome_cp_message_accept_tips
            else R.string.userhome_cp_message_reject_tips
            val title = ResourceHelper.getString2(R.string.userhome_cp_bind_title)
            val content = ResourceHelper.getString2(tipRes)
            ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", content)
                    putBoolean("more_lines", true)
                }
                listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        this@ChatToPersonFragment.lifecycleScope.launch {
                            this@ChatToPersonFragment.cpInviteResponse(
                                accept,
                                inviteInfo,
                                imMessage,
                                key
                            )
                        }
                        return false
                    }
                }
                show(this@ChatToPersonFragment.activity)
            }
        }
    }

    /**
     * Unlike the CP and PK invites, no dialog is shown: unionInviteResponse is launched at once,
     * for both accept and reject.
     */
    fun handleAgencyInvite(
        imMessage: IMChatMessage?,
        accept: Boolean, key: Int
    ) {
        if (imMessage == null || activity == null) {
            return
        }
        (imMessage.data as? IMCreateAgencyInviteInfo)?.let { inviteInfo ->
            lifecycleScope.launch {
                unionInviteResponse(
                    accept,
                    inviteInfo,
                    imMessage,
                    key
                )
            }
        }
    }

    /**
     * Both paths show a confirm dialog with cancel. A refusal shows the earn value and runs
     * pkInviteAccept on confirm; an acceptance shows bet and earn and runs pkInviteRecharge on
     * confirm.
     */
    fun handlePkInvite(
        imMessage: IMChatMessage?,
        accept: Boolean, key: Int
    ) {
        if (imMessage == null || imMessage.data == null || activity == null) {
            return
        }
        val invite = imMessage.data
        if (invite !is IMPKInviteInfo) {
            return
        }
        if (!accept) {
            val title = ResourceHelper.getString2(R.string.tips)
            val content = ResourceHelper.getFormattedString(
                R.string.room_pk_invite_refuse_tip,
                invite.earn
            )
            ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", content)
                    putBoolean("more_lines", true)
                }
                okText = this@ChatToPersonFragment.getString(R.string.common_ok)
                cancelText = this@ChatToPersonFragment.getString(R.string.common_cancel)
                showCancel = true
                listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        this@ChatToPersonFragment.lifecycleScope.launch {
                            this@ChatToPersonFragment.pkInviteAccept(
                                invite,
                                imMessage,
                                key
                            )
                        }
                        return false
                    }
                }
                show(this@ChatToPersonFragment.activity)
            }
        } else {
            val title = ResourceHelper.getString2(R.string.tips)
            val content = ResourceHelper.getFormattedString(
                R.string.room_pk_invite_accept_tip,
                invite.bet,
                invite.earn
            )
            ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", content)
                    putBoolean("more_lines", true)
                }
                okText = this@ChatToPersonFragment.getString(R.string.common_ok)
                cancelText = this@ChatToPersonFragment.getString(R.string.common_cancel)
                showCancel = true
                listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        this@ChatToPersonFragment.lifecycleScope.launch {
                            this@ChatToPersonFragment.pkInviteRecharge(
                                invite,
                                imMessage,
                                key
                            )
                        }
                        return false
                    }
                }
                show(this@ChatToPersonFragment.activity)
            }
        }
    }

    /**
     * A missing inviteId or bizType counts as 0. Only accepting bizType 4 goes through a confirm
     * dialog; every other case, including a refusal of type 4, calls commonInviteResponse
     * directly.
     */
    fun handleCommonInvite(
        imMessage: IMChatMessage?,
        accept: Boolean, key: Int
    ) {
        if (imMessage == null || imMessage.data == null || activity == null) {
            return
        }
        val inviteInfo = imMessage.data as? IMCommonInviteInfo
        if (inviteInfo != null) {
            val reportId = inviteInfo.inviteId ?: 0
            val inviteType = inviteInfo.bizType ?: 0
            if (accept && inviteType == 4) {
                ConfirmSpannableStringDialog().apply {
                    title = ResourceHelper.getString2(R.string.host_invite_confirm_dialog_title)
                    val message1 = ResourceHelper.getString2(R.string.host_invite_confirm_dialog_content)
                    val message2 = ResourceHelper.getString2(R.string.host_invite_confirm_dialog_content2)
                    content = SpannableStringBuilder(message1).apply {
                        append(message2)
                        val color = ContextCompat.getColor(AppContextHolder.context, R.color.color_FF9A00)
                        // The span covers exactly the appended second text. With a first text of
                        // 20 characters and a second of 8, it runs from 20 to 28 and uses
                        // color_FF9A00.
                        setSpan(
                            InviteLinkSpan(
                                inviteInfo,
                                color
                            ),
                            message1.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Confirming runs commonInviteAccept with the invite id and type taken above.
                    confirmCallback = {
                        this@ChatToPersonFragment.lifecycleScope.launch {
                            this@ChatToPersonFragment.commonInviteAccept(
                                reportId,
                                inviteType,
                                inviteInfo,
                                imMessage,
                                key
                            )
                        }
                    }
                    show(this@ChatToPersonFragment.activity, "host_confirm_dialog")
                }
            } else {
                lifecycleScope.launch {
                    commonInviteResponse(
                        accept,
                        reportId,
                        inviteType,
                        inviteInfo,
                        imMessage,
                        key
                    )
                }
            }
        }
    }
}

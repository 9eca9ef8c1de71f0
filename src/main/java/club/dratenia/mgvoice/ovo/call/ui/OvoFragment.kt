/*
 * Runs the screen of a one-to-one video call: it takes the current session from OvoLogicCenter,
 * builds the local and remote video views and connects the session's LiveData to view binders and
 * to a CallVideoController. setupViews must run first, because it fills the shared fields
 * ovoCallController, sessionHelper, viewHolder and ovoObserver that the click, gift and close
 * handlers read later. Session events come back through onEvent and onOvoClose, and gift results
 * come back through showGiftMessage and showGiftResult. The fragment joins the session's listener
 * list while its view exists and releases the video controller when the view is destroyed.
 */
package club.dratenia.mgvoice.ovo.call.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.context.AppContextHolder
import app.chat.handlers2.ChatLoadCallback
import ovo.call.flow.OvoSession
import ovo.call.flow.rejectReverse
import app.ui.actions2.BalanceAnimationStarter
import app.ui.actions2.CallViewBinder
import app.ui.actions2.DestroyCleanupObserver
import app.ui.actions2.GiftGuideChannelCollector
import app.ui.actions2.GiftGuideClickHandler
import app.ui.actions2.LiveDataObserverWrapper
import app.ui.actions2.OvoCameraVideoListener
import app.ui.actions2.OvoCanvasVisibilityListener
import app.ui.actions2.OvoConnectClickListener
import app.ui.actions2.OvoFragmentClickListener
import app.ui.actions2.OvoInsetsApplier
import app.ui.actions2.OvoItemAdapter
import app.ui.actions2.OvoRefuseClickListener
import app.ui.actions2.OvoStateHandler
import app.ui.actions2.OvoTimerTextUpdater
import app.ui.actions2.OvoToggleClickListener
import app.ui.actions2.OvoUserHomeBubble
import app.ui.actions2.OvoVideoVisibilityListener
import callview.UserInfoHolder
import app.ui.actions2.UserRelationBinder
import app.ovo.ChatGiftInfoBinder
import app.ovo.ChatSysMsgBinder
import app.ovo.PlaceholderBinder
import app.data.AutoIdEntity
import app.ui.tabs.ActionClickListener
import app.util3.ServerClock
import com.tencent.rtmp.ui.TXCloudVideoView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.BaseViewBindingFragment
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ovo.BillingInfo
import club.dratenia.mgvoice.core.model.ovo.RechargeInfo
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.widget.small_v2.SmallGiftLayoutV2
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter
import club.dratenia.mgvoice.ovo.call.model.OvoChatSysMsg
import club.dratenia.mgvoice.ovo.call.model.OvoGiftInfoMsg
import club.dratenia.mgvoice.ovo.call.model.OvoState
import club.dratenia.mgvoice.ovo.call.model.connected
import club.dratenia.mgvoice.ovo.databinding.FragmentOvoBinding
import club.dratenia.mgvoice.ovo.gift.OvoGiftVideoAnimLayout
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import decoration.DividerDecoration
import app.image.DpConverter as DensityUtils
import app.room.callbacks.DispatchLambda
import eventbus.EventBus
import eventbus.EventListener
import app.chat.helper.loadImageWithPlaceholder
import app.binding2.ImagePipelineInitializer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.presenter.BaseView
import task.FinishTask
import app.image.DpConverter
import app.image.EventBus as MainThreadHelper
import app.ovo.call.TrtcCallController
import app.ovo.call.CallStateHandler
import app.ovo.call.CallVideoController
import app.ovo.call.ChatListObserver
import app.ovo.call.GiftPresenter
import app.ovo.call.GiftView
import app.chat.view.showView

/**
 * Acts as the video controller's view (video views and close status), a session listener, a gift
 * view and the click handler for the toolbar buttons.
 */
class OvoFragment :
    BaseViewBindingFragment<FragmentOvoBinding>(),
    TrtcCallController.CallView,
    BaseView,
    OvoSession.Listener,
    GiftView,
    View.OnClickListener {

    /**
     * Set in setupViews from OvoLogicCenter.currentLogic; it stays null when no session exists,
     * and then the activity is finished.
     */
    var ovoCallController: OvoSession? = null

    /**
     * 远端和本地视频视图
     */
    var remoteVideoView: TXCloudVideoView? = null
    /**
     * Whichever runs first, getLocalView or setupViews, creates this view; only setupViews adds
     * the view it creates to the layout.
     */
    var localVideoView: TXCloudVideoView? = null

    /**
     * Created in setupViews with this fragment as its CallView; released in the view lifecycle's
     * onDestroy.
     */
    var sessionHelper: CallVideoController? = null
    /**
     * Lazy so that requireActivity is not called while the fragment is being constructed; the
     * first IMChatGift event creates it.
     */
    val lazyGiftViewModel = lazy { GiftPresenter(requireActivity(), this) }
    var viewHolder: CallViewBinder? = null

    /**
     * Observes the session's chat messages for the lifetime of the fragment's view.
     */
    var ovoObserver: ChatListObserver? = null
    /**
     * Creates the view on first request; requireContext throws if the fragment is not attached.
     */
    override fun getRemoteView(): TXCloudVideoView {
        if (remoteVideoView == null) {
            remoteVideoView = TXCloudVideoView(requireContext())
        }
        return remoteVideoView!!
    }

    override fun getLocalView(): TXCloudVideoView {
        if (localVideoView == null) {
            localVideoView = TXCloudVideoView(requireContext())
        }
        return localVideoView!!
    }

    /**
     * The video controller reports the closed call's code and reason, as the session does.
     */
    override fun showStatus(statusRes: Int, message: String?) {
        // A null message becomes an empty string, so close handling and its timing stay in
        // onOvoClose.
        onOvoClose(statusRes, message ?: "")
    }

    override fun dismissLoading() {
        // Each nullable level is skipped, so nothing happens if the gift panel's binding is not
        // inflated.
        binding.ovoGiftPanel.binding?.giftPanel?.giftPanelSendAmountSelect?.hideLoading()
    }

    /**
     * Built in init, before any view exists, so the adapter belongs to the fragment rather than to
     * a single view instance.
     */
    val chatAdapter: OvoItemAdapter
    var userInfoHolder: UserInfoHolder? = null
    init {
        val items = ArrayList<AutoIdEntity>()
        // The same list is given to the constructor and assigned to items2.
        val adapter = OvoItemAdapter(items, 6)
        adapter.items2 = items
        adapter.register(OvoChatSysMsg::class.java, ChatSysMsgBinder(24))
        adapter.register(OvoGiftInfoMsg::class.java, ChatGiftInfoBinder(24))
        // Registered for Any, which every item type extends, so any item that is not a system or
        // gift message still has a binder.
        adapter.register(Any::class.java, PlaceholderBinder(24))
        chatAdapter = adapter
    }

    override fun setupViews(view: View) {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; it is enabled
        // from the start, so every back press opens the confirm dialog instead of leaving.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val message = getString(R.string.confirm_close_video_call)
                val dialog = ConfirmDialog()
                val bundle = Bundle()
                bundle.putString("message", message)
                dialog.arguments = bundle
                dialog.okText = getString(R.string.common_ok)
                // Only the OK button is shown; dismissing the dialog any other way leaves the call
                // running.
                dialog.showCancel = false
                dialog.listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        ovoCallController?.let { controller ->
                            if (controller.state is OvoState.OvoReverseDialBeforeState) {
                                controller.scope.launch { controller.rejectReverse() }
                            } else {
                                controller.hangUp()
                            }
                        }
                        return false
                    }
                }
                dialog.show(activity)
            }
        })
        // Requesting insets right after setting the listener makes it run for the current window
        // instead of waiting for the next insets change.
        ViewCompat.setOnApplyWindowInsetsListener(view, OvoInsetsApplier(this))
        ViewCompat.requestApplyInsets(view)
        binding.liveOvoAtyCtvChat.run {
            addItemDecoration(
                DividerDecoration(context, 1, DpConverter.dpToPx(8)),
            )
            layoutManager = LinearLayoutManager(view.context)
            adapter = chatAdapter
        }
        // Only a view created here is added to its container, filling it in both directions.
        if (localVideoView == null) {
            val videoView = TXCloudVideoView(requireContext())
            binding.localContainer.addView(
                videoView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            localVideoView = videoView
        }
        if (remoteVideoView == null) {
            val videoView = TXCloudVideoView(requireContext())
            binding.remoteContainer.addView(
                videoView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            remoteVideoView = videoView
        }
        sessionHelper = CallVideoController(requireContext(), this)
        ovoObserver = ChatListObserver(this@OvoFragment)

        viewHolder = CallViewBinder(view)
        // Views that show the other user's profile
        userInfoHolder = UserInfoHolder(
            avatar = view.findViewById<CommonAvatarView>(R.id.iv_user_avatar),
            name = view.findViewById<TextView>(R.id.tv_user_name),
            countryIcon = view.findViewById<BaseImageView>(R.id.iv_country),
            countryText = view.findViewById<TextView>(R.id.tv_country),
            followButton = view.findViewById<OvoFollowButton>(R.id.tv_follow),
        )
        // With no current session nothing can be bound, so the activity finishes and the rest of
        // the setup, including listener registration, is skipped.
        val controller = OvoLogicCenter.currentLogic
        ovoCallController = controller
        if (controller == null) {
            activity?.finish()
            return
        }
        val callState = controller.stateLiveData
        controller.notifyPending = false
        viewHolder?.let { holder ->
            val owner = viewLifecycleOwner
            // Non-null here, because sessionHelper was assigned a few lines above.
            val videoController = sessionHelper!!
            // Cleans up the holder when the view lifecycle ends.
            owner.lifecycle.addObserver(DestroyCleanupObserver(holder))

            holder.session = controller
            val localPreview = holder.localPreview
            controller.otherUser?.avatar?.let { avatar ->
                holder.remotePreview?.let { loadImageWithPlaceholder(it, avatar) }
            }
            // The local preview starts hidden and shows the signed-in user's avatar; the remote
            // preview shows the other user's avatar when one is known.
            localPreview?.visibility = View.GONE
            localPreview?.let { loadImageWithPlaceholder(it, UserCenterManager.getAvatar()) }
            holder.switchCanvasSizeView?.setOnClickListener(OvoConnectClickListener(controller, videoController))
            // Launched in the view's scope, so the collection stops when the view is destroyed.
            owner.lifecycleScope.launch(block = GiftGuideChannelCollector(controller, holder))
            holder.switchCameraButton?.setOnClickListener { videoController.switchCamera() }
            holder.menuCanvasButton?.setOnClickListener(OvoToggleClickListener(controller, videoController))
            // These two listeners are created once and shared by the cost observer and the local
            // and remote video-state observers below.
            val cameraListener = OvoCameraVideoListener(holder, videoController)
            val canvasListener = OvoCanvasVisibilityListener(holder, videoController)

            controller.costData.observe(
                owner,
                LiveDataObserverWrapper<Any?> { OvoVideoVisibilityListener(controller, cameraListener, holder, canvasListener).invoke(it) },
            )

            videoController.localVideoState.observe(owner, LiveDataObserverWrapper<Any?> { DispatchLambda(controller, 1, cameraListener).invoke(it) })
            videoController.remoteVideoState.observe(owner, LiveDataObserverWrapper<Any?> { ChatLoadCallback(controller, 1, canvasListener).invoke(it) })
            holder.oppositeNameText?.let {
                it.text = controller.otherUser?.name
            }
            holder.acceptButton?.let {
                it.setOnClickListener(ActionClickListener(controller, 1))
            }
            holder.handOffButton?.let {
                it.setOnClickListener(OvoRefuseClickListener(controller))
            }

            controller.answerTracked = true
            // Drives the call views from each session state change; a second observer on the same
            // LiveData, added further down, drives the video controller.
            callState.observe(owner, LiveDataObserverWrapper<OvoState<*>> { OvoStateHandler(holder, controller, videoController).invoke(it) })
            controller.muteStateLiveData.observe(owner, LiveDataObserverWrapper<Any?> { OvoTimerTextUpdater(holder, controller).invoke(it) })
        }

        val otherUser = controller.otherUser
        if (otherUser != null) {
            userInfoHolder?.let { holder ->
                val owner = viewLifecycleOwner
                val followButton = holder.followButton
                val countryIcon = holder.countryIcon
                holder.user = otherUser
                val avatarView = holder.avatar
                avatarView?.bindAvatar(otherUser)
                avatarView?.visibility = View.VISIBLE
                holder.name?.text = otherUser.name
                if (countryIcon != null) {
                    // The flag image is drawn at 22×16 dp with corners rounded by the qb_px_3
                    // dimension.
                    val request = ImagePipelineInitializer.createViewUrlRequest(countryIcon, otherUser.countryIcon ?: "")
                    request.setRadiusPx(countryIcon.resources.getDimensionPixelSize(R.dimen.qb_px_3))
                    request.setSize(DensityUtils.dpToPx(22), DensityUtils.dpToPx(16))
                    request.placeholderResId = R.color.common_bg_color
                    request.load()
                }
                holder.countryText?.text = otherUser.intl_country
                // The follow button is reset and hidden until the relation lookup below has run.
                followButton?.resetState()
                followButton?.visibility = View.GONE
                // Wrapped in a Ref so that the launched block gets a mutable holder rather than a
                // captured value.
                val relation = Ref.ObjectRef<Any?>()
                relation.element = UserCenterManager.getRelation(otherUser.id)
                owner.lifecycleScope.launch(block = UserRelationBinder(relation, holder, otherUser))
            }
        }

        sessionHelper?.run {
            // Passes every session state to CallStateHandler, which acts on the video controller.
            callState.observe(viewLifecycleOwner, CallVideoController.ObserverAdapter(CallStateHandler(this)))
        }
        ovoObserver?.let { observer ->
            controller.chatMessages.observe(observer.fragment.viewLifecycleOwner, observer)
        }
        viewHolder?.giftGuideObserver = GiftGuideClickHandler(controller, this)

        // An observer added after the view lifecycle has reached CREATED gets onCreate right away.
        // The fragment therefore joins the session's listeners now, and leaves them and releases
        // the video controller when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    ovoCallController?.listeners?.add(this@OvoFragment)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    ovoCallController?.listeners?.remove(this@OvoFragment)
                    sessionHelper?.release()
                }
            },
        )

        // onClick dispatches on the clicked view's id.
        binding.switchContent.setOnClickListener(this)
        binding.liveOvoAtyIvMenuGame.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.liveOvoAtyIvMenuGift.setOnClickListener(this)
        binding.ovoGiftPanel.fragmentCallback = object : OvoGiftPanel.ActionCallback {
            override fun onCategory(category: GiftCategoryItem, panel: OvoGiftPanel?, source: String?, form: String) {
            }
        }
        // The charge button uses its own listener instead of onClick.
        binding.liveOvoAtyIbMenuCharge.setOnClickListener(OvoFragmentClickListener(this))
        // Play the call animation stretched over the view
        val animRequest = ImagePipelineInitializer.createViewRequest(R.drawable.ic_ovo_call_anim, binding.ivOn)
        // FIT_XY stretches the call animation to the view's bounds without keeping its aspect
        // ratio.
        animRequest.scaleType = ImageView.ScaleType.FIT_XY
        animRequest.load()

        // 订阅支付成功事件，收起余额不足面板
        EventBus.instance.observe(
            viewLifecycleOwner,
            "tag_pay_success",
            object : EventListener<Any>() {
                override fun onEvent(data: Any) {
                    binding.containerBalanceAlert.animateSlide(false)
                }
            },
        )
    }

    /**
     * Events from the session are handled by type: gift messages, recharge notices and billing
     * starts. Any other type is ignored.
     */
    override fun onEvent(action: Any) {
        when (action) {
            is IMChatGift -> {
                // The first gift event creates the presenter; if getValueRef returns null the
                // message is dropped.
                val presenter = lazyGiftViewModel.value
                val bean = GiftMessageBean()
                bean.toUsers = action.toUser
                bean.fromUser = action.fromUser
                bean.mGiftResBean = action.giftResBean
                bean.sendInfo = action.sendInfo
                val message = GiftMessage(bean)
                presenter.getValueRef()?.showGiftMessage(message)
            }
            is RechargeInfo -> {
                binding.containerBalanceAlert.run {
                    showAlert(action)
                }
            }
            is BillingInfo -> {
                // Converts the start time from seconds to milliseconds, for example 1,000 s
                // becomes 1,000,000 ms. A null start_at returns without showing the income view.
                val startAt = action.start_at?.toInt()?.toLong()?.times(1000) ?: return
                binding.tvCallIncome.apply {
                    visibility = View.VISIBLE
                    beginTime = startAt
                    refreshDisplay()
                    // Posts updateTask to the view's message queue, after the display has been
                    // refreshed with the new start time.
                    post(updateTask)
                }
            }
        }
    }

    /**
     * Fills the low-balance alert and starts its countdown.
     */
    private fun OvoBalanceAlertView.showAlert(
        notice: RechargeInfo,
    ) {
        // The panel's views are inflated first, so the views it sets below can be non-null.
        inflateViews()
        val closeIn = Ref.LongRef()
        notice.expiredAt?.let { expiredAt ->
            // convert server sec -> ms, compute diff to now using the server clock
            val endElapsedMs = expiredAt.toInt().toLong() * 1000L
            val nowElapsedMs = ServerClock.getInstance().elapsedMillis
            // Remaining seconds: for an expiry of 5,000 s and a server time of 4,940,000 ms, this
            // gives (5,000,000 − 4,940,000) / 1000 = 60. With no expiry the value stays 0, and a
            // past expiry gives a negative count.
            closeIn.element = (endElapsedMs - nowElapsedMs) / 1000
        }
        progressView?.setMaxProgress(closeIn.element.toInt())
        durationView?.text = closeIn.element.toString()
        titleView?.text = notice.title
        contentView?.text = notice.content

        // Posted so that the countdown animation starts after the panel has been laid out; it
        // reads the same closeIn holder.
        post(BalanceAnimationStarter(this, closeIn))
    }

    fun resetGiftPanel() {
        // Sets the gift send amount back to 1.
        binding.ovoGiftPanel.binding?.giftPanel?.giftPanelSendAmountSelect?.setSendAmount(1)
    }

    override fun showGiftMessage(data: GiftMessage) {
        // Type 1 plays in the small gift layer, and types 2 and 3 play in the video layer; other
        // types are not shown.
        when (data.getGiftype()) {
            1 -> {
                binding.ovoGiftSmallAnim.showView<SmallGiftLayoutV2>()?.showGift(data)
            }
            2, 3 -> {
                binding.ovoGiftVideoAnim.showView<OvoGiftVideoAnimLayout>()?.let { animView ->
                    TorririxStatReporter.report(AppContextHolder.context, "event_rcv_gift", data.statLog())
                    if (animView.isPlaying) {
                        // Queue the gift until the current animation ends
                        if (data.getGiftype() == 3) {
                            // While an animation plays, type 3 gifts wait in the primary queue and
                            // type 2 gifts wait in the secondary queue.
                            animView.primaryGiftQueue.offerLast(data)
                        } else {
                            animView.secondaryGiftQueue.offerLast(data)
                        }
                    } else {
                        // The layer plays alpha-video or VAP gifts itself and skips a gift whose
                        // resource is not available.
                        animView.playGift(data)
                    }
                }
            }
        }
    }

    override fun showGiftResult(gift: GiftResBean) {
        // Clears the panel's loading state once the send result has arrived.
        binding.ovoGiftPanel.binding?.giftPanel?.giftPanelSendAmountSelect?.hideLoadingState()
        // Stop the gift guide animation
        binding.ovoGiftGuideAnimView.apply {
            // Pending guide work is cancelled, and the dismiss task runs at once rather than
            // waiting for its scheduled time.
            cancelPending()
            dismissTask.run()
        }
    }

    override fun onOvoClose(status: Int, message: String) {
        // For -6, a FinishTask is also posted on the main thread after 300 ms, whether or not the
        // view exists; the code below still runs.
        if (status == -6) {
            MainThreadHelper.postDelayed(FinishTask(), 300L)
        }
        // Without a view there is nothing to wait for, finish right away
        if (view == null) {
            activity?.finish()
            return
        }
        // Because this runs in the view's scope, a view destroyed during the delay cancels the
        // coroutine before finish is called.
        viewLifecycleOwner.lifecycleScope.launch {
            // -6 and Int.MAX_VALUE close at once, other codes wait a second
            if (status != Int.MAX_VALUE &&
                status != -6
            ) {
                delay(1000)
            }
            activity?.finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.switch_content -> {
                ovoCallController?.run {
                    // The content toggles only while the call is connected. An INVISIBLE layout
                    // becomes VISIBLE, and any other visibility, GONE included, becomes INVISIBLE.
                    if (state.connected()) {
                        binding.layoutContent.visibility = if (binding.layoutContent.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
            R.id.btn_close -> {
                ovoCallController?.also { controller ->
                    if (controller.state is OvoState.OvoReverseDialBeforeState) {
                        controller.scope.launch { controller.rejectReverse() }
                    } else {
                        controller.hangUp()
                    }
                }
            }
            R.id.btn_settings -> {
                val am = requireActivity()
                // The bubble is anchored to the clicked view and reports back to this fragment.
                OvoUserHomeBubble(am, v).apply {
                    fragmentListener = this@OvoFragment
                }.show()
            }
            R.id.live_ovo_aty_iv_menu_gift -> {
                // The panel is bound to the call's other user, who may be null.
                OvoGiftPanel.bindUser(binding.ovoGiftPanel, ovoCallController?.otherUser)
            }
        }
    }

    /**
     * Gives the base fragment the generated binding's inflate function to create the view.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOvoBinding =
        FragmentOvoBinding::inflate
}

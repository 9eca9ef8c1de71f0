/*
 * Builds the room's bottom toolbar as a FrameLayout, wiring click listeners onto its inflated
 * binding and switching between a toolbar state and an input or expression state. refreshBottomBar
 * shows the toolbar buttons and hides the input box, resetToolbarState does the reverse, and
 * toggleExpressionPanel enters expression mode or leaves it through the hosting RoomActivity. The
 * first-recharge icon is recomputed from AppContentHolder.firstRechargeEnable, both through the
 * observer registered in init and whenever luckyDrawGameStatus is assigned. The store badge and
 * free-gift listeners are registered in onAttachedToWindow and removed in onDetachedFromWindow, so
 * they are active only while the view is attached to a window.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.chat.helper.ListenerRegistry
import app.chat.view.setGone
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import app.gift.countdown.RoomFreeGiftStateHub
import app.allenix.listeners.DialogActionClickListener
import app.allenix.listeners.GoldWheelResultClickListener
import app.allenix.listeners.LuckyListClickListener
import app.allenix.listeners.TabClickListener
import eventbus.EventBus
import app.observer.LiveDataObserver
import app.userhome.gift.ActionClickListener
import app.room2.AnimatorStartTask
import app.room2.ExpressionToggleListener
import app.room2.RoomBottomCallClickListener
import app.room2.RoomBottomDismissClickListener
import app.room2.RoomBottomEmojiClickListener
import app.room2.RoomBottomRedDotObserver
import app.room2.RoomBottomRefreshTask
import app.room2.RoomBottomVisibilityListener
import app.room2.RoomFreeGiftBinder
import app.room2.RoomGuideInvoker
import storage.KeyValueStore
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import app.util3.observeSafely
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.m_room.databinding.RoomBottomOriginViewLayoutBinding
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment

/**
 * Requires the two-argument constructor, so it is meant to be inflated from XML; its child layout
 * is inflated into itself when the binding property is initialized.
 */
class RoomBottomView : FrameLayout {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Callbacks a host can implement and store in onOriginClickListener.
     */
    interface OnOriginClickListener {
        fun onViewClick(view: View?)

        fun onSendMessage()

        fun onCloseExpression()

        fun onMicOperate()

        fun onFirstRechargeClick()

        fun onRedPacketClick()

        fun onUsersUpdated(tag: String?, users: List<User>?)

        fun onFreeGiftUpdated(show: Boolean, gift: RoomFreeGift?)

        fun onMoreOperatorClick()

        fun onMenuItemSelected(position: Int)
    }

    /**
     * Bundles a BottomViewRef with a ready flag and a pending count; clickState creates one
     * pointing back at this view.
     */
    class StateHolder {
        var viewRef: BottomViewRef? = null
        var ready: Boolean = false
        var pending: Int = 0
    }

    fun setExpressionShow(show: Boolean) {}

    /**
     * Returns to the toolbar state by showing the more-operator, free-gift, mini-game and mic
     * buttons, hiding the input box and turning expression mode off.
     */
    fun refreshBottomBar() {
        binding?.clMoreOperatorContainer?.showView()
        binding?.roomFreeGiftContainer?.showView()
        // The self-assignment is deliberate: it runs the setter, which re-evaluates the
        // first-recharge icon without changing the status value.
        luckyDrawGameStatus = luckyDrawGameStatus
        binding?.clMiniGameContainer?.showView()
        binding?.bottomMicOperateView?.showView()
        binding?.bottomOriginBoxId?.setGone()
        binding?.bottomOriginContainerInputId?.setExpressionMode(false)
        binding?.bottomOriginContainerInputId?.requestLayout()
    }

    /**
     * Switches to typing mode. It hides every toolbar button, including both first-recharge views,
     * and shows and focuses the input box. It also resets the expression button to its default
     * icon with a listener built with false.
     */
    fun resetToolbarState() {
        binding?.clMoreOperatorContainer?.setGone()
        binding?.roomFreeGiftContainer?.setGone()
        binding?.bottomOriginFirstRechargeId?.setGone()
        binding?.bottomMicOperateView?.setGone()
        binding?.rechargeOffImg?.setGone()
        binding?.clMiniGameContainer?.setGone()
        binding?.bottomOriginBoxId?.showView()
        binding?.bottomOriginContainerInputId?.let {
            it.editText?.requestFocus()
            it.editText?.setVisibility(VISIBLE)
            it.originText?.setVisibility(GONE)
            it.atIcon.showView()
            it.sendButton?.setVisibility(VISIBLE)
            it.expressionButton?.setImageResource(R.drawable.ic_room_bottom_expression)
            it.expressionButton?.setOnClickListener(ExpressionToggleListener(false, it))
        }
        // The input's children changed visibility above, so a relayout is requested.
        binding?.bottomOriginContainerInputId?.requestLayout()
    }

    /**
     * With show true inside a RoomActivity, the user is sent to the emoji guide dialog and the
     * method returns early, leaving the toolbar untouched, when they are not muted and the AB test
     * requires going on mic first. Outside a RoomActivity, the toolbar still switches to
     * expression mode, but no panel is opened.
     */
    fun toggleExpressionPanel(show: Boolean) {
        if (show) {
            if (context is RoomActivity) {
                val activity = context as RoomActivity

                if (!activity.isMuted(UserCenterManager.getId()) && AppContentHolder.emojiABTest.upMicBeforeShowEmojiPanel()) {
                    activity.showEmojiGuideDialog()
                    return
                }

                activity.showExpressionPanel()
            }
            binding?.clMoreOperatorContainer?.setGone()
            binding?.roomFreeGiftContainer?.setGone()
            binding?.bottomOriginFirstRechargeId?.setGone()
            binding?.clMiniGameContainer?.setGone()
            binding?.bottomOriginContainerInputId?.setExpressionMode(true)
            binding?.bottomOriginContainerInputId?.requestLayout()
            // Opening the panel clears any pending up-mic request.
            upMicPending = false
        } else {
            if (context is RoomActivity) {
                val activity = context as RoomActivity
                activity.bgMusicHolder?.apply {
                    bottomView?.setExpressionShow(false)
                    bottomView?.refreshBottomBar()
                }
                // The sticker sheet is found by its fragment tag; dismissAllowingStateLoss avoids
                // the exception plain dismiss throws after the activity has saved its state.
                val expressFragment = activity.supportFragmentManager
                    .findFragmentByTag("ExpressionStickerBottomSheet")
                if (expressFragment is ExpressionStickerBottomSheetDialogFragment) {
                    expressFragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Makes the pulse animation run at most once per view instance; it is set before the animator
     * is built.
     */
    var firstRechargeAnimated = false
    fun updateFirstRechargeIcon(show: Boolean) {
        if (show) {
            binding?.bottomOriginFirstRechargeId?.showView()
            val firstRecharge =
                AppContentHolder.aggrConfig?.firstRechargeData?.firstRechargeRoomPic
            // The banner image is shown and loaded only when the configured picture URL is
            // non-empty; otherwise rechargeOffImg keeps whatever visibility it had.
            if (!firstRecharge.isNullOrEmpty() && binding?.rechargeOffImg != null) {
                binding?.rechargeOffImg?.showView()
                createViewUrlRequest(
                    binding?.rechargeOffImg!!,
                    firstRecharge
                ).load()
            }
            if (!firstRechargeAnimated) {
                firstRechargeAnimated = true
                // Each cycle scales from 1.0 down to 0.8 and back over 400 ms; repeatCount 2 gives
                // three cycles, about 1200 ms in total.
                val scalePx1 =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f)
                val scalePx2 =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f)
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    binding?.bottomOriginFirstRechargeId,
                    scalePx1,
                    scalePx2
                )
                animator.interpolator = LinearInterpolator()
                animator.duration = 400
                animator.repeatCount = 2
                // post queues the AnimatorStartTask on the view's message queue instead of running
                // it inline.
                post(AnimatorStartTask(animator))
            }
        } else {
            binding?.bottomOriginFirstRechargeId?.setGone()
            binding?.rechargeOffImg?.setGone()
        }
    }

    /**
     * The setter stores the value and then redraws the first-recharge icon, treating a null
     * firstRechargeEnable value as false.
     */
    var luckyDrawGameStatus: Int? = -1
        set(value) {
            field = value
            updateFirstRechargeIcon(AppContentHolder.firstRechargeEnable.value ?: false)
        }

    /**
     * Each assigned view gets an ActionClickListener bound to this bottom view.
     */
    var aboveInputView: View? = null
        set(value) {
            field = value
            value?.setOnClickListener(ActionClickListener(this, 1))
        }
    var expressionShowing = false
    var onOriginClickListener: OnOriginClickListener? = null
    /** The bottom bar's click callbacks (the gift entrance opens the gift panel through onGiftClick). */
    var callback: app.room.action.BaseCallback? = null
    var visibilityMode = 0
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the store should be first read from a
     * single thread; RoomGuideInvoker supplies the instance.
     */
    private val spUtilsLazy: Lazy<KeyValueStore> = lazy(LazyThreadSafetyMode.NONE, RoomGuideInvoker())
    private val mSpUtils: KeyValueStore
        get() {
            return spUtilsLazy.value
        }
    /**
     * Cleared by toggleExpressionPanel when the expression panel opens.
     */
    var upMicPending = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Property initializers and the init block run in declaration order, so binding, declared
     * above init, is already inflated when init wires the listeners.
     */
    val clickState = StateHolder().apply { viewRef = BottomViewRef(this@RoomBottomView) }
    private val storeListener = RoomBottomRedDotObserver(this)
    private val eventListener = RoomFreeGiftBinder(this)
    /**
     * attachToParent true adds the inflated layout as a child of this FrameLayout.
     */
    val binding = RoomBottomOriginViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {

        binding.roomFreeGiftContainer?.setOnClickListener(DialogActionClickListener(this, 1))
        binding.bottomOriginBoxId?.setOnClickListener(LuckyListClickListener(this, 1))
        binding.bottomOriginContainerInputId?.onSendClickListener = BottomViewListenerProxy(this)
        binding.bottomOriginMoreOperatorId?.setOnClickListener(TabClickListener(this, 1))
        binding.clMiniGameContainer?.setOnClickListener(RoomBottomCallClickListener(this))
        binding.bottomMicOperateView?.setOnClickListener(RoomBottomEmojiClickListener(this))
        binding.clRedPacket?.setOnClickListener(RoomBottomDismissClickListener(this))
        binding.bottomMicOperateView?.setImageResource(R.drawable.ic_mic_up)
        visibilityMode = 0

        binding.bottomOriginFirstRechargeId?.setOnClickListener(GoldWheelResultClickListener(this, 1))

//        检测红包红点是否需要显示
        if (!KeyValueStore.getInstance("").getPreferenceValue(
                buildUserKey("key_red_packet_red_dot_flag"),
                false
            )
        ) {
            // Shown when the per-user flag is missing or false; this block only makes the dot
            // visible.
            binding.bottomRedPacketRedDot?.setVisibility(VISIBLE)
        }
        // If no activity can be found, neither the first-recharge observer nor the mic-operate
        // event handler is registered; when found, the activity is passed as owner to both
        // registrations.
        FragmentUtils.findActivity(this)?.run {
            AppContentHolder.firstRechargeEnable.observeSafely(
                this,
                LiveDataObserver(this@RoomBottomView, 2)
            )
            EventBus.instance.observe(
                this,
                "mic_operate_event_tag",
                BottomMicStateHandler(this@RoomBottomView)
            )
        }
    }


    /**
     * observeForever is not lifecycle-aware, so it must be paired with the removeObserver in
     * onDetachedFromWindow; if the badge count source is null, nothing is observed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StoreCenterManager.getStoreBadgeCount()?.observeForever(storeListener)
        RoomFreeGiftStateHub.addListener(eventListener)

    }

    /**
     * Unregisters the same two listeners that onAttachedToWindow added, before calling super.
     */
    override fun onDetachedFromWindow() {
        RoomFreeGiftStateHub.removeListener(eventListener)
        StoreCenterManager.getStoreBadgeCount()?.removeObserver(storeListener)
        super.onDetachedFromWindow()
    }

    class UidPair(val uid: String, val mode: Int)


    /**
     * Each assignment adds a new RoomBottomVisibilityListener to the given registry, and this
     * setter does not remove listeners from a previously assigned one.
     */
    var iSizeNotifier: ListenerRegistry? = null
        set(value) {
            field = value
            value?.addListener(RoomBottomVisibilityListener(this))
        }

    var rechargeListener: RoomBottomRefreshTask? = null
}

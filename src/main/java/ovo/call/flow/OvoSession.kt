package ovo.call.flow

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.context.AppContextHolder
import app.common.withHttpResultContext
import app.notify.NotificationHelper
import app.ovo.stat.OvoCallApiProvider
import app.toast.ToastFactory
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import app.billing2.PayResult
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.model.ovo.OvoConnectedEvent
import club.dratenia.mgvoice.core.model.ovo.OvoDialEvent
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide
import club.dratenia.mgvoice.ovo.call.model.CloseParams
import club.dratenia.mgvoice.ovo.call.model.DialParams
import club.dratenia.mgvoice.ovo.call.model.DialResult
import club.dratenia.mgvoice.ovo.call.model.OvoState
import club.dratenia.mgvoice.ovo.call.model.isReverse
import club.dratenia.mgvoice.ovo.call.ui.OvoFlowFragment
import app.ui.actions2.OvoAnswerNavCallback
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import im.notification.config.ImNotificationChannelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import notify.call.VoiceCallNotification
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One one-to-one video call, from the dial or the incoming call to its close. OvoLogicCenter
 * holds the current one and hands it every call event; the call screen (OvoFragment) and the
 * incoming-call dialog (OvoFlowFragment) observe it and act on it.
 */
class OvoSession(initial: OvoState<*>) {

    /**
     * The call screen: gifts, billing and recharge notices go to onEvent, the close to onOvoClose.
     */
    interface Listener {
        fun onEvent(action: Any)

        fun onOvoClose(status: Int, message: String)
    }

    /**
     * The chat lines shown on the call screen (system tips and gifts), in arrival order.
     */
    class ChatHolder {
        private val items = ArrayList<Any>()
        val messages = MutableLiveData<List<*>>(emptyList<Any>())

        fun add(item: Any) {
            val copy = synchronized(items) {
                items.add(item)
                ArrayList(items)
            }
            messages.postValue(copy)
        }
    }

    var state: OvoState<*> = initial
        private set
    val stateLiveData = MutableLiveData<OvoState<*>>(initial)
    @JvmField val scope: CoroutineScope = MainScope()
    val listeners = CopyOnWriteArrayList<Listener>()
    val stateHolder = ChatHolder()
    val chatMessages: MutableLiveData<List<*>> get() = stateHolder.messages

    /** Who pays for the call (DialResult.COIN, IPayedForFree, ReceiverPayedForFree). */
    val costData = MutableLiveData<Int?>()

    /** Seconds left of the call's paid time, counted down once connected. */
    val muteStateLiveData = MutableLiveData<Int>()

    /** The countdown's text, "{}" standing for the seconds. */
    @JvmField var timerTemplate: String? = null

    val giftGuideChannel = Channel<OvoGiftGuide>(Channel.UNLIMITED)

    var dialResult: DialResult? = null
    var notifyPending = false
    var answerTracked = false
    private var keepAliveJob: Job? = null

    /**
     * Shows the waiting incoming call again when the app comes back to the foreground, in place of
     * its notification.
     */
    @JvmField val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (notifyPending && (state is OvoState.OvoCalledState || state is OvoState.OvoReverseDialBeforeState)) {
                callNotifications.notificationManager.cancel(CALL_NOTIFICATION_ID)
                openCallPage(false)
            }
        }
    }

    private val callNotifications = NotificationHelper(AppContextHolder.context)

    init {
        scope.launch { ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver) }
    }

    val roomId: String?
        get() = state.event.roomId

    val otherUser: User?
        get() = state.event.opposite()

    val uniqueId: String?
        get() = (state.event as? OvoInviteEvent)?.uniqueId

    val videoEntrance: String?
        get() = when (val event = state.event) {
            is OvoCalledEvent -> event.from
            is OvoDialEvent -> event.from
            else -> null
        }

    val isFree: Boolean
        get() = (state.event as? OvoCalledEvent)?.descImg?.let { it != 0 } ?: (dialResult?.isFree() ?: false)

    fun isCaller(): Boolean = state.event.isCaller()

    fun setState(newState: OvoState<*>) {
        state = newState
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateLiveData.value = newState
        } else {
            stateLiveData.postValue(newState)
        }
    }

    /**
     * Returns whether this session took the event. A closed session takes nothing, so the center
     * starts a new one; a live one keeps its call and turns other calls away.
     */
    fun handleEvent(event: OvoEvent): Boolean {
        if (state is OvoState.OvoClosedState) {
            return false
        }
        if (event === state.event) {
            start()
            return true
        }
        when (event) {
            is OvoCloseEvent -> {
                if (event.roomId == null || event.roomId == roomId) {
                    closeWith(event)
                }
            }
            is OvoConnectedEvent -> {
                if (event.roomId == roomId) {
                    onConnected(event)
                }
            }
            is OvoCalledEvent -> {
                // Busy: the other call is closed on the server.
                val otherRoom = event.roomId
                if (otherRoom != null && otherRoom != roomId) {
                    scope.launch { rejectOtherSession(otherRoom) }
                }
            }
        }
        return true
    }

    private fun start() {
        when (val current = state) {
            is OvoState.OvoDialingState -> openCallPage(true) { dial(DialParams(current.event), false) }
            is OvoState.OvoCalledState, is OvoState.OvoReverseDialBeforeState -> {
                notifyPending = !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                if (!notifyPending) {
                    openCallPage(false)
                } else {
                    // In the background the call waits in a notification that opens it.
                    callNotifications.showNotification(CALL_NOTIFICATION_ID, VoiceCallNotification(AppContextHolder.context, this),
                        ImNotificationChannelConfig.INSTANCE, true, true, null)
                }
            }
            else -> Unit
        }
    }

    /**
     * Opens the call screen; the route's interceptor asks for the camera and microphone when
     * requestPermission is set, or shows the incoming-call dialog instead while in a room, unless
     * roomInterrupted marks the route as one the room has already interrupted.
     */
    fun openCallPage(requestPermission: Boolean, callback: NavCallback? = null, roomInterrupted: Boolean = false, onArrival: (() -> Unit)? = null) {
        notifyPending = false
        ARouter.getInstance().build("/ovo/main")
            .withBoolean("ovo_request_permission", requestPermission)
            .withBoolean("ovo_call_or_answer", state is OvoState.OvoDialingState)
            .withBoolean("ovo_room_interrupted", roomInterrupted)
            .navigation(null, callback ?: object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    onArrival?.invoke()
                }

                override fun onInterrupt(postcard: Postcard) {
                    // Without the permissions the dial does not start.
                    if (onArrival != null) {
                        closeWith(OvoCloseEvent(closeCode = 1))
                    }
                }
            })
    }

    /**
     * The dial request; reverse is the call back to a fake call's inviter.
     */
    fun dial(params: DialParams, reverse: Boolean) {
        scope.launch {
            val result = withHttpResultContext { OvoCallApiProvider.api.dialMatch(params) }
            val data = result.data
            if (result.isSuccessFul() && data != null) {
                dialResult = data
                state.event.roomId = data.roomId
                state.event.streamId = data.streamId
                costData.value = data.costSrc
                setState(
                    if (reverse) OvoState.OvoReverseDialedWaitState(state.event)
                    else OvoState.OvoDialedAndWaitState(state.event)
                )
            } else if (result.code == -6) {
                showRechargeGuide()
                setState(
                    if (reverse) OvoState.OvoReverseDialNoCoinState(state.event, params)
                    else OvoState.OvoDialNoCoinState(state.event, params)
                )
                scheduleTimeout(state::class.java, 60000L)
            } else {
                ToastFactory.makeToast(AppContextHolder.context, result.errMsg ?: "", 1).show()
                closeWith(OvoCloseEvent(closeCode = 1, closeReason = result.errMsg))
            }
        }
    }

    /**
     * Answers from the incoming-call dialog, which the room showed in place of the call page; when
     * the call page is refused (no camera or microphone), the call is hung up on the server.
     */
    fun acceptCall(fragment: OvoFlowFragment) {
        if (state.event is OvoCalledEvent) openCallPage(true, OvoAnswerNavCallback(fragment), roomInterrupted = true)
    }

    /**
     * Accepting a fake call's invite calls its inviter back.
     */
    fun reverseCallBeforeAccept() {
        val invite = state.event as? OvoInviteEvent ?: return
        setState(OvoState.OvoReverseDialingState(invite))
        openCallPage(true) { dial(DialParams(invite), true) }
    }

    /**
     * The accept button of a reverse call: the first call back, or a new try after a recharge.
     */
    fun handleReverseCall() {
        when (val current = state) {
            is OvoState.OvoReverseDialBeforeState -> reverseCallBeforeAccept()
            is OvoState.OvoReverseDialNoCoinState -> dial(current.dialParams, true)
            else -> Unit
        }
    }

    fun rejectCall() {
        scope.launch {
            if (state.isReverse()) {
                rejectReverse()
            } else {
                innerRejectCoroutine(CloseParams(roomId ?: ""))
            }
        }
    }

    /** The incoming call rang out. */
    fun cancelCall() = rejectCall()

    /**
     * Ends the call from this side; before the server has a room there is nothing to close there.
     */
    fun hangUp() {
        if (roomId == null) {
            closeWith(OvoCloseEvent(closeCode = if (isCaller()) 1 else 2))
            return
        }
        scope.launch { innerRejectCoroutine(CloseParams(roomId ?: "")) }
    }

    private fun onConnected(event: OvoConnectedEvent) {
        event.copyEvent(state.event)
        setState(OvoState.OvoConnectedState(event))
        costData.postValue(event.costSrc)
        timerTemplate = event.expSecDesc
        keepAliveJob?.cancel()
        keepAliveJob = scope.launch { connectedCoroutine(this, event) }
        event.expSeconds?.let { seconds ->
            val left = Ref.IntRef()
            left.element = seconds
            scope.launch { countdownCoroutine(left) }
        }
    }

    /**
     * Closes the session: the state turns closed, the listeners hear the close code and reason,
     * and the session's work stops.
     */
    fun closeWith(event: OvoCloseEvent) {
        if (state is OvoState.OvoClosedState) {
            return
        }
        if (event.roomId == null) {
            event.copyEvent(state.event)
        }
        setState(OvoState.OvoClosedState(event))
        callNotifications.notificationManager.cancel(CALL_NOTIFICATION_ID)
        val message = with(OvoCallUtil) { event.describeCloseReason() }
        listeners.forEach { it.onOvoClose(event.closeCode, message) }
        scope.launch { ClearSessionCoroutine(this@OvoSession, null).invokeSuspend(Unit) }
    }

    /**
     * Closes the call if it is still in the state cls after the delay.
     */
    /**
     * A payment's outcome (pay_status 0 paid, 1 failed, 2 and 3 cancelled). Paid while the call
     * waits for coins: it is dialled again; otherwise the wait runs on to its timeout.
     */
    fun onSignal(result: PayResult) {
        if (result.pay_status != 0) return
        when (val current = state) {
            is OvoState.OvoDialNoCoinState -> dial(current.dialParams, false)
            is OvoState.OvoReverseDialNoCoinState -> dial(current.dialParams, true)
            else -> Unit
        }
    }

    fun <T : OvoState<*>> scheduleTimeout(cls: Class<T>, delay: Long) {
        scope.launch { closeExpiredCoroutine(delay, cls) }
    }

    fun showRechargeGuide() {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val dialog = RechargeConfirmDialog()
        dialog.arguments = Bundle().apply { putString("from", "ovo") }
        dialog.show(activity)
    }

    private companion object {
        const val CALL_NOTIFICATION_ID = 2001
    }
}

package room.presenter

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.common.withHttpContext
import app.notify.NotificationHelper
import app.room.api.HttpErrorIgnorer
import app.room.api.getRoomShareInfo
import club.dratenia.mgvoice.R
import kotlin.jvm.internal.Ref
import app.room.ServiceHolder
import app.room.contract.BaseRoomPresenter
import app.room.contract.EnterRoomArg
import app.room.contract.RoomView
import app.room.topic.TopicPanel
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo
import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent
import club.dratenia.mgvoice.m_room.room.RoomService
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import club.dratenia.mgvoice.core.model.AutoUseMic
import gift.send.GiftSendRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import torririx.AckReporter
import java.util.concurrent.ConcurrentHashMap
import app.common.context.JsonUtils
import app.provider.ProviderHolder
import app.result.EventInfo
import app.room.api.CloseMic
import app.room.api.requestRoomSuspend
import app.socket.EventCodeMapper
import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import club.dratenia.mgvoice.m_room.room.presenter.YoumeNotifyMessage
import com.youme.voiceengine.api
import eventbus.EventBus
import eventbus.EventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.fragment.app.FragmentActivity
import app.net.ApiServices
import app.room.contract.RoomMessageFilter
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage
import club.dratenia.mgvoice.m_room.model.message.RoomCommonInfoMessage
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog
import family.setting.jobs.DeferredFamilyTask
import okhttp3.OkHttpClient
import okhttp3.Request
import storage.KeyValueStore

/**
 * Page 2 of the room service: loads the room's aggregation info (main and second), keeps it with
 * the mic list and pending gift sends, and hands the results to the room view.
 */
class RoomAggregationPresenter(service: RoomService) : BaseRoomPresenter(service.lifecycleScope), RoomMessageFilter {

    companion object {
        /** Posts the chat row asking to follow the room's owner, unless the user follows the owner already. */
        @JvmStatic
        suspend fun sendFollowRoomOwnerMessage(presenter: RoomAggregationPresenter) {
            val room = presenter.aggregationInfo?.roomInfo ?: return
            val relation = withHttpContext { ApiServices.getService().getRelation(room.creator_id) }
            if (relation == null || relation.is_follow) return
            presenter.roomService2.postMessage(RoomClientFollowOwnerMessage(roomId = room.id, hostId = room.creator_id))
        }

        /** Server-clock time of the last successful up-mic, or of the seat's mic opening; the idle down-mic counts from it. */
        @JvmField
        var lastDownMicAtMillis = 0L
    }

    val roomService2: RoomService = service

    /** The room view of the current entry (the same one the base keeps as enterCallback). */
    @JvmField
    var view: RoomView? = null

    @JvmField
    var aggregationInfo: RoomAggregationInfo? = null

    @JvmField var secondAggregationInfo: RoomSecondAggregationInfo? = null

    var roomShareInfo: RoomShareInfoBean? = null

    /** True until the first main info of this presenter has been shown. */
    var isFirstEnter = true

    @JvmField
    var isSpeakerMuted = false

    /** Set when entering failed with code 10201 (the room asks for a password). */
    var isWishPending = false

    /** Set when the info has an auto-use-mic config. */
    var isPaused = false

    var firstConnectAtMillis = 0L

    var nextTimeoutMillis = 0L

    var lastRoomLoadMillis = 0L

    /** The delayed first-recharge dialog. */
    var micCheckJob: Job? = null

    var closeMicJob: Job? = null

    /** Gift sends waiting for their result, by cid. */
    val pendingGiftMessages = ConcurrentHashMap<String, GiftSendRequest>()

    /** Drops the gift send with this cid from the pending ones and returns it, if it was pending. */
    fun removePendingGift(cid: String): GiftSendRequest? = pendingGiftMessages.remove(cid)

    val bgMusicController: Lazy<TopicPanel> = lazy { LazyArgumentProvider(this, 0).invoke() as TopicPanel }

    val roomDataCache = RoomGuideController()

    private val ackTracker = AckReporter()

    val scope get() = lifecycleOwner

    fun getAckTracker(): AckReporter = ackTracker

    /** Lock and role pushes: 6, 7, 8 (a user made member or manager), 122 (the room's lock changed), 202 (my role taken). */
    override fun accept(baseRoomMessage: BaseRoomMessage): Boolean = baseRoomMessage.messageType in intArrayOf(6, 7, 8, 122, 202)

    /** A lock change re-verifies the room token; a change of my role fetches my in-room info again. */
    override fun dispatch(baseRoomMessage: BaseRoomMessage) {
        launch {
            handleRoomLockEvent(baseRoomMessage)
            val userId = (baseRoomMessage as? RoomCommonInfoMessage)?.getUser()?.id
            if (baseRoomMessage.messageType == 202 || baseRoomMessage.messageType != 122 && UserCenterManager.isMe(userId)) updateMyInRoomInfo()
        }
    }

    /** Asks the user to follow the room's owner, unless the user is the owner. */
    suspend fun followRoomOwnerIfNeeded() {
        val ownerId = aggregationInfo?.roomInfo?.creator_id
        if (ownerId.isNullOrEmpty() || UserCenterManager.isMe(ownerId)) return
        sendFollowRoomOwnerMessage(this)
    }

    /** Shows the first-recharge prompt while this room may still show it today, and counts the show. */
    fun startMicCheckLoop() {
        val roomId = getRoomId()
        if (!AppContentHolder.showRechargeDialogInRoom(roomId)) return
        (view?.getContext2() as? FragmentActivity)?.let {
            LimitedTimeFirstRechargeDialog().show(it)
            DeferredFamilyTask(roomId, 1).run()
        }
    }

    override fun enterRoom(enterRoomArg: EnterRoomArg, callback: RoomView?) {
        super.enterRoom(enterRoomArg, callback)
        view = callback
        if (enterRoomArg.roomChanged) roomShareInfo = null
        val roomId = enterRoomArg.roomId ?: ""
        launch { getMainRoomAggrInfo(roomId, false, true, true) }
    }

    /** Loads the main info again from the server; [isEnter] reports the request time as an entry. */
    fun refreshRoom(roomId: String, isEnter: Boolean, source: Int) {
        launch { getMainRoomAggrInfo(roomId, false, true, isEnter) }
    }

    /** Loads the room's share info (what the share guide and dialog send); [force] loads it again when held. */
    fun loadRoomShareInfo(force: Boolean) {
        if (!force && roomShareInfo != null) return
        val roomId = getRoomId()
        launch {
            roomShareInfo = withHttpContext({ getRoomShareInfo(roomId) }, HttpErrorIgnorer()) as RoomShareInfoBean?
        }
    }

    /** Shows the room's activity-centre (golden eggs) entry the second info carries, then asks its red dot's count. */
    fun loadGoldenEggsInfo() {
        val info = secondAggregationInfo?.goldenEggsInfo ?: return
        view?.showActivityCenter(info)
        val url = info.redDotUrl
        if (url.isNullOrEmpty()) return
        val request = Request.Builder().url(url)
        val auth = KeyValueStore.getInstance("").getString("key_activity_center_red_dot_auth")
        if (!auth.isNullOrEmpty()) request.header("Authorization", auth)
        OkHttpClient().newCall(request.build()).enqueue(GoldenEggsCallback(info, this))
    }

    /** The ongoing notification that names the room the user is in. */
    val notificationHelper: NotificationHelper? by lazy { NotificationHelper(roomService2) }

    val notificationId = 0x524f4f4d

    fun buildNotification(context: Context, title: String?, subText: String?): Notification {
        val channelId = notificationHelper?.createChannel(RoomNotificationChannel.INSTANCE)
        val builder = if (channelId != null) NotificationCompat.Builder(context, channelId) else NotificationCompat.Builder(context)
        builder.setSubText(subText)
        val icon = Ref.IntRef().apply { element = R.drawable.ic_notitification }
        val intent = Ref.ObjectRef<PendingIntent>().apply {
            element = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }
        return ForegroundNotification(title, icon, intent).buildNotification(builder)
    }

    fun getSecondRoomAggreInfo(roomId: String) {
        launch { loadSecondAggreInfoBody(roomId) }
    }

    fun onMicListChanged(micList: List<RoomMicBean>?) {
        aggregationInfo?.updateMicInfo(micList)
        view?.refreshView()
        if (micList != null) joinVoiceChannel(aggregationInfo?.micInfo)
    }

    fun retryLoadMicInfo(reason: String) {
        launch { fetchMicInfo() }
    }

    fun getAutoDownMicMillis(): Long = aggregationInfo?.autoDownMikeTimeMillis ?: 0L

    /**
     * The voice channel follows the user's seat. Off the mic the room listens (YouMeManager.joinAsSpeaker: role 3,
     * microphone muted); on a seat it joins as host (joinAsAudience: role 5), and the seat's mic, closed or open,
     * mutes or opens the microphone.
     */
    fun joinVoiceChannel(micList: List<RoomMicBean?>?) {
        val roomId = getRoomId()
        if (micList == null || roomId.isEmpty()) return
        val userId = UserCenterManager.getId()
        val mic = micList.firstOrNull { it?.user?.id == userId }
        val joined = api.isJoined()
        if (mic == null) {
            closeMicJob?.cancel()
            if (!joined || api.getUserRole() != 3) ProviderHolder.getProvider().joinAsSpeaker(userId, roomId, RoomMicUpCallback(this, micList))
        } else if (!joined || api.getUserRole() != 5) {
            ProviderHolder.getProvider().joinAsAudience(userId, roomId, RoomHostCallback(this, mic))
            if (getAutoDownMicMillis() > 0) launch { hangDownMicDelay() }
        } else if (api.getMicrophoneMute() != mic.is_closed) {
            onHostMicSuccess(mic)
        }
    }

    /** The user's seat is in the channel as host: the microphone follows the seat, and an open mic starts its idle timer. */
    fun onHostMicSuccess(mic: RoomMicBean) {
        api.setMicrophoneMute(mic.is_closed)
        if (mic.is_closed) return
        closeMicJob?.cancel()
        lastDownMicAtMillis = ServerClock.getInstance().elapsedMillis
        val roomId = getRoomId()
        closeMicJob = launch { hangMicCloseMic(roomId) }
    }

    /**
     * The idle timer of the user's open seat in [roomId]: after the room's auto_close_mike_time the mic, if still open,
     * is closed with the room's hint (AutoCloseMikeCallback); then [hangMicDownMic].
     */
    suspend fun hangMicCloseMic(roomId: String?) {
        if (roomId == null) return
        val closeMillis = aggregationInfo?.autoCloseMikeTimeMillis ?: 0L
        if (closeMillis > 0) {
            delay(closeMillis)
            if (!api.getMicrophoneMute()) {
                val response = withHttpContext({ CloseMic(roomId, hashMapOf("user_id" to UserCenterManager.getId())) }, IgnoreHttpErrorHandler()) as RoomMicResponse?
                response?.let { onMicListChanged(it.micBeans); AutoCloseMikeCallback(this).onSuccess() }
            }
        }
        hangMicDownMic(roomId)
    }

    /** Once the room's auto_down_mike_time has passed since [lastDownMicAtMillis], the idle user leaves the seat with the room's hint. */
    suspend fun hangMicDownMic(roomId: String?) {
        val downMillis = getAutoDownMicMillis()
        if (roomId == null || downMillis <= 0) return
        delay(lastDownMicAtMillis + downMillis - ServerClock.getInstance().elapsedMillis)
        val userId = UserCenterManager.getId()
        val response = requestRoomSuspend(roomId, hashMapOf("user_id" to userId), IgnoreHttpErrorHandler()) ?: return
        KickMicCallback(this, userId).onSuccess()
        onMicListChanged(response.micBeans)
    }

    /** The engine's received message (code 62 of YouMeManager's list): a live "down mike" notice for this user takes them off the mic. */
    override fun attach(roomService: RoomService) {
        super.attach(roomService)
        val listener = object : EventListener<EventInfo<Any>>() {
            override fun onEvent(data: EventInfo<Any>) {
                if (data.eventType != EventCodeMapper.map(62)) return
                val message = JsonUtils.fromJson(YoumeNotifyMessage::class.java, data.param as? String) ?: return
                if (message.isDownMickEvent() && !message.isMessageExpired() && UserCenterManager.isMe(message.user_id)) {
                    launch { handleMessageNotifyEvent(message.user_id, getRoomId(), getRoomId(), message, message.user_id, this) }
                }
            }
        }
        EventBus.observe("tag_youme_event_callback", listener)
        jobTracker.add(listener)
    }

    /** Asks the view to take the seat the room's auto-use-mic config names (event 10003, AutoUseMicContinuation). */
    fun loadAutoUseMicInfo(autoUseMic: AutoUseMic) {
        launch(block = AutoUseMicContinuation(autoUseMic, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updatePkState(roomPK: RoomPK?) {
        secondAggregationInfo?.let {
            it.roomPK = roomPK
            view?.updateSecondAggregation(it)
        }
    }

    /** Closes the minimized room: the room service stops and is no longer the host. */
    fun closeRoom() {
        ServiceHolder.provider = null
        roomService2.stopSelf()
    }

    override fun clearEnterCallback() {
        super.clearEnterCallback()
        view = null
    }

    override fun release() {
        super.release()
        view = null
        micCheckJob?.cancel()
        micCheckJob = null
        closeMicJob?.cancel()
        closeMicJob = null
        pendingGiftMessages.clear()
        roomDataCache.scope?.cancel()
        aggregationInfo = null
        secondAggregationInfo = null
        isFirstEnter = true
    }
}

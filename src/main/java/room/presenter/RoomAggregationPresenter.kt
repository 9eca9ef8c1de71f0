package room.presenter

import androidx.lifecycle.lifecycleScope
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

/**
 * Page 2 of the room service: loads the room's aggregation info (main and second), keeps it with
 * the mic list and pending gift sends, and hands the results to the room view.
 */
class RoomAggregationPresenter(service: RoomService) : BaseRoomPresenter(service.lifecycleScope) {

    companion object {
        /** Server-clock time of the last successful up-mic; read by the auto down-mic check. */
        @JvmField
        var lastDownMicAtMillis = 0L
    }

    val roomService2: RoomService = service

    /** The room view of the current entry (the same one the base keeps as enterCallback). */
    @JvmField
    var view: RoomView? = null

    @JvmField
    var aggregationInfo: RoomAggregationInfo? = null

    var secondAggregationInfo: RoomSecondAggregationInfo? = null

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

    override fun enterRoom(enterRoomArg: EnterRoomArg, callback: RoomView?) {
        super.enterRoom(enterRoomArg, callback)
        view = callback
        val roomId = enterRoomArg.roomId ?: ""
        launch {
            getMainRoomAggrInfo(roomId, false, true, true)
            loadSecondAggreInfoBody(roomId)
        }
    }

    /** Loads the main info again from the server; [isEnter] reports the request time as an entry. */
    fun refreshRoom(roomId: String, isEnter: Boolean, source: Int) {
        launch { getMainRoomAggrInfo(roomId, false, true, isEnter) }
    }

    fun getSecondRoomAggreInfo(roomId: String) {
        launch { loadSecondAggreInfoBody(roomId) }
    }

    fun onMicListChanged(micList: List<RoomMicBean>?) {
        aggregationInfo?.updateMicInfo(micList)
        view?.refreshView()
    }

    fun retryLoadMicInfo(reason: String) {
        launch { fetchMicInfo() }
    }

    fun getAutoDownMicMillis(): Long = aggregationInfo?.autoDownMikeTimeMillis ?: 0L

    /** Asks the view to take the seat the room's auto-use-mic config names (event 10003). */
    fun loadAutoUseMicInfo(autoUseMic: AutoUseMic) {
        val micNumber = autoUseMic.micNumber
        if (micNumber == null || micNumber == 0) return
        view?.onRoomEvent(BaseRoomEvent(10003, autoUseMic))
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

/*
 * A bound LifecycleService that owns the room socket client, four presenter modules and a
 * two-level cache used to drop duplicate messages. onBind compares the intent's room id with the
 * previous one and builds an EnterRoomArg and a new RoomServiceBinder. The view then calls
 * setView, which binds the presenters and starts the enter flow on lifecycleScope. Incoming
 * messages go through handleMessage, which removes duplicates and then shows a toast or posts a
 * RoomMessageDispatcher to the main-thread bus. onCreate attaches the modules and onDestroy
 * releases them, the socket client and the disposables.
 */
package club.dratenia.mgvoice.m_room.room

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.common.RoomCache
import app.common.withHttpContext
import eventbus.EventBus
import app.room.api.loseHide
import app.room.contract.BaseRoomPresenter
import app.room.contract.EnterRoomArg
import app.room.contract.RoomPagerHost
import app.room.contract.RoomView
import app.room.RoomMessageDispatcher
import app.util3.CharSequenceToastRunnable
import app.chat.view.randomId
import app.image.EventBus as MainThread
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.gift.net.GiftSendParam
import club.dratenia.mgvoice.m_room.model.RoomInfoUserHideGone
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage
import club.dratenia.mgvoice.m_room.model.message.RoomCommonToastMessage
import club.dratenia.mgvoice.m_room.websocket.BackData
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import storage.KeyValueStore
import room.message.ImageSentHandler
import room.message.RoomSocketClient
import room.message.TwoLevelCache
import room.presenter.ChatMessageHandler
import room.presenter.RoomAggregationPresenter
import room.presenter.RoomLifecyclePresenter
import room.presenter.RoomMemberListViewModel

/**
 * 房间服务
 * 1. 业务层处理及转发
 */
class RoomService : LifecycleService() {

    /**
     * Disposed in onDestroy, but only if it has not already been disposed.
     */
    @JvmField internal var socket: Disposable? = null

    @JvmField var delayJob: Job? = null

    //接口
    @JvmField internal var binder: RoomServiceBinder? = null

    /**
     * An instance of the private ExceptionHandler below, whose handleException body is empty.
     */
    @JvmField val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    /**
     * Stays empty until the first bind, and a blank value marks a first entry. It is updated only
     * after onBind has built its EnterRoomArg, so inside onBind it still holds the previous room.
     */
    private var currentRoomId = ""
    /**
     * Holds the token from the last bind, which is reused for "mini" entries instead of the
     * intent's token.
     */
    private var roomLockToken = ""

    internal val roomManager = RoomSocketClient(this)

    /**
     * Because LinkedHashMap keeps insertion order, attach, enterRoom, onNewIntent and release
     * reach the modules in key order 1 to 4.
     */
    @JvmField internal val modules = LinkedHashMap<Int, BaseRoomPresenter>()

    private val eventBus = CompositeDisposable()
    internal val msgIdCache = TwoLevelCache()
    private val gson = Gson()

    /**
     * The modules are created when the service is constructed, but they are attached only in
     * onCreate.
     */
    init {
        modules[1] = RoomLifecyclePresenter(lifecycleScope)
        modules[2] = RoomAggregationPresenter(this)
        modules[3] = ChatMessageHandler(lifecycleScope)
        modules[4] = RoomMemberListViewModel(lifecycleScope)
    }


    /**
     * Each bind gets its own binder with a fixed enterArg. The internal flag comes from onBind's
     * source check.
     */
    inner class RoomServiceBinder(val enterArg: EnterRoomArg, internal val internal: Boolean) :
        Binder(), RoomPagerHost<BaseRoomPresenter> {
        @JvmField internal var listener: RoomView? = null
        @JvmField internal var active = true
        override fun setView(view: RoomView?) {
            // Runs on lifecycleScope, so the enter flow is cancelled when the service is
            // destroyed.
            lifecycleScope.launch {
                when {
                    // An internal entry into the same room only rebinds the view. The listener,
                    // the modules' enterArg and the socket are left as they are, and no enter flow
                    // starts.
                    internal && !enterArg.roomChanged -> {
                        view?.bindPresenter(enterArg)
                    }
                    else -> {
                        this@RoomServiceBinder.listener = view
                        view?.bindPresenter(enterArg)
                        if (enterArg.roomChanged) {
                            // On a room switch, both cache levels are emptied and the old socket
                            // is closed, so duplicate tracking starts fresh for the new room.
                            msgIdCache.current.clear(); msgIdCache.backup.clear()
                            roomManager.closeSocket()
                            // Offline until the new room's socket opens: its return closes the switch's connecting dialogs
                            RoomSocketClient.updateOnlineState(roomManager, false)
                        }
                        // Every module receives the new arg before any enterRoom call runs.
                        modulesForBinder().forEach { (_, u) -> u.enterArg = enterArg }

                        // 非首次进房间，需要阻塞至获取到必要数据
                        if (enterArg !is EnterRoomArg.FirstEnterArg) {
                            // Suspends this coroutine until the view reports its data. When the
                            // view is null the wait is skipped.
                            listener?.awaitResult()
                        }

                        // 开始进房流程
                        modulesForBinder().forEach { (_, u) -> u.enterRoom(enterArg, view) }
                    }
                }
            }
        }

        /**
         * The text is always sent over the socket, and the visibility request runs only while
         * RoomCache.weekRankLoaded is true. The flag is then set to the server's isHide for the
         * current user, so a false result stops later requests from setTitle and onGiftSent.
         */
        override fun setTitle(title: String) {
            roomManager.sendText(title)
            if (RoomCache.weekRankLoaded.not()) return
            lifecycleScope.launch {
                val employeeRole: RoomInfoUserHideGone? = withHttpContext { loseHide(enterArg.roomId.orEmpty()) }
                if (employeeRole != null) {
                    val news = RoomCache.rooms
                    val id = UserCenterManager.getId()
                    val isHide: Boolean = employeeRole.isHide
                    if (id != null && UserCenterManager.isMe(id)) {
                        RoomCache.weekRankLoaded = isHide
                    }

                }
            }
        }

        /**
         * Routed through postMessage, so the needDrop filter applies.
         */
        override fun onAnnounce(message: RoomAnnounceMessage) {
            postMessage(message)
        }

        /**
         * Position is a module key from 1 to 4, not a list index, so getPage(0) returns null.
         */
        override fun getPage(position: Int): BaseRoomPresenter? {
            return modulesForBinder()[position]
        }

        /**
         * Sends the image at path over the socket client under a fresh random id, then runs the
         * same visibility check as setTitle.
         */
        override fun onGiftSent(imageWidth: Int, imageHeight: Int, path: String) {
            ImageSentHandler(Ref.ObjectRef<String?>().apply { element = randomId() }, roomManager, null, 0, 0).invoke(ImageInfo(path, imageWidth, imageHeight))

            if (RoomCache.weekRankLoaded.not()) return
            lifecycleScope.launch {
                val employeeRole: RoomInfoUserHideGone? = withHttpContext { loseHide(enterArg.roomId.orEmpty()) }
                if (employeeRole != null) {
                    val news = RoomCache.rooms
                    val id = UserCenterManager.getId()
                    val isHide: Boolean = employeeRole.isHide
                    if (id != null && UserCenterManager.isMe(id)) {
                        RoomCache.weekRankLoaded = isHide
                    }

                }
            }
        }

        override fun isHost(): Boolean {
            return active
        }


        /**
         * Returns the socket client's result for sending the wrapped param.
         */
        override fun canSendGift(param: GiftSendParam): Boolean {
            //-100本地错误
            return roomManager.sendMessage(BackData(param, -100))
        }
    }

    fun postMessage(message: BaseRoomMessage) {
        if (message.needDrop()) return
        MainThread.post(
            RoomMessageDispatcher(
                this,
                message
            )
        )
    }

    /**
     * A null seq becomes "" and skips duplicate checking, so such messages are always dispatched.
     * The synchronized block makes check-and-insert atomic, and a second message with the same seq
     * returns early. Toast messages skip postMessage and its needDrop check.
     */
    fun handleMessage(message: BaseRoomMessage) {
        val messageId = message.seq ?: ""
        val messageRealId = "${message.messageId}"

        if (messageId.isNotEmpty()) {
            synchronized(msgIdCache)
            {
                val processed = msgIdCache.cacheIfAbsent(messageId, messageRealId)
                if (processed) return@handleMessage //表示消息已经处理了
            }
        }
        if (message is RoomCommonToastMessage) {
            MainThread.post(CharSequenceToastRunnable(message.getMessageShowContent(this)))
        } else {
            postMessage(message)
        }
    }

    /**
     * Missing extras fall back to "", "unknown" and false.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        val roomId = intent.getStringExtra("room_id") ?: ""
        val roomFrom = intent.getStringExtra("from") ?: "unknown"
        val roomToken = intent.getStringExtra("key_room_lock_token") ?: ""
        var isInternal = intent.getBooleanExtra("key_is_room_internal", false)
        // A bind counts as internal only when the extra is set, the source is one of the listed
        // values, and a room is already current.
        isInternal = isInternal && (
                roomFrom == "giftBanner" ||
                    roomFrom == "7" ||
                    roomFrom == "floatScreen" ||
                    roomFrom == "24" ||
                    roomFrom == "push" ||
                    roomFrom == "familyCallUpApp" ||
                    roomFrom == "familyCallUpPush" ||
                    roomFrom == "notification" ||
                    roomFrom == "roomHoursList" ||
                    roomFrom == "crystalBanner" ||
                    roomFrom == "latestListInRoom" ||
                    roomFrom == "luckyGiftBanner"
                ) && !currentRoomId.isBlank()
        val type = intent.type

        // 原房间不为空 且 跟新房间不一致
        val roomChanged = currentRoomId.isBlank().not() && currentRoomId != roomId

        // The first matching case wins: with current "100", from "mini" and id "200", the result
        // is MinimizedEnterArg even though roomChanged is true.
        val arg = when {
            currentRoomId.isBlank() -> EnterRoomArg.FirstEnterArg(roomId, currentRoomId, roomChanged, roomToken, roomFrom)
            roomFrom == "mini" -> EnterRoomArg.MinimizedEnterArg(roomId, currentRoomId, roomChanged, roomLockToken, roomFrom)
            roomChanged -> EnterRoomArg.SwitchRoomEnterArg(roomId, currentRoomId, roomChanged, roomToken, roomFrom)
            else -> EnterRoomArg.RoomChangedEnterArg(roomId, currentRoomId, roomChanged, roomFrom, roomToken)
        }

        // Replaces any earlier binder, then records the new room and token for the next bind.
        return RoomServiceBinder(arg, isInternal).also {
            this@RoomService.binder = it
            currentRoomId = roomId
            roomLockToken = roomToken
        }
    }

    /**
     * Modules are attached before any bind can reach them. On logout the service stops and the
     * "_room_" key-value store is cleared.
     */
    override fun onCreate() {
        super.onCreate()
        modules.forEach { (_, u) ->
            u.attach(this@RoomService)
        }
        //监听登出
        EventBus.onIO<Int>("tag_login_event_logout") {
            stopSelf()
            KeyValueStore.getInstance("_room_").prefs.edit().clear().apply()
        }
    }

    /**
     * Modules are released first, then the socket client, then the listener and disposables,
     * before super.onDestroy.
     */
    override fun onDestroy() {
        modules.forEach { (_, u) ->
            u.release()
        }
        //socket断开
        roomManager.release()
        binder?.apply {
            listener = null
        }
        if (eventBus.isDisposed.not()) {
            eventBus.dispose()
        }
        socket?.takeIf { it.isDisposed.not() }?.let {
            it.dispose()
        }
        super.onDestroy()
    }


    companion object {
        const val ZERO = 0
    }

    /**
     * Returns the live map, not a copy.
     */
    internal fun modulesForBinder() = modules

    /**
     * Forwards every start intent to each module, including a null one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        modules.forEach { (_, u) ->
            u.onNewIntent(intent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stops the service when the app's task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        this.stopSelf()
    }

    /**
     * Clears the view and the modules' enter callbacks. Returning true asks the framework to call
     * onRebind for later binds.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        binder?.also {
            it.listener = null
            modules.forEach { (_, u) ->
                u.clearEnterCallback()
            }
        }
        return true
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines using it hand their
     * uncaught exceptions to this empty handler.
     */
    private class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }
}

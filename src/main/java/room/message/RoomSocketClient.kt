/*
 * Keeps one room WebSocket over OkHttp. connect builds a wss URL from host, roomId and userSource.
 * Its listener handles open, close, failure and binary messages, and decoded messages pass through
 * the interceptors list into MessageDispatcher. The dispatcher's two queues are rebuilt and
 * resubscribed on each open and completed on failure or on a 1000 close. Failures and other close
 * codes go to retryConnect, which retries lastHost once and then, 3 s later, asks the room API for
 * a node through fetchRightNode. connect and the callbacks share the flags connected,
 * wasConnected, reconnecting and retryCount and the timing fields; the heartbeat is armed on open
 * and its task removed on close, failure and release.
 */
package room.message

import android.os.Looper
import android.os.SystemClock

import eventbus.EventBus
import app.chat.view.cancelActiveJob
import app.chat.view.randomId
import app.common.MapUtils
import app.common.context.AppContextHolder
import app.common.context.NetworkState
import app.net.CommonHeaders
import app.room.RoomServiceCleanupRunnable
import app.room.api.RetrofitClients
import app.stat.InstrumentStat
import app.stat.StatusFlags
import app.image.EventBus as MainThread

import io.reactivex.internal.functions.ObjectHelper

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.room.RoomService
import club.dratenia.mgvoice.m_room.websocket.BackData

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers


import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import observable.WrappedObservable

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString
import room.message.codec.RoomMessageParser


import org.reactivestreams.Publisher

import socket.MainThreadWebSocketListener

import websocket.WebSocketPinger


class RoomSocketClient(@JvmField val roomService: RoomService) {

    /**
     * Built by ClientProvider the first time connect reads clientLazy.value, then reused by every
     * later connect.
     */
    val clientLazy: Lazy<OkHttpClient> = lazy(ClientProvider(this))

    /**
     * Starts as "" and becomes "online" or "offline" after the first updateOnlineState call; the
     * empty value lets that first report through whatever its direction.
     */
    val networkState = StringHolder().apply { value = "" }
    /**
     * Close code for a normal closure; onClosedInMain treats any other code as abnormal and starts
     * a retry.
     */
    val normalCloseCode = 1000
    /**
     * Coroutine launched on open to fetch offline messages while pendingMessage is set; a running
     * one is cancelled before a new launch and in release.
     */
    var subscription: Job? = null

    companion object {
        @JvmStatic
        fun updateOnlineState(client: RoomSocketClient, isOnline: Boolean) {
            val state = client.networkState
            if (state.value != "" && (state.value == "online") == isOnline) {
                return
            }
            if (isOnline) {
                state.value = "online"
            } else {
                state.value = "offline"
            }
            val refreshTask = RoomServiceRefreshTask(client, isOnline)
            if (Looper.getMainLooper() == Looper.myLooper()) {
                refreshTask.run()
                return
            }
            MainThread.post(refreshTask)
        }

        @JvmStatic
        fun trackEvent(event: String) {
            try {
                TorririxStatReporter.logEvent(
                    AppContextHolder.context,
                    "websocket_event",
                    event,
                    UserCenterManager.getId(),
                    "",
                    ""
                )
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun retryConnect(client: RoomSocketClient) {
            if (UserCenterManager.isLogin() && !client.roomId.isNullOrEmpty()) {
                trackEvent("webSocket__retryConnect__  ${++client.retryCount} ")
                if (client.retryCount < 2) {
                    client.connect(client.lastHost)
                } else {
                    MainThread.postDelayed({ client.fetchRightNode() }, 3000L)
                    return
                }
            } else {
                trackEvent("webSocket__retryConnect__ but__not__login_or_roomId:__" + client.roomId)
            }
        }
    }

    /**
     * When checkNetwork reports no internet, only a toast is posted and the event logged.
     * Otherwise the node request for the current user id runs on the io scheduler, and
     * RouteCallback receives the result on the main thread.
     */
    fun fetchRightNode() {
        if (!checkNetwork()) {
            val task = NetworkErrorToast()
            MainThread.post(task)
            trackEvent("webSocket__getRightNode, but___network__connect__fail ")
        } else {
            val call = RetrofitClients.getRoomApi().getWebSocketNode(UserCenterManager.getId())
            val observable = WrappedObservable(call)
            val rx = observable.subscribeOn(Schedulers.io())
            val mainObservable = rx.observeOn(AndroidSchedulers.mainThread())
            mainObservable.subscribe(RouteCallback(this))
        }
    }

    /**
     * Set to true by connect before the socket opens, so it also means a connect is in progress,
     * and a second connect returns early. Callbacks clear it on close and failure.
     */
    var connected = false
    /**
     * Interceptor chain; init adds heartbeat, and dispatchMessage reads index 0, so the list must
     * hold at least that entry.
     */
    val interceptors = ArrayList<MessageFactory>()
    /**
     * When non-null at open, an offline fetch is launched instead of the plain dispatcher kick.
     */
    @JvmField var pendingMessage: BaseRoomMessage? = null
    var offline = false
    /**
     * True from connect until open or failure; a failure while it is true is reported as
     * "failed_<code>".
     */
    var reconnecting = false
    /**
     * Counts retries since the last successful open and picks the "reConnectSuccess" tag on open.
     */
    var retryCount = 0

    /**
     * Uptime stamps in ms. The first-connect stamp stays set until the first open reports it.
     * disconnectTime is set on a failure after a live connection and cleared once the reconnect is
     * reported.
     */
    var firstConnectStartTime = 0L
    var disconnectTime = 0L
    var reconnectStartTime = 0L
    /**
     * True only between an open and the next failure; it gates the disconnect stats in
     * onFailureInMain.
     */
    var wasConnected = false
    var disconnectCount = 0
    var connectStartTime = 0L

    var webSocket: WebSocket? = null
    var roomId = ""
    var lastHost = ""
    var userSource = ""
    val disposables = CompositeDisposable()
    val networkListener: EventConsumer
    val messageDispatcher: MessageDispatcher
    var pingInterval = 60
    /**
     * 25 s becomes a 25000 ms ping interval for the pinger in init.
     */
    var heartbeatSeconds = 25
    /**
     * Decides whether connect stamps firstConnectStartTime or reconnectStartTime; only the first
     * call takes the first branch.
     */
    var firstConnect = true
    val heartbeat: WebSocketPinger

    init {
        val dispatcherRef = RoomServiceHolder(this)
        // The dispatcher is created before the heartbeat and the event consumer, which both
        // receive this client.
        this.messageDispatcher = MessageDispatcher(dispatcherRef)

        val pingIntervalMs = this.heartbeatSeconds * 1000L
        this.heartbeat = WebSocketPinger(this, pingIntervalMs)

        val consumer = EventConsumer(this, 0)
        // Subscribes to the bus tag for the network becoming available again.
        EventBus.instance.observe("network_states_change_to_available_tag", consumer)
        this.networkListener = consumer
        this.interceptors.add(heartbeat)
    }

    /**
     * Updates offline as a side effect, so callers see the latest state even when they ignore the
     * result.
     */
    fun checkNetwork(): Boolean {
        offline = !NetworkState.getInstance().hasInternet()
        return NetworkState.getInstance().hasInternet()
    }

    /**
     * The message enters the chain at interceptors[0] with a next index of 1. A non-null result
     * runs through the chain once more and is then dispatched with isUrgent, and a null result
     * drops the message.
     */
    fun dispatchMessage(message: BaseRoomMessage, isUrgent: Boolean) {
        val list = interceptors
        // 依次交给拦截链处理，处理结果再次经过拦截链后分发
        if (list.size < 0) {
            throw AssertionError("not over size")
        }
        val firstResult = list[0].createMessage(MessageChain(message, 0 + 1, list))
        if (firstResult != null) {
            if (list.size < 0) {
                throw AssertionError("not over size")
            }
            val finalMessage = list[0].createMessage(MessageChain(firstResult, 0 + 1, list))
            messageDispatcher.dispatch(finalMessage, false, isUrgent)
            return
        }
    }

    fun connect(host: String) {
        val previousSocket = webSocket
        // A socket left from an unfinished attempt is cancelled. When connected is true the call
        // returns further down, and the socket is kept.
        if (previousSocket != null && !connected) {
            previousSocket.cancel()
        }
        // Global status mirrors connected; connectingSince records when this attempt started, or 0
        // if a connection is already marked.
        StatusFlags.initialized = connected
        StatusFlags.connectingSince = if (!connected) SystemClock.uptimeMillis() else 0L

        // roomId and userSource go into the query string as they are, without encoding.
        val wsUrl = "wss://$host/ws?rid=$roomId&from=$userSource&zv=v1"

        // The network check comes before the connected guard, so an offline call posts a toast and
        // returns without changing any flag.
        if (!checkNetwork()) {
            val task = NetworkErrorToastCopy()
            MainThread.post(task)
            trackEvent("webSocket__Network__is__not__Available ...return   ")
            return
        }

        if (connected) {
            trackEvent("webSocket__has__connected .. just__return   ")
            return
        }

        // Marked before the socket is created, so a repeated connect during the handshake hits the
        // guard above.
        this.connected = true
        this.reconnecting = true
        if (firstConnect) {
            firstConnectStartTime = SystemClock.uptimeMillis()
            firstConnect = false
        } else {
            reconnectStartTime = SystemClock.uptimeMillis()
        }

        val request = Request.Builder().apply {
            url(wsUrl)
            headers(CommonHeaders.HeaderBuilder.defaultHeaders())
        }.build()

        // Local to this attempt; onOpenInMain reports the elapsed connect time from it.
        val startTime = SystemClock.uptimeMillis()
        val okHttpClient = clientLazy.value

        val listener = object : MainThreadWebSocketListener(4) {
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                // Frames that fail to decode (null) are dropped; the rest are dispatched as
                // urgent.
                RoomMessageParser.decode(bytes)?.let { dispatchMessage(it, true) }
            }

            override fun onClosedInMain(socket: WebSocket, code: Int, reason: String?) {
                trackEvent("webSocket__onClosedInMain___code: __ $code  , reson: __$reason")
                connected = false
                webSocket = null
                // Any code other than 1000 retries and reports offline. A 1000 close completes
                // both queues so the current subscriber finishes, with no retry.
                if (code != normalCloseCode) {
                    retryConnect(this@RoomSocketClient)
                    updateOnlineState(this@RoomSocketClient, false)
                } else {
                    val dispatcher = messageDispatcher
                    if (!dispatcher.primaryQueue.hasComplete()) {
                        dispatcher.primaryQueue.onComplete()
                    }
                    if (!dispatcher.secondaryQueue.hasComplete()) {
                        dispatcher.secondaryQueue.onComplete()
                    }
                }
                // Cancels the pending ping so no heartbeat fires on a closed socket.
                heartbeat.pingThread.getHandler().removeCallbacks(heartbeat.pingTask)
                StatusFlags.initialized = false
            }

            override fun onFailureInMain(socket: RealWebSocket?, exception: Exception, response: Response?) {
                trackEvent("webSocket__onFailureInMain___${exception.message}")
                updateOnlineState(this@RoomSocketClient, false)

                // wasConnected is read before the reset below, so disconnect stats are logged only
                // when a live connection drops, not when an attempt fails.
                if (wasConnected) {
                    disconnectTime = SystemClock.uptimeMillis()
                    InstrumentStat.reportSocketStatus("roomSocket", "disconnect", null)
                    disconnectCount++

                    val now = SystemClock.uptimeMillis()
                    // Seconds since the last open, truncated: 95400 ms gives 95.
                    val duration = (now - connectStartTime) / 1000

                    // Without an HTTP response, such as a failed handshake, the code is logged as
                    // -1.
                    val result = if (response != null) response.code else -1
                    TorririxStatReporter.logConnection(
                        AppContextHolder.context,
                        "ws_disconnect",
                        UserCenterManager.getId(),
                        duration,
                        disconnectCount,
                        0,
                        result.toString(),
                        roomId,
                        "",
                        "",
                        NetworkState.getInstance().getConnectionType(),
                        CommonHeaders.HeaderBuilder.sanitize(CommonHeaders.HeaderBuilder.getCountry2())
                    )
                }

                if (reconnecting) {
                    val statusStr = "failed_" + (if (response != null) response.code else -1)
                    InstrumentStat.reportSocketStatus("roomSocket", statusStr, null)
                }

                // Flags are cleared before retryConnect, otherwise the new connect would stop at
                // the connected guard.
                connected = false
                wasConnected = false
                reconnecting = false
                webSocket = null

                val dispatcher = messageDispatcher
                // Completes the old queues; onOpenInMain creates fresh ones.
                if (!dispatcher.primaryQueue.hasComplete()) {
                    dispatcher.primaryQueue.onComplete()
                }
                if (!dispatcher.secondaryQueue.hasComplete()) {
                    dispatcher.secondaryQueue.onComplete()
                }
                retryConnect(this@RoomSocketClient)
                heartbeat.pingThread.getHandler().removeCallbacks(heartbeat.pingTask)
                StatusFlags.initialized = false

                // Stamped only on the first failure and cleared on open, so it marks when the
                // outage began.
                if (StatusFlags.lastTime == 0L) {
                    StatusFlags.lastTime = SystemClock.uptimeMillis()
                }
            }

            override fun onOpenInMain(socket: WebSocket?, response: Response?) {
                val emptyContext = EmptyCoroutineContext
                updateOnlineState(this@RoomSocketClient, true)
                trackEvent("webSocket__onOpenInMain  ")

                val runnable = RoomServiceCleanupRunnable(roomService)
                MainThread.post(runnable)

                // Runs only after a failure that ended a live connection. The downtime sent to the
                // time-consume stat is capped at 600000 ms, so 700000 becomes 600000. Both values
                // in the connection log are capped at 120000.
                if (!wasConnected && disconnectTime != 0L) {
                    if (disconnectTime != 0L) {
                        var disconnectDuration = SystemClock.uptimeMillis() - disconnectTime
                        if (disconnectDuration > 600000L) {
                            disconnectDuration = 600000L
                        }
                        val disconnectMap = MapUtils.createMap("torririx_operateType_var", "roomSocketDisconnect")
                        disconnectMap.put("torririx_time_var", InstrumentStat.toRoundedSeconds(disconnectDuration))
                        disconnectMap.put("torririx_operateResult_var", 200.toString())
                        SalamStatManager.getInstance().statEvent("torririx_timeConsume", disconnectMap)

                        val recDuration = SystemClock.uptimeMillis() - disconnectTime
                        // Measured from the reconnectStartTime set by the connect call that
                        // succeeded, not from the failure.
                        val reconnectDuration = SystemClock.uptimeMillis() - reconnectStartTime
                        val connectionType = roomId
                        val recTimeout = if (recDuration > 120000L) 120000L else recDuration
                        val reconTimeout = if (reconnectDuration > 120000L) 120000L else reconnectDuration
                        TorririxStatReporter.logConnection(
                            AppContextHolder.context,
                            "ws_connect",
                            UserCenterManager.getId(),
                            reconTimeout,
                            recTimeout.toInt(),
                            0,
                            "reconnect",
                            connectionType,
                            "",
                            "",
                            NetworkState.getInstance().getConnectionType(),
                            CommonHeaders.HeaderBuilder.sanitize(CommonHeaders.HeaderBuilder.getCountry2())
                        )
                        // Cleared so a later open without a new failure does not report again.
                        disconnectTime = 0L
                    }
                }

                connected = true
                wasConnected = true
                reconnecting = false

                // A non-zero retryCount means this open came through retryConnect.
                val tag = if (retryCount != 0) "reConnectSuccess" else "success"
                InstrumentStat.reportSocketStatus("roomSocket", tag, startTime)  // 注意：startTime 是 connect 方法内的局部变量

                // The first-connect time is reported once, capped at 600000 ms for the stat and
                // 120000 ms for the log, then zeroed.
                if (firstConnectStartTime != 0L) {
                    val currentRoomId = roomId
                    if (firstConnectStartTime != 0L) {
                        var firstConnDuration = SystemClock.uptimeMillis() - firstConnectStartTime
                        if (firstConnDuration > 600000L) {
                            firstConnDuration = 600000L
                        }
                        val firstConnMap = InstrumentStat.buildOperateMap(200, firstConnDuration, "roomSocketFirstConnect")
                        SalamStatManager.getInstance().statEvent("torririx_timeConsume", firstConnMap)
                        val reportDuration = if (firstConnDuration > 120000L) 120000L else firstConnDuration
                        TorririxStatReporter.logConnection(
                            AppContextHolder.context,
                            "ws_connect",
                            UserCenterManager.getId(),
                            reportDuration,
                            0,
                            0,
                            "first",
                            currentRoomId,
                            "",
                            "",
                            NetworkState.getInstance().getConnectionType(),
                            CommonHeaders.HeaderBuilder.sanitize(CommonHeaders.HeaderBuilder.getCountry2())
                        )
                    }
                    firstConnectStartTime = 0L
                }

                // Restores the retry budget: the next failure again retries lastHost first.
                retryCount = 0
                val dispatcher = messageDispatcher

                val currentSubscriber = dispatcher.subscriber
                // The old subscriber is disposed before the queues are replaced, so it stops
                // reading the completed queues.
                currentSubscriber?.dispose()

                // toSerialized serialises onNext calls made from different threads.
                dispatcher.primaryQueue = PublishProcessor.create<BaseRoomMessage>().toSerialized()
                dispatcher.secondaryQueue = PublishProcessor.create<BaseRoomMessage>().toSerialized()

                ObjectHelper.verifyPositive(180, "capacity")
                // Each queue buffers up to 180 items with delayError true and unbounded false; on
                // overflow the buffer signals an error instead of growing.
                val throttleObservable = dispatcher.secondaryQueue.onBackpressureBuffer(180, true, false)
                ObjectHelper.verifyPositive(180, "capacity")
                val slowObservable = dispatcher.primaryQueue.onBackpressureBuffer(180, true, false)
                // Both queues are merged and subscribed on io, then delivered on the main thread
                // with Flowable.bufferSize() prefetch.
                val mergedObservable = Flowable.merge(throttleObservable, slowObservable)
                val ioScheduler = Schedulers.io()
                ObjectHelper.requireNonNull(ioScheduler, "scheduler is null")
                val subscribeObservable = mergedObservable.subscribeOn(ioScheduler)
                val mainScheduler = AndroidSchedulers.mainThread()
                val bufferSize = Flowable.bufferSize()
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                val observeObservable = subscribeObservable.observeOn(mainScheduler, false, bufferSize)

                val newSubscriber = RoomMessageSubscriber(dispatcher)
                observeObservable.subscribe(newSubscriber)
                // Kept so the next open can dispose it.
                dispatcher.subscriber = newSubscriber

                if (pendingMessage != null) {
                    val currentSubscription = subscription
                    // Only one offline fetch runs at a time; an unfinished job is cancelled first.
                    if (currentSubscription != null && !currentSubscription.isCompleted) {
                        currentSubscription.cancelActiveJob()
                    }

                    val offlineFetcher = OfflineMessageFetcher(this@RoomSocketClient)

                    // GlobalScope with EmptyCoroutineContext runs the fetch on
                    // Dispatchers.Default, outside any UI lifecycle; release cancels it.
                    subscription = GlobalScope.launch(emptyContext, CoroutineStart.DEFAULT) {
                        offlineFetcher.fetch()
                    }
                } else {
                    // With nothing pending, the dispatcher is kicked with a null message and the
                    // urgent flag off.
                    messageDispatcher.dispatch(null, true, false)
                }

                val currentHeartbeat = heartbeat
                val heartbeatRoomId = roomId
                // Each open gets a new random session id and resets ping and pong counters. The
                // first ping follows after half the interval: 25000 / 2 = 12500 ms.
                val sessionId = randomId()
                currentHeartbeat.pingTagA = heartbeatRoomId
                currentHeartbeat.pingTagB = sessionId
                currentHeartbeat.seq = 0
                currentHeartbeat.pongSeq = 0

                currentHeartbeat.pingThread.getHandler().postDelayed(
                    currentHeartbeat.pingTask,
                    currentHeartbeat.pingIntervalMs / 2
                )

                // onFailureInMain measures connection length from this stamp.
                connectStartTime = SystemClock.uptimeMillis()
                StatusFlags.initialized = true
                StatusFlags.lastTime = 0L
            }
        }

        webSocket = okHttpClient.newWebSocket(request, listener)
    }

    /** Sends one message already serialised as JSON; false with no open socket. */
    fun sendText(json: String): Boolean = webSocket?.send(json) ?: false

    /**
     * Serialises with the parser's Gson; returns false when no socket is open.
     */
    fun sendMessage(data: BackData): Boolean = sendText(room.message.codec.RoomMessageParser.gson.toJson(data))

    /** A normal close (1000): onClosedInMain completes the queues and does not reconnect. */
    fun closeSocket() {
        webSocket?.close(normalCloseCode, null)
        // Cleared at once, so sendText returns false from here on.
        webSocket = null
        connected = false
    }

    /**
     * Closes with 1000, cancels the offline fetch, clears disposables and removes the pending ping
     * task.
     */
    fun release() {
        closeSocket()
        subscription?.cancel()
        disposables.clear()
        heartbeat.pingThread.getHandler().removeCallbacks(heartbeat.pingTask)
    }
}

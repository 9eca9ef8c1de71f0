/*
 * Loads a room's main aggregated info and applies it to the presenter, global config, caches,
 * socket connection and view. On websocket rejoin it first reads RoomInfoCache and schedules
 * refreshRoom; when requestRemote is set it fetches from the server and replaces the presenter's
 * aggregationInfo and cache entry. The result then flows through a fixed order: gift and recharge
 * setup, validity and kick checks that can end early, socket and ack setup for fresh entries, the
 * view update, and launched follow-up loads. The isFirstEnter and lastRoomLoadMillis fields carry
 * state between calls.
 */
package room.presenter

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent
import club.dratenia.mgvoice.m_room.model.message.EnterRoomFail
import club.dratenia.mgvoice.m_room.tab.RoomInfoCache
import com.youme.voiceengine.api
import app.anim.AnimDownloadCache
import app.chat.view.buildLogMessage
import app.chat.view.buildLogTag
import app.chat.view.logDebug
import app.chat.view.cancelActiveJob
import app.common.RoomCache
import app.common.withHttpContext
import app.common.resource.ResourceHelper
import app.common2.DefaultValues
import app.gift.countdown.RoomFreeGiftStateHub
import app.gift2.resolveChannel
import app.gift4.GiftEffectConfig
import app.provider.ProviderHolder
import app.room.api.HttpErrorForwarder
import app.room.api.RoomAggregationInfoFetch
import app.stat.InstrumentStat
import app.util3.ServerClock
import torririx.AckReporter
import room.message.RoomSocketClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

internal suspend fun RoomAggregationPresenter.getMainRoomAggrInfo(
    roomId: String,
    isRejoinWebsocket: Boolean,
    requestRemote: Boolean,
    isRecharge: Boolean
) {
    // websocket重连时先拿本地缓存刷新房间
    if (isRejoinWebsocket) {
        // The cached info overwrites aggregationInfo, so a later requestRemote fetch in the same
        // call replaces it again.
        aggregationInfo = RoomInfoCache.instance.getRoomInfo(roomId)
        val isInBlack = aggregationInfo?.userInRoomInfo?.let {
            // A positive remaining time or -1 both count as blocked; -1 is shown later as a
            // permanent kick.
            it.black_retain_time > 0 || it.black_retain_time == -1L
        } ?: false
        if (isInBlack) {
            //本地缓存中被封禁了，需要请求一次最新的缓存
            refreshRoom(roomId, isRecharge, 4)
            return
        } else if (aggregationInfo != null) {
            view?.onRoomEvent(BaseRoomEvent(10001, isRejoinWebsocket))
        }
        // The second argument is true only when the cache had nothing for this room.
        refreshRoom(roomId, aggregationInfo == null, 4)
    }

    //发请求
    if (requestRemote) {
        val start = SystemClock.uptimeMillis()
        // Carries the token stored by RoomLockCallback after a password is verified; an empty
        // string is sent otherwise.
        val pwd = enterArg?.roomLockToken ?: ""
        aggregationInfo =
            withHttpContext(
                { RoomAggregationInfoFetch(roomId, pwd) },
                HttpErrorForwarder(EnterRoomErrorHandler(isRecharge, start, this@getMainRoomAggrInfo, roomId))
            ) as RoomAggregationInfo?
        //本地缓存
        aggregationInfo?.let { RoomInfoCache.instance.infoCache.put(roomId, it) }
        //埋点
        aggregationInfo?.let {
            if (isRecharge) {
                InstrumentStat.reportRoomRequestTime(200, start)
                // Set only when a fresh fetch succeeded during a recharge entry.
                firstConnectAtMillis = SystemClock.uptimeMillis()
            }
        }
    }
    val aggrInfo = aggregationInfo
    // Applied even when no info was loaded, falling back to 1000.
    GiftEffectConfig.priceThreshold = aggrInfo?.closeGiftEffectCoin ?: 1000
    logDebug(
        buildLogMessage("GiftConfig", "closeGiftEffectCoin=${GiftEffectConfig.priceThreshold}", GiftEffectConfig)
    )

    //如果需要充值，在这里显示充值弹框
    if (isRecharge && isFirstEnter) {
        if (AppContentHolder.showRechargeDialogInRoom(getRoomId())) {
            // 延迟显示
            val firstRechargeDelay =
                AppContentHolder.aggrConfig?.firstRechargeData?.getFirstShowDelayInMs() ?: 10000L
            // Cancelling the previous job keeps a single dialog loop alive across repeated calls.
            micCheckJob?.cancelActiveJob()
            micCheckJob = launch { showRechargeDialogLoop(firstRechargeDelay) }
        }
    }

    // Everything below needs loaded info; without it the caller gets no failure event from this
    // method.
    if (aggrInfo == null) return

    // SDK token 只设置一次
    aggrInfo.sdkConfig?.let {
        val p = ProviderHolder.getProvider()
        // The provider flag makes the SDK token apply once per provider, even across rooms.
        if (!p.tokenV3Set) {
            api.setTokenV3(it.token, it.timestamp)
            p.tokenV3Set = true
        }
    }

    // Free gift state and the first-enter event come only from a fresh server response, never from
    // cache.
    if (requestRemote) {
        // 免费礼物倒计时状态
        aggrInfo.roomFreeGift?.let { RoomFreeGiftStateHub.update(it) }
        if (aggrInfo.isFirstEnter) {
            view?.onRoomEvent(BaseRoomEvent(10006))
        }
    }
    //基准时间更新
    aggrInfo.webSocketNodeInfo?.serverTsMillis?.let { serverTsMillis ->
        if (serverTsMillis > 0L) {
            // Non-positive timestamps are ignored so the server clock is not reset to zero.
            ServerClock.instance.updateServerTime(serverTsMillis)
        }
    }
    //显示通知栏房间信息
    aggrInfo.roomInfo?.let {
        val roomName = it.id
        val hostName =
            ResourceHelper.getString(R.string.app_name)
        val roomImg = it.nick
        // Notification failures are swallowed so they cannot stop room entry.
        try {
            notificationHelper?.notificationManager?.notify(
                notificationId,
                buildNotification(requireContext(), roomName, roomImg)
            )
        } catch (_: Exception) {
        }
    }
    //服务端数据结构异常时直接返回
    val roomInfo = aggrInfo.roomInfo
    // Because && binds tighter than ||, a missing userInRoomInfo fails entry only when not
    // rejoining; missing roomInfo or micInfo always fails.
    if (roomInfo == null
        || !isRejoinWebsocket && (aggrInfo.userInRoomInfo == null) || aggrInfo.micInfo == null
    ) {
        view?.onRoomEvent(
            BaseRoomEvent(
                10000,
                EnterRoomFail("enterRoomFailed")
            )
        )
        return
    }

    RoomCache.weekRankList = aggrInfo.rankList

    //保存房间ID
    roomInfo.let {
        val roomId = it.id
        val creatorId = it.creator_id
        // Both ids must be non-empty or neither cache is touched; the inner roomId shadows the
        // parameter.
        if (!roomId.isNullOrEmpty() && !creatorId.isNullOrEmpty()) {
            RoomCache.lastRoomId = roomId
            RoomCache.rooms.put(roomId, creatorId)
        }
    }

    //保存是否隐藏房间周星榜
    val meId = UserCenterManager.getId()
    val isHideWeekRank = aggrInfo.isHide
    // Stored only when a current user id exists and isMe confirms it.
    if (meId != null && UserCenterManager.isMe(meId)) {
        RoomCache.weekRankLoaded = isHideWeekRank
    }

    // 刷新更新倒计时配置时配置
    val exitTime = aggrInfo.exit_time
    // Example: exit_time 0 or negative gives 60 seconds; 120 keeps 120.
    if (exitTime > 0) {
        DefaultValues.intervalSeconds = exitTime
    } else {
        DefaultValues.intervalSeconds = 60L //默认60
    }
    DefaultValues.placeholder = aggrInfo.exit_tips
    DefaultValues.counter = aggrInfo.offlineInterval

    //如果有自动上麦配置
    if (aggregationInfo?.autoUseMic != null) {
        // A pending auto-mic config pauses the presenter until loadAutoUseMicInfo runs below.
        isPaused = true
    }

    //判断是不是被踢出了
    val isInBlack = aggrInfo.userInRoomInfo?.let {
        it.black_retain_time > 0 || it.black_retain_time == -1L
    } ?: false
    if (isInBlack) {
        aggrInfo.userInRoomInfo?.let {
            view?.let { view ->
                val kickTipsStr = when {
                    it.black_retain_time == -1L -> {
                        ResourceHelper.getString(R.string.tips_kick_forever)
                    }
                    it.black_retain_time > 86400L -> {
                        String.format(
                            Locale.getDefault(),
                            ResourceHelper.getString(R.string.tips_kick_day),
                            it.black_retain_time.toInt() / 86400
                        )
                    }
                    it.black_retain_time > 3600L -> {
                        String.format(
                            Locale.getDefault(),
                            ResourceHelper.getString(R.string.tips_kick_hour),
                            it.black_retain_time.toInt() / 3600
                        )
                    }
                    it.black_retain_time > 60L -> {
                        String.format(
                            Locale.getDefault(),
                            ResourceHelper.getString(R.string.tips_kick_min),
                            it.black_retain_time.toInt() / 60
                        )
                    }
                    it.black_retain_time > 0L -> {
                        String.format(
                            Locale.getDefault(),
                            ResourceHelper.getString(R.string.tips_kick_min),
                            1
                        )
                    }
                    else -> ""
                }
                view.onRoomEvent(
                    BaseRoomEvent(
                        10000,
                        EnterRoomFail("kickOut", kickTipsStr)
                    )
                )
            }
        }
        // A kicked user never reaches the socket connection or view update.
        return
    }

    view?.awaitResult()
    //非websocket重连时连接消息通道
    if (!isRejoinWebsocket) {
        val socketNode = aggrInfo.webSocketNodeInfo?.node ?: ""
        // Falls back to 500 when the server sends no buffer size.
        val msgHistory = aggrInfo.webSocketNodeInfo?.seq_buffer_size ?: 500
        roomService2.msgIdCache.limit = msgHistory
        roomService2.roomManager.apply {
            // Missing or non-positive values fall back to 60 seconds for the ping interval and 25
            // for the heartbeat.
            pingInterval = aggrInfo.webSocketNodeInfo?.idle_conn_time?.run {
                if (this > 0) {
                    this
                } else 60
            } ?: 60
            heartbeatSeconds = aggrInfo.webSocketNodeInfo?.ping_time?.run {
                if (this > 0) {
                    this
                } else 25
            } ?: 25
            val userSource = enterArg?.from ?: "unknown"
            RoomSocketClient.trackEvent("webSocket__try__goToRoom, :__  $roomId __ ${this.roomId}  __ $connected from=$userSource")
            // Reconnects only if the socket serves another room, the requested id is empty, or it
            // is disconnected; otherwise the live connection is kept.
            if (this.roomId != roomId || roomId.length <= 0 || !connected) {
                RoomSocketClient.trackEvent("webSocket__goToRoom__node: __ $socketNode ")
                this.roomId = roomId
                this.userSource = userSource
                // Without a node from the server a node lookup is done instead; a given node is
                // remembered in lastHost before connecting.
                if (socketNode.isEmpty()) {
                    fetchRightNode()
                } else {
                    lastHost = socketNode
                    connect(socketNode)
                }
            }
        }

        getAckTracker().apply {
            val ackEnabled = aggrInfo.webSocketNodeInfo?.chat_ack ?: false
            AckReporter.flushEnabled = ackEnabled
            val timeoutSec = aggrInfo.webSocketNodeInfo?.ack_timeout ?: 0L
            // Seconds become milliseconds, e.g. 3 becomes 3000; a missing or zero timeout keeps
            // the previous value.
            if (timeoutSec > 0) {
                ackTimeoutMs = timeoutSec * 1000L
            }
        }

        //更新麦位信息
        aggrInfo.micInfo?.let {
            onMicListChanged(it)
        }
    }

    // 更新
    view?.updateAggregation(
        aggrInfo,
        enterArg?.roomChanged ?: false,
        isRecharge,
        isRejoinWebsocket && aggregationInfo != null
    )
    loadRoomShareInfo(false)

    // A recharge entry records the current time instead of emitting event 10001.
    if (isRecharge) {
        nextTimeoutMillis = SystemClock.uptimeMillis()
    } else {
        view?.onRoomEvent(BaseRoomEvent(10001))
    }
    // The first main info of the room may ask the user to follow its owner
    if (isFirstEnter) launch { collectRoomStatesChange(this@getMainRoomAggrInfo) }
    if (isFirstEnter) {
        isFirstEnter = false
    }

    scope.launch { loadSecondAggreInfoBody(roomId) }

    //5秒内只请求一次
    val deltaTime = SystemClock.uptimeMillis() - lastRoomLoadMillis
    // Throttles gift fetching: a call 3000 ms after the last fetch is skipped, and the timestamp
    // moves only when a fetch happens.
    if (deltaTime >= 5000) {
        resolveChannel("room").fetchGifts(false)
        lastRoomLoadMillis = SystemClock.uptimeMillis()
    }

    //是否自动上麦
    aggrInfo.autoUseMic?.let {
        launch { loadAutoUseMicInfo(it) }
    }

    //老板座位倒计时
    aggrInfo.bossSeat?.let {
        // Runs on scope so the boss seat clears after its remaining time even if this call has
        // returned.
        scope.launch { awaitBossSeatTimeout(it) }
    }

    //缓存返币配置资源
    aggrInfo.returnCoinsConfig?.multiUrl?.let {
        // Prefetches both language variants of the return-coin animation.
        AnimDownloadCache.getCachedPath(it.en, true)
        AnimDownloadCache.getCachedPath(it.ar, true)
    }

}

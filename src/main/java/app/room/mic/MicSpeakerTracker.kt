/*
 * Listens on the event bus for speaking and stop-speaking events and keeps per-user speaking state
 * in members. Each speaking event queues the user for a throttled speaking report and, when enough
 * unknown speakers pile up or enough time has passed, fetches their member data. Report and fetch
 * requests run as coroutines in the main scope, and room must be set before either can happen. The
 * listener is registered at construction and held in eventBus so it can be disposed with it.
 */
package app.room.mic

import android.os.SystemClock
import android.text.TextUtils
import app.common.withHttpResultContext
import app.room.api.reportMike
import app.room.api.getUsers
import app.room.contract.RoomController
import club.dratenia.mgvoice.m_room.model.ReportUserBeans
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import io.reactivex.disposables.CompositeDisposable
import app.result.EventInfo
import eventbus.EventBus
import eventbus.EventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * 收集房间说话人：上报说话用户，并拉取缺失的成员信息
 */
internal class MicSpeakerTracker : CoroutineScope by MainScope() {

    val eventBus = CompositeDisposable()
    /**
     * Uids heard speaking, each added once; the fetch check scans this list for uids not yet in
     * members.
     */
    val speakers = ArrayList<String>()
    /**
     * Member data keyed by uid; entries fetched here are only added, never replaced.
     */
    val members = HashMap<String, RoomMemberBean>()
    val reportUsers = ReportUserBeans()
    /**
     * Wall-clock second at which each uid was last queued; a successful report removes a uid only
     * if this value is unchanged.
     */
    private val pendingReportTimes = HashMap<String, Long>()
    var roomId: String? = null
    var room: RoomController? = null
    private var reportConfig: RoomAggregationInfo.ReportConfigBean? = null
    /**
     * Monotonic seconds of the last report send, compared with the configured interval.
     */
    private var lastReportTime: Long = 0

    //拉取用户数据记录时间
    private var lastFetchTime: Long = 0


    companion object {
        /**
         * Seconds that must pass between fetches unless FETCH_REACHED unknown speakers are
         * waiting.
         */
        private const val FETCH_INTERVAL = 10
        private const val FETCH_REACHED = 20
    }


    init {
        val listener = object : EventListener<EventInfo<Any>>() {

            override fun onEvent(event: EventInfo<Any>) {
                when (event.eventType) {
                    // 停止说话
                    21, 227 -> {
                        val uid = event.param as String
                        members[uid]?.isSpeaking = false
                    }
                    // 正在说话
                    20, 226 -> {
                        val uid = event.param as String
                        reportMikeSpeaking(uid)
                        if (!speakers.contains(uid)) speakers.add(uid)
                        members[uid]?.isSpeaking = true
                        members[uid]?.exit_ts = 0L
                        //获取成员信息是否有需要
                        val needFetchUids = ArrayList<String>()
                        for (uid in speakers) {
                            if (!members.containsKey(uid)) needFetchUids.add(uid)
                        }
                        // Example: 3 unknown uids with the last fetch 4 s ago waits; 12 s ago, or
                        // 20 unknown uids at any time, fetches.
                        if (needFetchUids.isNotEmpty() && (needFetchUids.size >= FETCH_REACHED || SystemClock.elapsedRealtime() / 1000 - lastFetchTime >= FETCH_INTERVAL)) {
                            // The timestamp is set before the room id check, so an event with no
                            // room id still starts a new wait.
                            lastFetchTime = SystemClock.elapsedRealtime() / 1000
                            val roomId = room?.roomInfo?.id ?: return
                            val uids = needFetchUids.joinToString(",")
                            launch {
                                val resp = withHttpResultContext { getUsers(roomId, uids) }
                                resp.data?.objects?.let { r ->
                                    members.let { m ->
                                        for (re in r) {
                                            // Fetched users already in members are left as they
                                            // are; new ones start as speaking, since they came
                                            // from the speaker list.
                                            if (!m.containsKey(re.id)) {
                                                re.isSpeaking = true
                                                m[re.id] = re
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            private fun reportMikeSpeaking(uid: String) {
                // A muted user is dropped from the queue and unmarked as leak speaker, so nothing
                // is reported for them.
                if (room?.isMuted(uid) == true) {
                    members[uid]?.isLeakSpeaker = false
                    reportUsers.removeUser(uid)
                    pendingReportTimes.remove(uid)
                    return
                }
                // curTime uses elapsed realtime for throttling, unaffected by clock changes, while
                // reportTime is the wall-clock second sent to the server.
                val curTime = SystemClock.elapsedRealtime() / 1000
                val reportTime = System.currentTimeMillis() / 1000
                reportUsers.addUser(
                    ReportUserBeans.ReportUser(
                        uid,
                        reportTime
                    )
                )
                pendingReportTimes[uid] = reportTime
                members[uid]?.isLeakSpeaker = true
                if (room != null && !TextUtils.isEmpty(uid)) {
                    reportConfig = room?.aggregation?.reportConfig
                    if (reportConfig?.needReport == true) {
                        room?.roomInfo?.id?.let {
                            launch {
                                // Throttle: with intervalSeconds 30, last send at 100 and now 120,
                                // 30 > 20, so this send is skipped and the user stays queued.
                                if (reportConfig!!.intervalSeconds > curTime - lastReportTime) return@launch
                                lastReportTime = curTime
                                val users = reportUsers
                                // Snapshot of queued times taken before the request, so the
                                // success handler can tell which entries were sent.
                                val sent = HashMap(pendingReportTimes)
                                // Sent users are removed only on success, so users from a failed
                                // report go out with the next one.
                                withHttpResultContext { reportMike(it, users) }.takeIf { it.successFul }
                                    ?.let {
                                        for ((sentUid, sentTime) in sent) {
                                            // A user who spoke again during the request has a
                                            // newer time and stays queued for the next report.
                                            if (pendingReportTimes[sentUid] == sentTime) {
                                                reportUsers.removeUser(sentUid)
                                                pendingReportTimes.remove(sentUid)
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
        EventBus.observe("tag_youme_event_callback", listener)
        eventBus.add(listener)
    }


}

/*
 * Checks that synced messages arrive in sequence for each sync type, and periodically sends the
 * server a sync request. A background HandlerThread first loads stored sync records into
 * syncDataMap, then reruns every syncIntervalSeconds. createMessage sits in a receiver chain. It
 * drops a message whose previous sequence doesn't match the stored one, passes the rest down the
 * chain, and stores the new sequence only after later receivers return the message. close must be
 * called to stop the timer thread and detach the state observer.
 */
package app.message.sync

import android.util.Log
import app.im.invite.RecordCleanupDelegate
import android.os.Handler
import android.os.HandlerThread
import app.util3.ServerClock
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMSyncData
import club.dratenia.mgvoice.m_message.message.IMSyncErrorMsg
import club.dratenia.mgvoice.m_message.message.IMSyncRequestMsg
import club.dratenia.mgvoice.m_message.message.IMTimeMessage
import club.dratenia.mgvoice.m_message.receive.receiver.IMReceiveException
import java.util.concurrent.ConcurrentHashMap

class SyncMessageInterceptor(private val dataStore: IMManager) : MessageFactory,
    RecordCleanupDelegate {
    @Volatile
    @JvmField var initialized = false

    private var closed = false
    /**
     * Last accepted sync record per type. Both the timer thread and the receive path touch it,
     * hence a concurrent map.
     */
    private val syncDataMap = ConcurrentHashMap<String, IMSyncData>()
    /**
     * True for a type after a gap was reported, until a message of that type passes. Flagged types
     * are left out of sync requests.
     */
    @JvmField val syncErrorFlags = ConcurrentHashMap<String, Boolean>()
    /**
     * Replaced by the syncInterval of each time message; the timer picks up the new value when it
     * next reschedules.
     */
    private var syncIntervalSeconds = 30
    /**
     * The timer sends a sync request only while this equals 4; nothing in this class changes it.
     */
    @JvmField var heartbeatTicks = 7
    private val connectionListener = StateObserver(this)
    private var timer: HandlerThread? = null
    private var timerHandler: Handler? = null

    init {
        val task = object : Runnable {
            override fun run() {
                if (!initialized) {
                    if (!initialized) {
                        var syncDataList: List<IMSyncData>? = null
                        try {
                            syncDataList =
                                dataStore.database?.getOpenDatabase()?.getSessionDao()?.allSyncs
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        syncDataList?.forEach { syncData ->
                            syncDataMap[syncData.syncType] = syncData
                        }
                    }
                    // Set even when the load threw, so a failed load isn't retried on later runs.
                    initialized = true
                }
                if (!closed) {
                    if (heartbeatTicks == 4) {
                        sendSyncRequest()
                    }
                    // Removing first keeps at most one pending run of this task.
                    timerHandler?.removeCallbacks(this)
                    // Seconds become milliseconds; e.g. the default 30 gives 30000 ms.
                    timerHandler?.postDelayed(this, syncIntervalSeconds * 1000L)
                }
            }
        }
        if (timer == null) {
            timer = HandlerThread("im-sync-timer")
            timer?.start()
            timerHandler = Handler(timer!!.looper)
        }
        timerHandler?.removeCallbacks(task)
        timerHandler?.post(task)
        // observeForever holds the observer until close removes it.
        dataStore.stateLiveData.observeForever(connectionListener)
    }

    /**
     * Time messages update the server clock and sync interval. Synced messages pass only if their
     * preSeq equals the stored thisSeqId for their type; otherwise null is returned. For example,
     * with stored thisSeqId 5, preSeq 5 passes and preSeq 7 is dropped. A null chain message
     * throws at the !! check.
     */
    override fun createMessage(chain: ReceiveChain): IMBaseMessage? {
        var wrapper: IMBaseMessage? = chain.message
        if (wrapper is IMTimeMessage || wrapper!!.needSync) {
            if (wrapper is IMTimeMessage) {
                wrapper.timeInfo?.apply {
                    if (nowInMs > 0) {
                        ServerClock.getInstance().updateServerTime(nowInMs)
                    }
                    syncIntervalSeconds = syncInterval
                }
            } else {
                if (wrapper.needSync) {
                    var sync = syncDataMap[wrapper.syncType]
                    if (sync == null) {
                        // A type with no stored record is compared against a fresh record built
                        // with zeros.
                        sync = IMSyncData(wrapper.syncType, 0, 0)
                    }
                    // A gap in the sequence drops the message; the error is reported once per sync type.
                    if (sync.thisSeqId != wrapper.preSeq) {
                        if (syncErrorFlags[wrapper.syncType] != true) {
                            syncErrorFlags[wrapper.syncType] = true
                            dataStore.sendMessage(
                                IMSyncErrorMsg(
                                    error = IMSyncErrorMsg.IMSyncErrorData(
                                        sync.syncType,
                                        sync.thisSeqId,
                                        wrapper.preSeq,
                                        wrapper.thisSeq
                                    )
                                )
                            )
                        }
                        wrapper = null
                    }
                }
            }
        }
        if (wrapper == null) {
            return wrapper
        }
        // When index equals the list size, the message passes on unchanged. Otherwise the next
        // receiver gets a chain with index advanced, and a null result from it becomes an
        // IMReceiveException rather than a silent drop.
        if (chain.index < chain.receivers.size) {
            wrapper = chain.receivers[chain.index].createMessage(
                ReceiveChain(
                    chain.index + 1,
                    wrapper,
                    chain.receivers
                )
            )
                ?: throw IMReceiveException().apply {
                    message = "message dropped after processing"
                }
        }
        // Tests the message the chain returned, which may differ from the input. If a receiver
        // threw, the stored sequence is left unchanged.
        if (wrapper is IMTimeMessage || wrapper.needSync) {
            if (wrapper.needSync) {
                // Clearing the flag lets a later gap for this type be reported again, and puts the
                // type back into sync requests.
                syncErrorFlags[wrapper.syncType] = false
                val sync = IMSyncData(wrapper.syncType, wrapper.thisSeq, wrapper.preSeq)
                syncDataMap[sync.syncType] = sync
                // Persisted so that the initial load in the timer task can restore it.
                dataStore.database?.getOpenDatabase()?.getSessionDao()?.insertSync(sync)
            }
        }
        return wrapper
    }

    /**
     * Includes every stored type not flagged in syncErrorFlags. With no stored types, or all of
     * them flagged, the SyncList sent is empty.
     */
    fun sendSyncRequest() {
        val msg = if (syncDataMap.size > 0) {
            val list = mutableListOf<IMSyncRequestMsg.IMRequestSyncData>()
            syncDataMap.forEach { (type, sync) ->
                if (syncErrorFlags[type] != true) {
                    list += IMSyncRequestMsg.IMRequestSyncData(sync)
                }
            }
            IMSyncRequestMsg(IMSyncRequestMsg.SyncList(list))
        } else {
            IMSyncRequestMsg(IMSyncRequestMsg.SyncList())
        }
        dataStore.sendMessage(msg)
        Log.d("SyncMessageInterceptor", "sync heart beat $msg")
    }

    /**
     * Setting closed stops a timer run already in progress from rescheduling. The observer and
     * timer thread are then released, and any failure there is only printed.
     */
    override fun close() {
        closed = true
        initialized = false
        try {
            dataStore.stateLiveData.removeObserver(connectionListener)
            timerHandler?.removeCallbacksAndMessages(null)
            timer?.quit()
            timer = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

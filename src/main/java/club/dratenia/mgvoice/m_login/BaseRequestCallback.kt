package club.dratenia.mgvoice.m_login

import android.app.Activity
import android.content.Intent
import animation.keyframes.KeyframeValueSource
import app.common.context.AppContextHolder
import app.common.fragment.ResultCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import io.reactivex.disposables.Disposable
import com.liulishuo.okdownload.DownloadTask
import event.RequestEvent
import event.RequestState
import handlers.RequestEventListener
import keyframe.Keyframe
import java.security.cert.CertPathValidatorException
import observer.RequestObserver
import org.json.JSONObject
import progress.RequestSlots
import progress.RequestTracker
import resource.getString2
import status.RequestStatus

/**
 * The untyped data field holds a different object depending on use: a RequestTracker (no-arg
 * constructor), a keyframe list, a Disposable after onSubscribe, or a ResultCallback for
 * notifyError. Each method casts it, so calling a method on the wrong kind throws
 * ClassCastException.
 */
abstract class BaseRequestCallback : RequestObserver, KeyframeValueSource {

    open fun resetFlag(request: DownloadTask, skippedBytes: Int, itemsSkipped: Int, totalSize: Map<String?, List<String?>>) {
        val tracker = data as RequestTracker
        try {
            val slots = tracker.slots
            request.info
            val record = slots.lookup(request)
            if (record != null) {
                // A record that is both pending and finished is reopened by clearing finished. Any
                // exception here, including a failed cast of data, is swallowed.
                if (record.pending && record.finished) {
                    record.finished = false
                }
                if (tracker.listener != null) {
                    record.bytes.get()
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * When no record exists for the request, nothing changes. This sets ready and finished with
     * pending false; markSucceeded differs only in leaving pending true.
     */
    open fun markReady(request: DownloadTask, responseBody: RequestStatus, response: RequestState) {
        val record = (data as RequestTracker).slots.lookup(request) ?: return
        record.bindStatus(responseBody)
        record.ready = true
        record.pending = false
        record.finished = true
    }

    open fun markSucceeded(request: DownloadTask, responseBody: RequestStatus) {
        val record = (data as RequestTracker).slots.lookup(request) ?: return
        record.bindStatus(responseBody)
        record.ready = true
        record.pending = true
        record.finished = true
    }

    open fun addBytes(request: DownloadTask, count: Int, responseBody: Long) {
        val tracker = data as RequestTracker
        val slots = tracker.slots
        request.info
        val record = slots.lookup(request)
        if (record != null) {
            val bytes = record.bytes
            bytes.addAndGet(responseBody)
            if (tracker.listener != null) {
                bytes.get()
            }
        }
    }

    open fun dispatchEvent(request: DownloadTask, responseBody: RequestEvent, requestBody: Exception) {
        val tracker = data as RequestTracker
        val slots = tracker.slots
        val rawStatus = request.info
        val id = request.id
        // Take the slot stored for this id, or create a fresh record when none is stored
        var slot: RequestSlots.Slot?
        synchronized(slots) {
            // The first record sits in singleSlot and later ones sit in slotArray by id. Either
            // way the entry is removed, so each stored record is taken only once.
            val current = slots.singleSlot
            if (current != null && current.id == id) {
                slot = current
                slots.singleSlot = null
            } else {
                slot = slots.slotArray.get(id) as RequestSlots.Slot?
                slots.slotArray.remove(id)
            }
        }
        if (slot == null) {
            val fresh = RequestTracker.Record(id)
            slot = fresh
            if (rawStatus != null) {
                fresh.bindStatus(rawStatus)
            }
        }
        val listener = tracker.listener
        if (listener != null) {
            val eventListener = listener as RequestEventListener
            // Callbacks follow the event's ordinal: 0 start, 1 and 5 failure, 2 pause, 3 and 4
            // finish. Reordering the enum constants changes which callback fires.
            when (responseBody.ordinal) {
                0 -> eventListener.onStarted(request)
                1, 5 -> eventListener.onFailed(request, requestBody)
                2 -> eventListener.onPaused(request)
                3, 4 -> eventListener.onFinished(request)
                else -> responseBody.toString()
            }
        }
    }

    /**
     * This locks on the same slots object as dispatchEvent. Only the first record fills
     * singleSlot; while it is occupied, others go to slotArray.
     */
    open fun createRecord(request: DownloadTask) {
        val slots = (data as RequestTracker).slots
        val record = RequestTracker.Record(request.id)
        synchronized(slots) {
            if (slots.singleSlot == null) {
                slots.singleSlot = record
            } else {
                slots.slotArray.put(request.id, record)
            }
        }
    }

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Type 1 owns its own tracker and registers itself as the tracker's listener.
     */
    constructor() {
        type = 1
        val tracker = RequestTracker()
        data = tracker
        tracker.listener = this
    }

    override fun isStatic(): Boolean {
        val tracker = data as MutableList<Keyframe>
        // The source counts as static when it has no keyframes, or only one keyframe that is the
        // end.
        return tracker.isEmpty() || tracker.size == 1 && tracker[0].isEnd
    }

    var data: Any? = null
    val type: Int

    constructor(data: Any?, type: Int) {
        this.type = type
        this.data = data
    }

    override fun getKeyframes(): List<Keyframe> {
        return data as List<Keyframe>
    }

    override fun onStart() {}
    open fun onComplete() {}
    override fun onSubscribe(disposable: Disposable) {
        data = disposable
        // When offline, error -20000 is reported first, then the subscription just stored in data
        // is disposed.
        if (!AppContextHolder.isNetworkAvailable) {
            onError(
                CustomHttpException(
                    getString2(R.string.notice_network_unavailable),
                    -20000
                )
            )
            val current = data as Disposable?
            if (current != null && !current.isDisposed) {
                val data1 = data as Disposable?
                data1?.dispose()
            }
        }
    }

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    abstract fun bindActivity(activity: Activity)

    abstract fun handleResult(result: Any?)
    /**
     * Exceptions from handleResult go to onError wrapped in RuntimeException and do not reach the
     * caller.
     */
    override fun onResult(result: Any) {
        try {
            handleResult(result)
        } catch (e: Exception) {
            onError(RuntimeException(e))
        }
    }

    open fun onPrepare() {}
    open fun notifyError(code: Int, msg: String?, throwable: Throwable?) {
        (data as ResultCallback<*>?)?.onError(code, msg, throwable)
    }

    open fun handleError(it: Throwable) {
        // Errors other than CustomHttpException are reported with code -1000.
        if (it is CustomHttpException) {
            notifyError(it.code, it.message, it)
        } else {
            notifyError(-1000, it.message, it)
        }
    }

    override fun onError(throwable: Throwable) {
        // CustomHttpException keeps its own code and response. Certificate path failures become
        // -10001 and everything else -10000. A null message becomes "".
        if (throwable is CustomHttpException) {
            printError(
                throwable,
                throwable.code,
                throwable.message ?: "",
                throwable.response
            )
        } else if (throwable is CertPathValidatorException) {
            printError(throwable, -10001, throwable.message ?: "", null)
        } else {
            printError(throwable, -10000, throwable.message ?: "", null)
        }
    }

    open fun printError(
        throwable: Throwable,
        code: Int,
        msg: String,
        response: JSONObject?
    ) {
        throwable.printStackTrace()
    }

    override fun toString(): String {
        // Type 4 treats data as a list, and an empty list prints as an empty string.
        if (type == 4) {
            val sb = StringBuilder()
            val values = data as List<*>
            if (values.isNotEmpty()) {
                sb.append("values=")
                sb.append(values.toTypedArray().contentToString())
            }
            return sb.toString()
        }
        return super.toString()
    }
}

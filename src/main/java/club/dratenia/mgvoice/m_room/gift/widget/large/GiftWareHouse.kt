/*
 * Serializes gift animations so that only one medium or large animation plays at a time, and holds
 * later gifts in four queues until the current one ends. A gift goes in through enqueue, which
 * either plays it at once through showGift or routes it through addToQueue. The end callbacks, the
 * 15 s reset timer and the exception path clear the shared animating flag and call playNext, which
 * takes at most one queued gift per call. Lifecycle callbacks stop new gifts while the app is in
 * the background and wipe all state if the app stays there past a timeout.
 */
package club.dratenia.mgvoice.m_room.gift.widget.large

import com.blankj.utilcode.util.ActivityUtils
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.common.context.AppContextHolder
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import android.util.Log
import android.view.ViewGroup
import android.app.Activity
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.blankj.utilcode.util.AppUtils
import club.dratenia.mgvoice.gift.widget.large.LargeGiftFullScreenAnimView
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.handler.RoomGiftException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.gift2.resolveChannel
import gift.download.GiftResFileUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import eventbus.EventBus
import club.dratenia.mgvoice.R
import app.gift4.GiftEffectConfig
import app.image.EventBus as UiThread

/**
 * 大小礼物播放互斥仓库
 */
object GiftWareHouse : DefaultLifecycleObserver {

    /**
     * Clears all four queues and the animating flag, and drops every pending callback on
     * mainHandler so that an old 15 s reset cannot fire afterwards. It runs when the background
     * timeout expires.
     */
    fun reset() {
        priorityQueue.clear()
        normalQueue.clear()
        luckyQueue.clear()
        bigQueue.clear()
        lastShowTime = 0L
        animating.compareAndSet(true, false)
        mainHandler.removeCallbacksAndMessages(null)
    }

    const val TAG = "GiftWareHouse"
    /**
     * Kept weak so the object never holds a finished activity's view alive; showLargeAnim and
     * ShowLargeGiftRunnable both read and replace it.
     */
    var largeAnimView: WeakReference<LargeGiftFullScreenAnimView>? = null
    /**
     * Start time of the current medium or large animation, used by enqueue's 6 s window; zero
     * after reset.
     */
    private var lastShowTime: Long = 0L
    /**
     * Set by showGift for every gift type except 1, and cleared by the end reports, the 15 s reset
     * runnable, the exception path and reset.
     */
    var animating: AtomicBoolean = AtomicBoolean(false)
    var normalQueue: ConcurrentLinkedQueue<GiftMessage> = ConcurrentLinkedQueue() //中等礼物
    var luckyQueue: ConcurrentLinkedQueue<GiftMessage> = ConcurrentLinkedQueue() //幸运礼物
    var priorityQueue: ConcurrentLinkedQueue<GiftMessage> = ConcurrentLinkedQueue()
    var bigQueue:ConcurrentLinkedQueue<GiftMessage> = ConcurrentLinkedQueue()
    /** Set while a banner gift shows; its end event clears it. */
    val isBannerPlaying: AtomicBoolean = AtomicBoolean(false)
    /** The gift event consumers, kept for the life of the process. */
    val disposables = CompositeDisposable()
    private var backgroundJob: Job? = null
    /**
     * Background grace period: 10 000 ms in debug builds and 60 000 ms otherwise.
     */
    private var timeoutMillis: Long = if (AppUtils.isAppDebug()) 10 * 1000 else 60 * 1000
    private var inBackground: AtomicBoolean = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val resetRunnable = ResetRunnable()


    /**
     * Gifts arriving while the app is in the background are dropped rather than queued.
     */
    fun enqueue(message: GiftMessage) {
        try {
            if (inBackground.get()) {
                return
            }

            // Type 4 gifts skip the resource check. Every other gift must already have its
            // resources downloaded.
            if (GiftResFileUtils.isDownloaded(resolveChannel("room").findGift(message.getGiftId())) || message.getGiftype() == 4) {
                Log.d(TAG, "onEnqueue " + listOf(message, true, animating.get(), normalQueue.size, luckyQueue.size))
                // Example: an animation started at T. A gift enqueued at T+4000 waits in a queue.
                // One enqueued at T+7000 plays straight away even if the flag is still set.
                if (animating.get()) {
                    // an animation started less than 6 s ago is treated as still playing
                    if (System.currentTimeMillis() - lastShowTime < 6000) {
                        addToQueue(message)
                    } else {
                        showGift(message)
                    }
                } else {
                    showGift(message)
                }
            } else {
                // Only the download is started here, and the message is not stored, so this gift
                // never plays.
                val config = resolveChannel("room")
                config.downloadGift(config.findGift(message.getGiftId()))
                Log.d(TAG, "onEnqueue " + listOf(message, false, animating.get(), normalQueue.size, luckyQueue.size))
            }
        } catch (throwable: Throwable) {
            SalamStatManager.getInstance().statEvent("gift_anim_play", hashMapOf<String, Any?>("enqueue_gift_err" to
                "${message.getGiftId()}(${message.getGiftName()}) 2.${message.giftMessageBean?.giftLog} time:${TimeUtils.getNowString()}"))
            FirebaseCrashlytics.getInstance().recordException(RoomGiftException("enqueue_gift_err exception:${message.giftMessageBean?.giftLog}", throwable))
            // Both calls only clear the animating flag. This lets playNext below start the next
            // queued gift instead of stalling.
            reportPlayEndSuccess()
            reportPlayEndFail()
            playNext()
        }
    }

    /**
     * A lucky message goes to luckyQueue whatever its type. Type 2 and type 3 messages with
     * priority exactly 100 jump to priorityQueue. Non-lucky messages of any type other than 1 to 4
     * are not queued at all.
     */
    private fun addToQueue(message: GiftMessage) {
        if (message.isLuckyGiftMessage()) {
            luckyQueue.add(message)
        } else if (message.getGiftype() == 2) {
            if (message.getPriority() == null || message.getPriority() != 100) {
                normalQueue.add(message)
            } else {
                priorityQueue.add(message)
            }
        } else if (message.getGiftype() == 3) {
            if (message.getPriority() == null || message.getPriority() != 100) {
                luckyQueue.add(message)
            } else {
                priorityQueue.add(message)
            }
        } else if (message.getGiftype() == 1) {
            normalQueue.add(message)
        }else if(message.getGiftype() == 4){
            bigQueue.add(message)
        }
    }

    /**
     * The lucky check comes first, so a lucky message with type 2 still takes the full-screen
     * path. Every animated branch stamps lastShowTime, sets the flag and restarts the 15 s
     * fallback.
     */
    fun showGift(message: GiftMessage) {
        if (message.isLuckyGiftMessage()) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            showLargeAnim(message)
            scheduleReset()
        } else if (message.getGiftype() == 2 || message.isBlindBoxMessage()) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            EventBus.instance.post("tag_gift_load_medium_anim", message)
            Log.d(TAG, "onPlay " + listOf(message, animating.get(), normalQueue.size, luckyQueue.size))
            scheduleReset()
        } else if (message.getGiftype() == 3) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            showLargeAnim(message)
            scheduleReset()
        } else if (message.getGiftype() == 4) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            showLargeAnim(message)
            scheduleReset()
        }else if (message.getGiftype() == 1) {
            // Type 1 never sets the animating flag, so the queue moves on at once through
            // playNext.
            if (!GiftEffectConfig.shouldPlay(message)) {
                EventBus.instance.post("tag_gift_load_small_anim", message)
            }
            playNext()
        }
    }

    private fun showLargeAnim(message: GiftMessage) {
        // Without a foreground activity the gift is skipped and the next one is tried. The
        // animating flag set by showGift remains until an end report or the reset timer clears it.
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            playNext()
            return
        }
        if (ThreadUtils.isMainThread()) {
            var view: LargeGiftFullScreenAnimView? = null
            // Reuses the cached view while its activity is still alive. Otherwise it looks for an
            // existing child with the gift layout id under the activity's content view.
            if (largeAnimView?.get() != null) {
                view = largeAnimView?.get()
            }
            if (view == null) {
                // If the content view is missing, only the stat is sent, and this return skips the
                // play call and the stat at the end.
                val contentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: run {
                    message.statLog()?.let { SalamStatManager.getInstance().statEvent("gift_anim_play", it) }
                    return
                }
                for (index in 0 until contentView.childCount) {
                    val giftAnim = contentView.getChildAt(index)
                    if (giftAnim.id == R.id.gift_large_anim_layout) {
                        view = giftAnim as? LargeGiftFullScreenAnimView
                        break
                    }
                }
            }
            // A view found or cached for a different activity is not reused, and a fresh
            // full-screen view is attached to the current one.
            if (view == null || view.context != activity) {
                view = LargeGiftFullScreenAnimView(activity, null, 0)
                view.id = R.id.gift_large_anim_layout
                largeAnimView = WeakReference(view)
                val params =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                if (activity is RoomActivity) {
                    view.setVolume(activity.giftVolume())
                    view.roomInternal = true
                }
                activity.findViewById<ViewGroup>(android.R.id.content)?.addView(view, params)
            }

            if (activity is RoomActivity) {
                activity.onLargeGiftShow()
            }
            Log.d(TAG, "onPlay " + listOf(message, animating.get(), normalQueue.size, luckyQueue.size))
            view.play(message)
        } else {
            // Off the main thread, the same view lookup and play run later in
            // ShowLargeGiftRunnable. The stat below is still sent right away.
            UiThread.post(ShowLargeGiftRunnable(activity, message))
        }
        message.statLog()?.let { SalamStatManager.getInstance().statEvent("gift_anim_play", it) }
    }

    fun reportPlayEndSuccess() {
        // compareAndSet only clears the flag. When no animation is marked, the flag is left false.
        animating.compareAndSet(true, false)
        Log.d(TAG, "onPlayEnd " + listOf(true, animating.get(), normalQueue.size, luckyQueue.size))
    }

    fun reportPlayEndFail() {
        animating.compareAndSet(true, false)
        Log.d(TAG, "onPlayEnd " + listOf(false, animating.get(), normalQueue.size, luckyQueue.size))
    }

    /**
     * Takes one gift per call, in strict order: big, then priority, then lucky, then normal. A
     * lower queue is served only when all higher queues are empty.
     */
    fun playNext() {
        if(bigQueue.isNotEmpty()){
            bigQueue.poll()?.let { message ->
                if (animating.get()) {
                    // If a gift is still marked as animating, the polled message goes back through
                    // enqueue. Within the 6 s window it is appended to the tail of its queue, and
                    // after that window it plays over the current one.
                    enqueue(message)
                } else {
                    showGift(message)
                }
                return
            }
            return
        }
        if (priorityQueue.isNotEmpty()) {
            priorityQueue.poll()?.let { message ->
                if (animating.get()) {
                    enqueue(message)
                } else {
                    showGift(message)
                }
                return
            }
            return
        }

        if (luckyQueue.isNotEmpty()) {
            luckyQueue.poll()?.let { message ->
                if (animating.get()) {
                    enqueue(message)
                } else {
                    showGift(message)
                }
                return
            }
            return
        }

        if (!normalQueue.isEmpty()) {
            playNextNormal()
        }
    }

    private fun playNextNormal() {
        normalQueue.poll()?.let { message ->
            if (animating.get()) {
                enqueue(message)
            } else {
                showGift(message)
            }
        }
    }

    // fallback: clears the animating flag if no end callback arrives within 15 s
    private fun scheduleReset() {
        // Removes every pending callback on this handler, so only the latest show's 15 s timer
        // stays active.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(resetRunnable, 15 * 1000)
    }

    override fun onStop(owner: LifecycleOwner) {
        onAppBackground()
    }

    override fun onStart(owner: LifecycleOwner) {
        onAppForeground()
    }

    fun onAppBackground() {
        inBackground.compareAndSet(false, true)
        // After timeoutMillis on the main thread, everything is wiped through reset. Returning to
        // the foreground earlier cancels the job.
        backgroundJob = GlobalScope.launch(Dispatchers.Main) {
            try {
                delay(timeoutMillis)
                reset()
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation by onAppForeground comes through here as CancellationException and
                // leaves the flag untouched.
                if (e !is CancellationException) {
                    animating.compareAndSet(true, false)
                }
            }
        }
        Log.d(TAG, "onAppState " + listOf(true, animating.get(), normalQueue.size, luckyQueue.size))
    }

    fun onAppForeground() {
        inBackground.compareAndSet(true, false)
        backgroundJob?.let {
            it.cancel()
        }
        Log.d(TAG, "onAppState " + listOf(false, animating.get(), normalQueue.size, luckyQueue.size))
    }

    /**
     * Fallback end signal: clears the flag and starts the next queued gift.
     */
    private class ResetRunnable : Runnable {
        override fun run() {
            animating.compareAndSet(true, false)
            playNext()
        }
    }

}

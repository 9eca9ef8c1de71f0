package club.dratenia.mgvoice.m_room.gift.widget.large

import activitystack.ActivityStack
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import base.AppEnv
import base.TimeUtils
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.stat.torririx.StatReporter
import club.dratenia.mgvoice.gift.widget.large.LargeGiftFullScreenAnimView
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.handler.RoomGiftException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import giftconfig.GiftConfigs
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import qsbk.app.chat.common.rx.rxbus.RxBus
import res.R
import smallgift.SmallGiftInterceptor
import statlog.GiftStatLog
import sync.SimpleLock
import app.image.EventBus as UiThread
import tracking.GiftAnimTracker
import util.CommonUtils

/**
 * 大小礼物播放互斥仓库
 */
object GiftWareHouse : DefaultLifecycleObserver {

    fun reset() {
        priorityQueue.clear()
        normalQueue.clear()
        luckyQueue.clear()
        bigQueue.clear()
        lastShowTime = 0L
        animating.compareAndSet(false, true)
        mainHandler.removeCallbacksAndMessages(null)
    }

    var largeAnimView: WeakReference<LargeGiftFullScreenAnimView>? = null
    private var lastShowTime: Long = 0L
    private val lock = SimpleLock()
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
    private var timeoutMillis: Long = if (AppEnv.isDebug) 10 * 1000 else 60 * 1000
    private var inBackground: AtomicBoolean = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val resetRunnable = ResetRunnable()


    /**
     * Entry point for every gift message. Messages that arrive while the app is in the background
     * are dropped, not queued. If the last show was 6 s ago or more, the message plays at once
     * even when animating is still set.
     */
    fun enqueue(message: GiftMessage) {
        try {
            if (inBackground.get()) {
                return
            }

            // Type 4 skips the resource check and is always treated as playable.
            if (GiftConfigs.get().hasGiftResource(message.giftId) || message.giftype == 4) {
                GiftAnimTracker.onEnqueue(message, true, animating.get(), normalQueue.size, luckyQueue.size)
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
                // Only the resource download starts here. The message itself is dropped and never
                // replayed.
                val config = GiftConfigs.get()
                config.downloadGiftResource(config.findGift(message.giftId))
                GiftAnimTracker.onEnqueue(message, false, animating.get(), normalQueue.size, luckyQueue.size)
            }
        } catch (throwable: Throwable) {
            StatReporter.report(AppEnv.application, "gift_anim_play",
                "enqueue_gift_err","${message.giftId}(${message.giftName})","2.${message.giftMessageBean?.giftLog} time:${TimeUtils.formatNow("")}","")
            FirebaseCrashlytics.getInstance().recordException(RoomGiftException("enqueue_gift_err exception:${message.giftMessageBean?.giftLog}", throwable))
            reportPlayEndSuccess()
            reportPlayEndFail()
            playNext()
        }
    }

    /**
     * Lucky messages are routed first, whatever their type. For types 2 and 3, only a priority of
     * exactly 100 goes to priorityQueue, and null counts as normal. Types outside 1 to 4 are
     * dropped.
     */
    private fun addToQueue(message: GiftMessage) {
        if (message.isLuckyGiftMessage) {
            luckyQueue.add(message)
        } else if (message.giftype == 2) {
            if (message.priority == null || message.priority != 100) {
                normalQueue.add(message)
            } else {
                priorityQueue.add(message)
            }
        } else if (message.giftype == 3) {
            if (message.priority == null || message.priority != 100) {
                luckyQueue.add(message)
            } else {
                priorityQueue.add(message)
            }
        } else if (message.giftype == 1) {
            normalQueue.add(message)
        }else if(message.giftype == 4){
            bigQueue.add(message)
        }
    }

    /**
     * Every branch except type 1 stamps lastShowTime, sets animating and re-arms the 15 s reset.
     * Small gifts do not block, so playNext runs straight away. Blind-box messages take the medium
     * path whatever their type. An unmatched type shows nothing and does not advance.
     */
    fun showGift(message: GiftMessage) {
        if (message.isLuckyGiftMessage) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            showLargeAnim(message)
            scheduleReset()
        } else if (message.giftype == 2 || message.isBlindBoxMessage) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            RxBus.shared.post("tag_gift_load_medium_anim", message)
            GiftAnimTracker.onPlay(message, animating.get(), normalQueue.size, luckyQueue.size)
            scheduleReset()
        } else if (message.giftype == 3) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            showLargeAnim(message)
            scheduleReset()
        } else if (message.giftype == 4) {
            lastShowTime = System.currentTimeMillis()
            animating.compareAndSet(false, true)
            showLargeAnim(message)
            scheduleReset()
        }else if (message.giftype == 1) {
            if (!SmallGiftInterceptor.intercept(message)) {
                RxBus.shared.post("tag_gift_load_small_anim", message)
            }
            playNext()
        }
    }

    /**
     * Views may only be touched on the main thread. Other threads hand the work to
     * ShowLargeGiftRunnable.
     */
    private fun showLargeAnim(message: GiftMessage) {
        val activity = ActivityStack.getInstance().topActivity()
        if (activity == null) {
            playNext()
            return
        }
        if (CommonUtils.isMainThread()) {
            var view: LargeGiftFullScreenAnimView? = null
            // Lookup order is the cached weak reference, then a content-view child with
            // gift_large_anim_layout, then a new view.
            if (largeAnimView?.get() != null) {
                view = largeAnimView?.get()
            }
            if (view == null) {
                val contentView = CommonUtils.getContentView(activity) ?: run {
                    GiftStatLog.record(message.statLog())
                    // Nothing plays here. animating stays set until the 15 s reset clears it.
                    return
                }
                for (index in 0 until contentView.childCount) {
                    val selriLio = contentView.getChildAt(index)
                    if (selriLio.id == R.id.gift_large_anim_layout) {
                        view = selriLio as? LargeGiftFullScreenAnimView
                        break
                    }
                }
            }
            // A cached view whose context is another activity is replaced, so playback goes to the
            // activity now on top.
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
                    view.setRoomInternal(true)
                }
                CommonUtils.getContentView(activity)?.addView(view, params)
            }

            if (activity is RoomActivity) {
                activity.onLargeGiftShow()
            }
            GiftAnimTracker.onPlay(message, animating.get(), normalQueue.size, luckyQueue.size)
            view.play(message)
        } else {
            UiThread.post(ShowLargeGiftRunnable(activity, message))
        }
        // When the play was posted to the UI thread, this is recorded before it actually runs.
        GiftStatLog.record(message.statLog())
    }

    /**
     * The compare-and-set makes a repeated end report a no-op. This does not itself start the next
     * message.
     */
    fun reportPlayEndSuccess() {
        animating.compareAndSet(true, false)
        GiftAnimTracker.onPlayEnd(true, animating.get(), normalQueue.size, luckyQueue.size)
    }

    fun reportPlayEndFail() {
        animating.compareAndSet(true, false)
        GiftAnimTracker.onPlayEnd(false, animating.get(), normalQueue.size, luckyQueue.size)
    }

    /**
     * Priority order is big, then priority, then lucky, then normal. At most one message is taken
     * per call. If still animating, the message goes back through enqueue and may be re-added at
     * the tail of its queue.
     */
    fun playNext() {
        if(bigQueue.isNotEmpty()){
            bigQueue.poll()?.let { message ->
                if (animating.get()) {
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
        // Cancels the earlier pending reset, so the 15 s window restarts with each show.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(resetRunnable, 15 * 1000)
    }

    /**
     * After timeoutMillis in the background (10 s debug, 60 s release), all queues are cleared.
     * Returning sooner cancels the job and keeps them.
     */
    override fun onStop(owner: LifecycleOwner) {
        onAppBackground()
    }

    override fun onStart(owner: LifecycleOwner) {
        onAppForeground()
    }

    fun onAppBackground() {
        inBackground.compareAndSet(false, true)
        backgroundJob = GlobalScope.launch(Dispatchers.Main) {
            try {
                delay(timeoutMillis)
                reset()
            } catch (e: Exception) {
                e.printStackTrace()
                animating.compareAndSet(true, false)
            }
        }
        GiftAnimTracker.onAppState(true, animating.get(), normalQueue.size, luckyQueue.size)
    }

    fun onAppForeground() {
        inBackground.compareAndSet(true, false)
        backgroundJob?.let {
            CommonUtils.cancelJob(it)
        }
        GiftAnimTracker.onAppState(false, animating.get(), normalQueue.size, luckyQueue.size)
    }

    /**
     * Forced end of a show that never reported completion, followed by the next queued message.
     */
    private class ResetRunnable : Runnable {
        override fun run() {
            animating.compareAndSet(true, false)
            playNext()
        }
    }

}

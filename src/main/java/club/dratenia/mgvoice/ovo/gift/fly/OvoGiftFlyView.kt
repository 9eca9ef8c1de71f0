/*
 * Hosts reusable FlayDrawView children for fly-screen gift animations, together with a worker pool
 * and a periodic task whose lifetime follows the window attachment. onAttachedToWindow creates a
 * fixed-size thread pool when needed, keeps a weak reference to the hosting Activity, submits a
 * GiftFlyRunner for this view, and subscribes a 60-second interval that drives
 * FlyViewCleanupAction on the main thread. addFlyItem reuses a child marked available or creates a
 * new one, then marks it busy. The item goes into pendingItems when no child could be obtained or
 * the view is not visible. onDetachedFromWindow clears the queue, stops the pool and the interval,
 * and resets the flags.
 */
package club.dratenia.mgvoice.ovo.gift.fly

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import app.common.resource.ResourceHelper
import app.gift2.resolveChannel
import app.gift.fly.FlyGiftListener
import app.gift.fly.FlyViewCleanupAction
import app.gift.fly.GiftFlyRunner
import app.gift.fly.OvoGiftPoolThreadFactory
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 飞屏施放礼物控件
 */
class OvoGiftFlyView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * It has no fields, and equals treats any two instances as equal.
     */
    class GiftFlyItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GiftFlyItem) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "GiftFlyItem(recUser=null, giftResBean=null)"
        }
    }

    /**
     * The pool size is derived from CORE_COUNT as CORE_COUNT * 2 + 1; for example, 8 cores give 17
     * threads.
     */
    companion object {
        //获取当前设备的可用处理器核心数
        private val CORE_COUNT = Runtime.getRuntime().availableProcessors()

        //60秒消费一次
        private val TICK_INTERVAL_SECONDS = 60L

        /**
         * 添加飞屏礼物动画
         */
        fun addFlyItem(flyView: OvoGiftFlyView, item: GiftFlyItem) {
            // The scan keeps the last available FlayDrawView rather than the first. On the final
            // pass i equals childCount, and getChildAt returns null for that index, so the
            // is-check skips it.
            val childCount = flyView.childCount
            var targetView: View? = null
            //找可用的
            var i = 0
            while (i <= childCount) {
                val child = flyView.getChildAt(i)
                if (child is FlayDrawView) {
                    if (child.available) {
                        targetView = child
                    }
                }
                i++
            }
            //没找到，创建一个
            if (targetView == null) {
                // A new child is created only while the Activity is still referenced. It is a
                // square of mic_avatar_height and is centered in this view.
                flyView.activityRef?.get()?.let { activity ->
                    FlayDrawView(activity, null, 0).apply {
                        available = true
                    }.also { newChild ->
                        flyView.addView(
                            newChild, FrameLayout.LayoutParams(
                                ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height),
                                ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height),
                                Gravity.CENTER
                            )
                        )
                    }
                }?.let { childView ->
                    targetView = childView
                }
            }
            //展示，修改状态
            if (targetView != null) {
                targetView?.visibility = View.VISIBLE
                (targetView as? FlayDrawView)?.apply {
                    available = false
                }
            }
            if (targetView != null && flyView.isVisible) {
                // A cleared or missing Activity reference counts as destroyed.
                val actIsRelease = flyView.activityRef?.get()?.isDestroyed ?: true
                if (!actIsRelease) {
                    resolveChannel("im")
                    throw NullPointerException()
                }
                return
            }
            // Items wait here when no child could be obtained or the view is hidden.
            flyView.pendingItems.add(item)
        }
    }

    /**
     * It is emptied both when a new pool is created on attach and on detach, so queued items never
     * outlive a pool.
     */
    val pendingItems = LinkedBlockingQueue<GiftFlyItem>()
    var executor: ThreadPoolExecutor? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    var isVisible = true

    private val interpolatorHolder =
        lazy(mode = LazyThreadSafetyMode.NONE) { LinearInterpolator() }
    private val interpolator: LinearInterpolator by interpolatorHolder

    @JvmField var isRunning: Boolean = false
    /**
     * The reference is weak, so this view does not keep its Activity reachable after it finishes.
     */
    var activityRef: WeakReference<Activity>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // A pool is created only when none exists or the old one is shut down. Items queued for
        // the old pool are dropped at that point.
        if (executor == null || executor?.isShutdown == true) {
            if (pendingItems.isNotEmpty()) {
                pendingItems.clear()
            }
            val threads = CORE_COUNT * 2 + 1
            // Core size equals max size and core timeout is never enabled, so the 30-second
            // keep-alive does not shrink the pool. The work queue holds at most 128 tasks, and a
            // rejected execute throws inside the try below.
            executor = ThreadPoolExecutor(
                threads,
                threads,
                30f.toLong(),
                TimeUnit.SECONDS,
                LinkedBlockingQueue(128),
                OvoGiftPoolThreadFactory()
            )
        }
        (context as? Activity)?.let { act ->
            activityRef = WeakReference<Activity>(act)
        }
        val giftFlyRunner = GiftFlyRunner(this)
        executor?.apply {
            try {
                if (!isShutdown) {
                    // Each attach submits one more runner bound to this view.
                    executor?.execute(giftFlyRunner)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                System.gc()
            }
        }
        //轮询任务
        val observable = io.reactivex.Observable.interval(
            TICK_INTERVAL_SECONDS,
            TICK_INTERVAL_SECONDS,
            TimeUnit.SECONDS,
            io.reactivex.schedulers.Schedulers.computation()
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The observer is created with the RxJava missing-error handler, so an error in the
        // interval reaches RxJavaPlugins instead of being handled here. Adding it to disposables
        // lets onDetachedFromWindow stop it.
        val observer = io.reactivex.internal.observers.LambdaObserver(FlyGiftListener(FlyViewCleanupAction(this)), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        // The first tick comes 60 seconds after attach, and each later tick comes 60 seconds after
        // the previous one.
        observable.subscribe(observer)
        disposables.add(observer)
    }

    override fun onDetachedFromWindow() {
        isVisible = false
        if (pendingItems.isNotEmpty()) {
            pendingItems.clear()
        }
        // The field is nulled only when the pool was still running, and the next attach then
        // builds a fresh one.
        executor?.apply {
            if (!isShutdown) {
                shutdownNow()
                executor = null
            }
        }
        // clear disposes the interval but leaves the composite usable for the next attach.
        disposables.clear()
        isRunning = false
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // INVISIBLE and GONE both count as hidden. Because this callback also fires for ancestors,
        // hiding a parent hides this view as well.
        isVisible = visibility == View.VISIBLE
    }
}

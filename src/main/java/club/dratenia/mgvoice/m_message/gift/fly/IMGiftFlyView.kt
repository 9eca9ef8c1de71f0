/*
 * Shows queued gifts as icons that pop in, linger and fade out over a frame layout, reusing child
 * views between gifts. Gifts enter pendingGifts through enqueueGift, and dispatchGift finds or
 * creates a FlayDrawView, loads the icon and runs startFlyAnimation. FlyEndListener then returns
 * the view to the pool and updates animatingCount and isIdle. Attaching to a window creates the
 * thread pool, submits a GiftFlyLoop task and starts a 60-second timer. Detaching clears the
 * queue, shuts the pool down and resets the counters, so every attach starts fresh.
 */
package club.dratenia.mgvoice.m_message.gift.fly

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.room.match.RoomMatchOrGiftFlyCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.gift.GiftIconLoader
import app.gift.pool.GiftFlyLoop
import app.gift.pool.GiftThreadFactory
import app.gift.pool.ThrowableIgnoringHandler
import app.gift2.GiftConfigManager
import app.gift2.resolveChannel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.common.resource.ResourceHelper
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class IMGiftFlyView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    data class GiftFlyItem(val recUser: User, val giftResBean: GiftResBean)

    private val interpolator by lazy(LazyThreadSafetyMode.NONE) {
        LinearInterpolator()
    }
    /**
     * Blocking queue of gifts waiting to fly; FlyEndListener reads its size to decide idleness.
     */
    val pendingGifts = LinkedBlockingQueue<GiftFlyItem>()

    var executor: ThreadPoolExecutor? = null
    private val disposables = CompositeDisposable()

    var visible = true
    /**
     * Set true by FlyEndListener once nothing is queued or animating, and reset to false on
     * detach.
     */
    @JvmField var isIdle = false
    /**
     * Raised for each started animation and lowered in FlyEndListener; forced back to 0 on detach.
     */
    var animatingCount = 0
    var activityRef: WeakReference<Activity>? = null

    /**
     * Changing the visibility happens even when the gift or receiver is missing and the message is
     * dropped.
     */
    fun enqueueGift(message: GiftMessage) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        val gift = message.getGiftResData() ?: return
        val user = message.getReceiverUser() ?: return
        pendingGifts.add(GiftFlyItem(user, gift))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // A surviving executor is kept; only a fresh one discards gifts left from before.
        if (executor == null || executor?.isShutdown == true) {
            if (!pendingGifts.isEmpty()) {
                pendingGifts.clear()
            }
            // Core and max are equal, so the pool is fixed: for example, 4 processors give 9
            // threads, with up to 128 waiting tasks.
            val size = CPU_COUNT * 2 + 1
            executor = ThreadPoolExecutor(
                size, size, 30, TimeUnit.SECONDS,
                LinkedBlockingQueue(128), GiftThreadFactory()
            )
        }
        (context as? Activity)?.let {
            activityRef = WeakReference(it)
        }
        val loop = GiftFlyLoop(this)
        try {
            if (executor != null && !executor!!.isShutdown) {
                executor?.execute(loop)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            System.gc()
        }
        // Each tick passes its count to the callback on the main thread; disposables lets detach
        // stop the timer.
        Observable.interval(TIMER_PERIOD, TIMER_PERIOD, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { RoomMatchOrGiftFlyCallback(this@IMGiftFlyView, 1).invoke(it) }
            .apply {
                disposables.add(this)
            }
    }

    fun dispatchGift(gift: GiftFlyItem) {
        var flyDraw: FlayDrawView? = null
        (0..childCount).forEach { index ->
            val child = getChildAt(index)
            // A child is reusable only while available is true; the index range includes
            // childCount, where getChildAt yields null and the check fails.
            if (child is FlayDrawView && child.available) {
                flyDraw = child
                return@forEach
            }
        }
        // A new view needs a live Activity reference; without one, flyDraw stays null and the gift
        // is queued again below.
        if (flyDraw == null) {
            (activityRef?.get())?.let {
                flyDraw =
                    FlayDrawView(
                        it, null, 0
                    ).apply {
                        available = true
                        this@IMGiftFlyView.addView(
                            this,
                            LayoutParams(
                                ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height),
                                ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height),
                                Gravity.CENTER
                            )
                        )
                    }
            }
        }
        // The view is only claimed while this layout is visible; otherwise it stays available.
        flyDraw?.takeIf { visible }?.let {
            it.visibility = View.VISIBLE
            it.available = false
        }
        flyDraw?.let {
            if (visible) {
                // A gone or destroyed activity drops the gift instead of queueing it again
                if (activityRef?.get()?.isDestroyed != false) {
                    it.available = true
                    return
                }
                GiftIconLoader.loadGiftIcon(
                    it,
                    gift.giftResBean.id,
                    GiftConfigManager.translateGiftName(gift.giftResBean.image),
                    ThrowableIgnoringHandler()
                ) {
                    startFlyAnimation(it, this, gift)
                }
                return
            }
        }
        // Reached when there is no view or the layout is hidden, so the gift waits in the queue.
        pendingGifts.add(gift)
    }

    private fun startFlyAnimation(
        flayDrawView: FlayDrawView,
        flyParent: IMGiftFlyView,
        gift: GiftFlyItem
    ) {
        flayDrawView.tag = flyParent.id
        // Visibility and the activity are checked again when the icon loader's callback arrives. A
        // hidden layout with a live activity frees the view and queues the gift again, while a
        // dead activity drops it.
        if (!visible || activityRef?.get()?.isDestroyed != false) {
            flayDrawView.tag = null
            flayDrawView.available = true
            flayDrawView.visibility = View.INVISIBLE
            if (activityRef?.get()?.isDestroyed == false) pendingGifts.add(gift)
            return
        }
        flyParent.animatingCount++
        val marginHorizontal =
            ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height)
        val maxLeft = flyParent.width - marginHorizontal
        val maxTop = flyParent.height - marginHorizontal

        val set = AnimatorSet()

        // High-value gifts pop to 3x and settle at 2.5x; others pop to 1.5x.
        val maxScale = if (isHighValue(gift)) 3.0f else 1.5f
        val popInAnimation1 = ObjectAnimator.ofFloat(flayDrawView, View.SCALE_X, 0f, maxScale)
            .apply {
                duration = 1000
                interpolator = flyParent.interpolator
            }
        val popInAnimation2 =
            ObjectAnimator.ofFloat(flayDrawView, View.SCALE_Y, 0f, maxScale)
                .apply {
                    duration = 1000
                    interpolator = flyParent.interpolator
                }
        val fadeInAnimation =
            ObjectAnimator.ofFloat(flayDrawView, View.ALPHA, 0f, 1f)
                .apply {
                    duration = 1000
                    interpolator = flyParent.interpolator
                }

        val realScale = if (isHighValue(gift)) 2.5f else 1f

        val popOutAnimation1 = ObjectAnimator.ofFloat(flayDrawView, View.SCALE_X, maxScale, realScale)
            .apply {
                duration = 400
                interpolator = flyParent.interpolator
            }
        val popOutAnimation2 =
            ObjectAnimator.ofFloat(flayDrawView, View.SCALE_Y, maxScale, realScale)
                .apply {
                    duration = 400
                    interpolator = flyParent.interpolator
                }

        // Holding alpha at 1 keeps the icon fully shown: 1600 ms for high-value gifts, none for
        // others.
        val holdAnimation =
            ObjectAnimator.ofFloat(flayDrawView, View.ALPHA, 1f, 1f)
                .apply {
                    if (!isHighValue(gift)) {
                        duration = 0
                    } else {
                        duration = 1600
                    }
                    interpolator = flyParent.interpolator
                }
        val fadeOutAnimation =
            ObjectAnimator.ofFloat(flayDrawView, View.ALPHA, 1f, 0f)
                .apply {
                    duration = 500
                    interpolator = flyParent.interpolator
                }

        // High value: 1000 ms pop-in, 400 ms shrink, 1600 ms hold and 500 ms fade, for 3500 ms in
        // all. Otherwise the 1000 ms pop-in goes straight to the 500 ms fade, for 1500 ms.
        if (isHighValue(gift)) {
            set.play(fadeInAnimation)
                .with(popInAnimation1)
                .with(popInAnimation2)
                .before(popOutAnimation1)

            set.play(popOutAnimation1)
                .with(popOutAnimation2)
            set.play(holdAnimation)
                .after(popOutAnimation1)
            set.play(fadeOutAnimation)
                .after(holdAnimation)
        } else {
            set.play(fadeInAnimation)
                .with(popInAnimation1)
                .with(popInAnimation2)

            set.play(holdAnimation)
                .after(popInAnimation2)
            set.play(fadeOutAnimation)
                .after(holdAnimation)
        }

        // The listener frees the view and decrements animatingCount, which balances the increment
        // above.
        set.addListener(FlyEndListener(flyParent, flayDrawView))

        set.start()
    }

    override fun onDetachedFromWindow() {
        // Clearing visible first makes later dispatches and pending icon callbacks queue or drop
        // their gifts instead of animating.
        visible = false
        if (!pendingGifts.isEmpty()) {
            pendingGifts.clear()
        }
        if (executor != null && !executor!!.isShutdown) {
            // shutdownNow interrupts the running loop task; the null lets the next attach build a
            // new pool.
            executor?.shutdownNow()
            executor = null
        }
        disposables.clear()
        isIdle = false
        animatingCount = 0

        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visible = visibility == View.VISIBLE
    }

    companion object {
        @JvmField val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private const val TIMER_PERIOD = 60L

        /**
         * Either price reaching 10 qualifies: price 5 with beanPrice 12 counts as high value.
         */
        private fun isHighValue(gift: GiftFlyItem) = gift.giftResBean.price >= 10 ||
                gift.giftResBean.beanPrice >= 10
    }
}

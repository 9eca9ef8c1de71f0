/*
 * Shows the lucky-gift return-coins overlay for one LuckyGiftAnimBean at a time. Multiples of 100
 * and above, except the ending rain, play an avatar coin Lottie animation whose avatar bitmap is
 * loaded on the io scheduler. Everything else plays a coin rain with multiplier counters and a
 * SoundPool sound. The busy flag and pendingQueue keep playback to one entry: while busy, callers
 * queue entries, and when the view's listener reports null, the overlay is hidden, busy is cleared
 * and the lowest queued entry is played. enqueueSession swaps the queue for one ending rain, and
 * onDestroy releases the sound and the view references.
 */
package app.room.dialogs

import android.media.SoundPool
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.anim.LottieHelper
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.gift.lucky.ILuckyReturnDataCallback
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView
import com.airbnb.lottie.LottieAnimationView
import app.image.DpConverter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.lucky.HighReturnCoinsAnimListener
import app.lucky.HighReturnCoinsLoadCallback
import app.lucky.LuckyGiftAnimBean
import app.lucky.NormalReturnCoinsAnimListener
import app.lucky.NormalReturnCoinsLoadCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import app.room.contract.RoomContext
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import app.util3.AvatarBitmapUtils
import app.chat.view.cancelActiveJob
import app.chat.view.setGone
import app.chat.view.showView
import java.util.TreeSet

/**
 * Only onDestroy does any work among the lifecycle callbacks; the rest are empty.
 */
class LuckyGiftReturnCoinsHandler(
    val roomHost: RoomContext,
    val view: LuckyGiftReturnCoinsView?
) : DefaultLifecycleObserver {

    /**
     * hasActiveSession counts a session as active only when giftId is positive and toUid is not
     * blank.
     */
    data class GiftSession(val toUid: String, val giftId: Long)

    /**
     * Callers set this before handing each entry over; it is cleared when the listener finds the
     * queue empty, or in onDestroy.
     */
    var session: GiftSession? = null
    /**
     * This is true from the start of handleGift or playRainAnimation until the listener receives
     * null or onDestroy runs; while it is true, callers add to pendingQueue instead of calling
     * handleGift.
     */
    var busy = false
    /**
     * animJob is cancelled only in onDestroy, and rainJob only in enqueueSession.
     */
    var animJob: Job? = null
    var rainJob: Job? = null
    /**
     * TreeSet orders entries by LuckyGiftAnimBean's own comparison, so pollFirst takes the lowest,
     * and entries that compare equal are kept once.
     */
    val pendingQueue = TreeSet<LuckyGiftAnimBean>()

    init {
        // A non-null bean from the view goes straight to the rain animation, bypassing the
        // multiple check in handleGift; null marks the end of the current animation.
        view?.listener = object : ILuckyReturnDataCallback {
            override fun onNext(returnData: LuckyGiftAnimBean?) {
                val queue = pendingQueue
                if (returnData != null) {
                    playRainAnimation(returnData)
                } else {
                    view.setGone()
                    busy = false
                    if (queue.isEmpty()) {
                        // If the queue is empty, the session is dropped and pollFirst returns
                        // null, so nothing more plays until a caller hands over a new entry.
                        session = null
                    }
                    val next = queue.pollFirst() ?: return
                    handleGift(next)
                }
            }
        }
    }

    // ── Gift handling ────────────────────────────────────────────

    fun handleGift(returnData: LuckyGiftAnimBean) {
        // Routing examples: multiple 50 goes to the rain; 120 uses coinAnimationView; 600 uses
        // coinAnimationView2; the ending rain (Int.MAX_VALUE with isEndingRain) goes to the rain.
        val luckyGift = returnData.luckyGift
        val multiple = luckyGift.multiple
        // Multiples of 100 and above (except the ending rain) show the avatar coin animation;
        // 500 and above use the second animation view.
        if (multiple < 100 || luckyGift.isEndingRain) return playRainAnimation(returnData)
        // busy is set before the asynchronous avatar load, so entries that arrive while it loads
        // are queued rather than played over it.
        busy = true
        view.showView()
        if (multiple >= 500) {
            view?.apply {
                this.mode = 2
                this.returnData = returnData
                val bet = luckyGift.multiple
                val coinsTotal = luckyGift.coin
                val avatarUrl = UserCenterManager.getUser()?.avatar
                if (avatarUrl != null) {
                    // Tells the load callback whether the Lottie view was created during this call
                    // or reused from an earlier one.
                    val isNewAnim = Ref.BooleanRef()
                    if (coinAnimationView2 == null) {
                        // Created once per view and then reused: a 200dp square constrained to all
                        // four parent edges, with its position set by the two biases.
                        coinAnimationView2 = LottieAnimationView(context).also { lv ->
                            val lp = ConstraintLayout.LayoutParams(DpConverter.dpToPx(200), DpConverter.dpToPx(200)).apply {
                                startToStart = 0; topToTop = 0; endToEnd = 0; bottomToBottom = 0
                                horizontalBias = 0.218f; verticalBias = 0.175f
                            }
                            lv.layoutParams = lp
                            addView(lv, lp)
                            lv.addAnimatorListener(HighReturnCoinsAnimListener(this))
                        }.also { isNewAnim.element = true }
                    }
                    try {
                        // The avatar load is converted to a Flowable (keeping the latest item),
                        // then to an Observable. It is decoded on the io scheduler and delivered
                        // on the main thread, together with the multiple and the coin total.
                        io.reactivex.Observable.fromPublisher(AvatarBitmapUtils.TextBitmapFactory.loadImage(
                            AppContextHolder.getAppContext(),
                            avatarUrl, 80, 1,
                            -1, 96
                        ).toFlowable(BackpressureStrategy.LATEST)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(HighReturnCoinsLoadCallback(this, bet, isNewAnim, coinsTotal))
                    } catch (e: Exception) {
                        // If subscribing throws, or there is no avatar URL, the view's
                        // onAnimFinish is called directly instead of waiting for a bitmap.
                        onAnimFinish()
                    }
                } else {
                    onAnimFinish()
                }
            }
        } else {
            // Covers multiples 100 to 499 with the same steps as above, but with coinAnimationView
            // and the Normal listener and callback.
            view?.apply {
                this.mode = 2
                this.returnData = returnData
                val bet = luckyGift.multiple
                val coinsTotal = luckyGift.coin
                val avatarUrl = UserCenterManager.getUser()?.avatar
                if (avatarUrl != null) {
                    val isNewAnim = Ref.BooleanRef()
                    if (coinAnimationView == null) {
                        coinAnimationView = LottieAnimationView(context).also { lv ->
                            val lp = ConstraintLayout.LayoutParams(DpConverter.dpToPx(200), DpConverter.dpToPx(200)).apply {
                                startToStart = 0; topToTop = 0; endToEnd = 0; bottomToBottom = 0
                                horizontalBias = 0.218f; verticalBias = 0.175f
                            }
                            lv.layoutParams = lp
                            addView(lv, lp)
                            lv.addAnimatorListener(NormalReturnCoinsAnimListener(this))
                        }.also { isNewAnim.element = true }
                    }
                    try {
                        io.reactivex.Observable.fromPublisher(AvatarBitmapUtils.TextBitmapFactory.loadImage(
                            AppContextHolder.getAppContext(),
                            avatarUrl, 80, 1,
                            -1, 96
                        ).toFlowable(BackpressureStrategy.LATEST)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(NormalReturnCoinsLoadCallback(this, bet, isNewAnim, coinsTotal))
                    } catch (e: Exception) {
                        onAnimFinish()
                    }
                } else {
                    onAnimFinish()
                }
            }
        }
    }

    fun playRainAnimation(returnData: LuckyGiftAnimBean) {
        // Without a host context, this entry is dropped and the next queued one is started; busy
        // is left unchanged.
        if (roomHost.contextRef.get() == null) {
            val next = pendingQueue.pollFirst() ?: return
            handleGift(next)
            return
        }
        // Mute is read from the room config and counts as false when the config is missing.
        val isMute = roomHost.roomManagerHandler?.getRoomConfig()?.isSpeakerMuted ?: false
        busy = true
        view.showView()
        val v = view ?: return
        val extraGift = returnData.extraGift
        val bonusGift = returnData.bonusGift
        val luckyGift = returnData.luckyGift
        v.mode = 1
        val multiple = luckyGift.multiple
        // Int.MAX_VALUE is the multiple that enqueueSession gives the ending rain. It selects the
        // big asset and full volume, and it hides the second and third counters.
        val isMax = multiple == Int.MAX_VALUE
        v.isRaining = isMax
        v.isFinished = isMute
        val coinRainTarget = v.coinRainView
        if (coinRainTarget != null) {
            coinRainTarget.showView()
            val resName = if (isMax) {
                "return_coin_rain_big"
            } else {
                "return_coin_rain_small"
            }
            LottieHelper.bindAnimation(coinRainTarget, resName)
            // Examples: multiple 50 plays the small sound; 150 or Int.MAX_VALUE plays the big one.
            var soundResId = R.raw.return_coin_rain_big
            if (!isMax && multiple < 100) {
                soundResId = R.raw.return_coin_rain_small
            }
            // Volume is 0 when muted, 1.0 for the max rain and 0.6 otherwise.
            val vol = when {
                isMute -> 0.0f
                isMax -> 1.0f
                else -> 0.6f
            }
            val ctx2 = v.context
            if (ctx2 != null) {
                if (v.soundPool == null) {
                    // The pool is built once with a single stream, and its load-complete events go
                    // to coinRainController.
                    v.soundPool = SoundPool.Builder().setMaxStreams(1).build().also { pool ->
                        pool.setOnLoadCompleteListener(v.coinRainController)
                    }
                }
                // Replays the loaded sound when it is the same resource, otherwise loads it.
                val lastCount = v.lastCount
                // lastCount holds the sample id returned by load, and pendingCount holds the
                // resource id. load returns 0 on failure, which resets soundLoaded and leaves
                // lastCount at 0, so the next call tries the load again.
                if (lastCount == 0 || v.pendingCount != soundResId) {
                    v.pendingCount = soundResId
                    v.soundLoaded = true
                    val loaded = v.soundPool?.load(ctx2, soundResId, 1) ?: 0
                    v.lastCount = loaded
                    if (loaded == 0) v.soundLoaded = false
                } else {
                    // The stream id from play is kept so that onDestroy can stop it; play returns
                    // 0 if it fails.
                    val sid = v.soundPool?.play(lastCount, vol, vol, 0, 0, 1.0f) ?: 0
                    v.soundId = sid
                }
            }
        }
        // When both the extra and the bonus gift are present, the main counter moves down 150dp;
        // otherwise its top margin is 0.
        if (extraGift != null && bonusGift != null) {
            (v.coinTimesView?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = DpConverter.dpToPx(150)
        } else {
            (v.coinTimesView?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = DpConverter.dpToPx(0)
        }
        v.coinTimesView?.let { it.showView() }
        v.coinTimesView?.setTimes(multiple)
        // Counter starts are staggered at 0, 300 and 600 ms for the first, extra and bonus gift.
        v.coinTimesView?.resetAndStart(0L)
        if (!isMax) {
            if (extraGift != null) {
                v.coinTimesView2?.let { it.showView() }
                v.coinTimesView2?.setTimes(extraGift.multiple)
                v.coinTimesView2?.resetAndStart(300L)
            }
            if (bonusGift != null) {
                v.coinTimesView3?.let { it.showView() }
                v.coinTimesView3?.setTimes(bonusGift.multiple)
                v.coinTimesView3?.resetAndStart(600L)
            }
        }
    }

    // ── Queue management ──────────────────────────────────────────

    // Replaces any queued entries with a single ending rain for the session.
    fun enqueueSession(session: GiftSession) {
        // The running rain job is cancelled before the queue is replaced.
        rainJob.cancelActiveJob()
        val sessionQueue = pendingQueue
        // Only a non-empty queue is replaced; when it is already empty, no ending rain is added.
        if (!sessionQueue.isEmpty()) {
            sessionQueue.clear()
            // The ending rain gets the maximum multiple together with isEndingRain, so handleGift
            // sends it to playRainAnimation and it plays as the big rain.
            val mockGift = GiftMessageBean.LuckyGift()
            mockGift.multiple = Int.MAX_VALUE
            mockGift.isEndingRain = true
            val roomData = roomHost.roomManagerHandler
            // Each language URL comes from returnCoinsConfig and falls back to a fixed asset;
            // lottieUrl is built from the same values, and only its url is stored.
            val multiUrl = GiftMessageBean.MultiUrl().apply {
                en = roomData?.getAggregation()?.returnCoinsConfig?.multiUrl?.en
                    ?: "https://assets.example/static/WNJ7P7YJE7WB5D7Y.svga"
                ar = roomData?.getAggregation()?.returnCoinsConfig?.multiUrl?.ar
                    ?: "https://assets.example/static/UY6HSG6LUBYR8J9I.svga"
            }
            mockGift.multiUrl = multiUrl
            val lottieUrl = GiftMessageBean.MultiUrl().apply {
                en = roomData?.getAggregation()?.returnCoinsConfig?.multiUrl?.en
                    ?: "https://assets.example/static/WNJ7P7YJE7WB5D7Y.svga"
                ar = roomData?.getAggregation()?.returnCoinsConfig?.multiUrl?.ar
                    ?: "https://assets.example/static/UY6HSG6LUBYR8J9I.svga"
            }
            mockGift.lottie_url = lottieUrl.url
            // This single entry replaces everything that was queued, so the next poll returns the
            // ending rain.
            sessionQueue.add(
                LuckyGiftAnimBean(
                    toUid = session.toUid,
                    giftId = session.giftId,
                    luckyGift = mockGift,
                    extraGift = null,
                    bonusGift = null
                )
            )
        }
    }

    fun hasActiveSession(): Boolean {
        val current = session
        // Examples: a null session or GiftSession("u1", 0) gives false; GiftSession(" ", 5) gives
        // false because the id is blank.
        return (current?.giftId ?: 0L) > 0L && !(current?.toUid ?: "").isBlank()
    }

    // ── Lifecycle ─────────────────────────────────────────────────

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    /**
     * The active stream is stopped before the pool is released. The sound bookkeeping is reset so
     * that any new pool loads again, and detaching the listener stops further onNext calls.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val v = view
        if (v != null) {
            if (v.soundId != 0) {
                v.soundPool?.stop(v.soundId)
                v.soundId = 0
            }
            v.soundPool?.release()
            v.soundPool = null
            v.lastCount = 0
            v.pendingCount = 0
            v.soundLoaded = false
            v.coinAnimationView = null
            v.coinAnimationView2 = null
            v.coinTimesView = null
            v.coinTimesView2 = null
            v.coinTimesView3 = null
            v.listener = null
        }
        // animJob is cancelled and the queue state is reset, so nothing queued plays after
        // destroy.
        animJob.cancelActiveJob()
        busy = false
        session = null
        pendingQueue.clear()
    }
}

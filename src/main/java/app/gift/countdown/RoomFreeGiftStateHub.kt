/*
 * Keeps the app-wide countdown free-gift state and pushes it to the registered listeners. update
 * restarts the countdown: status 1 ticks every second on the main thread and dispatches copies
 * with the remaining seconds and status 0, then ends with a zero copy. Other statuses are
 * dispatched at once. When reporting is enabled, background and foreground switches report state 2
 * or 1 and pause or resume the dispatch of ticks.
 */
package app.gift.countdown

import androidx.lifecycle.ProcessLifecycleOwner
import app.common.AppLifecycleObserver
import app.common.withHttpResultContext
import app.room.api.reportRoomFreeGiftState
import club.dratenia.mgvoice.core.model.RoomFreeGift
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * App 级倒计时免费礼物状态中枢：维护当前倒计时并回调已注册的监听。
 * - 切后台时上报 state=2；回到前台时上报 state=1。
 * - UI 通过 [addListener] 注册，通过 [removeListener] 注销；监听全部注销后停止计时。
 */
object RoomFreeGiftStateHub : AppLifecycleObserver {

    /**
     * SupervisorJob keeps one failed report or tick coroutine from cancelling the others.
     * Main.immediate runs listener callbacks on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var job: Job? = null
    private val listeners = CopyOnWriteArrayList<FreeGiftListener>()

    @Volatile
    var lastGift: RoomFreeGift? = null
    /**
     * Both lifecycle callbacks do nothing until this flag is set to true.
     */
    val reportAppStateEnabled = AtomicBoolean(false)
    @Volatile
    var servingAppState: String = ""

    /** 用于区分 [update] 的轮次，roundId 已变则旧轮 job 不再回调 */
    private val tickTransactionId = AtomicLong(0L)

    /**
     * While this is true, ticks keep counting down but are not dispatched.
     */
    val isGoingBackground = AtomicBoolean(false)

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** UI 注册监听 */
    fun addListener(listener: FreeGiftListener) {
        // Duplicate registrations are ignored, but each call still replays lastGift to the
        // listener.
        if (!listeners.contains(listener)) listeners.add(listener)
        // 立刻给新监听回调一次最近状态
        lastGift?.let { listener.onGiftSelected(it) }
    }

    fun removeListener(listener: FreeGiftListener) {
        listeners.remove(listener)
        // 监听列表空了则停止计时
        if (listeners.isEmpty()) {
            job?.cancel()
            job = null
            // Because lastGift is cleared, a listener added later gets no replay until the next
            // update.
            lastGift = null
        }
    }

    fun dispatch(gift: RoomFreeGift?) {
        listeners.forEach { it.onGiftSelected(gift) }
    }

    /**
     * App 从前台切到后台：上报 state=2（app 在后台）。
     */
    override fun onAppBackground() {
        if (!reportAppStateEnabled.get()) return
        isGoingBackground.set(true)
        reportAppState(isGoingBackground = true)
    }

    /**
     * App 从后台回到前台：上报 state=1（app 在前台），并恢复 ticks 回调。
     */
    override fun onAppForeground() {
        if (!reportAppStateEnabled.get()) return
        isGoingBackground.set(false)
        reportAppState(isGoingBackground = false)
    }

    private fun reportAppState(isGoingBackground: Boolean) {
        // The id is read once, so the launched report uses the value from the moment of the
        // switch.
        val sessionId = servingAppState
        if (sessionId.isBlank()) return
        val state = if (isGoingBackground) 2 else 1
        scope.launch {
            withHttpResultContext {
                reportRoomFreeGiftState(
                    roomId = sessionId,
                    status = state
                )
            }
        }
    }

    /**
     * 更新当前免费礼物状态；状态为 1 时启动倒计时，否则直接回调监听。
     */
    fun update(raw: RoomFreeGift) {
        job?.cancel()
        job = null
        // 新的投喂，重置后台状态
        isGoingBackground.set(false)
        // The new round id stops any older tick loop that has not been cancelled yet.
        val roundId = tickTransactionId.incrementAndGet()
        lastGift = raw
        val status = raw.status ?: 4
        when (status) {
            1 -> {
                // A positive countdownRemaining is used first; otherwise countdown is used, and
                // both are clamped at 0. For example, remaining 0 with countdown 30 starts at 30.
                val startRemainingSeconds = ((raw.countdownRemaining).coerceAtLeast(0L))
                    .takeIf { it > 0L } ?: (raw.countdown).coerceAtLeast(0L)
                job = scope.launch {
                    var remainingSeconds = startRemainingSeconds
                    // With a start of 3, listeners get 2, 1 and 0 after one, two and three
                    // seconds, and then the final zero copy. A start of 0 skips the loop and
                    // dispatches only the zero copy.
                    while (isActive && remainingSeconds > 0) {
                        delay(1_000)
                        if (!isActive) break
                        remainingSeconds--
                        if (tickTransactionId.get() != roundId) break
                        if (isGoingBackground.get().not()) {
                            val g = raw.copy(
                                countdown = 0,
                                countdownRemaining = remainingSeconds,
                                status = 0
                            )
                            dispatch(g)
                        }
                    }
                    if (isActive && tickTransactionId.get() == roundId) {
                        dispatch(
                            raw.copy(
                                countdown = 0,
                                countdownRemaining = 0L,
                                status = 0
                            )
                        )
                    }
                }
            }
            else -> dispatch(raw)
        }
    }

}

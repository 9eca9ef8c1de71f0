/*
 * Animates a highlight around an eight-cell ring of the lucky draw grid, one cell per tick, then
 * posts the result task. run moves the adapter's selectedPosition from a coroutine. Delays shrink
 * for the first 500 ms and stay at 32 ms until 1500 ms. After that they grow while a fixed number
 * of steps counts down and the highlight lands on targetPosition.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in

import android.os.SystemClock
import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.room.signin.LuckyDrawResultTask

// 抽奖动画：先加速、再匀速、最后减速停在 targetPosition
class LuckyDrawAnimation(
    private val activity: DailySignInActivity,
    private val adapter: SignInLuckyDrawAwardAdapter,
    private val targetPosition: Int,
    private val totalSteps: Int,
    private val award: DailySignInLuckyGiftAward
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val startTime = SystemClock.elapsedRealtime()
            // Resumes from the adapter's current selection when it lies in 0 until totalSteps;
            // otherwise starts at 0.
            val startPosition = adapter.selectedPosition.takeIf { it in 0 until totalSteps } ?: 0
            var currentPosition = startPosition
            var decelSteps = 0
            var decelStep: DailySignInActivity.LuckyDrawStep? = null
            while (scope.isActive) {
                val elapsed = SystemClock.elapsedRealtime() - startTime
                val phase = when {
                    elapsed < 500L -> DailySignInActivity.SpinPhase.ACCEL
                    elapsed < 1500L -> DailySignInActivity.SpinPhase.MAX_SPEED
                    else -> DailySignInActivity.SpinPhase.DECEL
                }
                val target = targetPosition
                // The deceleration length is fixed once, on the first DECEL tick, from wherever
                // the highlight then stands.
                if (phase == DailySignInActivity.SpinPhase.DECEL && decelStep == null) {
                    // 计算 DECEL 阶段的步数：从当前位置走到 targetPosition 所需步数
                    var tempSteps = 0
                    if (target >= 0 && target < 8 && currentPosition != target) {
                        var tempPos = currentPosition
                        while (tempSteps < 16) {
                            // 按 0→1→2→3→7→6→5→4 的顺序循环移动
                            tempPos = when (tempPos) {
                                in 0..2 -> tempPos + 1
                                3 -> 7
                                in 5..7 -> tempPos - 1
                                else -> 0
                            }
                            tempSteps++
                            if (tempPos == target) break
                        }
                    }
                    // 无需移动或目标无效时走一圈（8步）
                    if (tempSteps <= 0) tempSteps = 8
                    // 步数不超过16时每次加一圈
                    while (tempSteps <= 16) tempSteps += 8
                    // 步数不少于32时每次减一圈
                    while (tempSteps >= 32) tempSteps -= 8
                    // A ring distance of 1 to 8 becomes distance plus 16, so the spin ends on the
                    // target after two extra laps: from 2 to target 5 the path is 2→3→7→6→5, 4
                    // steps, which gives 20.
                    decelSteps = tempSteps
                    decelStep = DailySignInActivity.LuckyDrawStep(decelSteps)
                }
                if (phase == DailySignInActivity.SpinPhase.DECEL) {
                    // This is reached only when the countdown has run out off the target; the
                    // highlight is then set directly onto target.
                    if (decelSteps <= 0) {
                        val previous = adapter.selectedPosition
                        adapter.selectedPosition = target
                        adapter.notifyItemChanged(previous)
                        adapter.notifyItemChanged(target)
                        break
                    }
                }
                val delayMs = when (phase) {
                    DailySignInActivity.SpinPhase.ACCEL -> {
                        // Progress rises by a fifth every 100 ms: at 250 ms it is 0.4, so the
                        // delay is 220 − 75.2 = 144 ms.
                        val progress = (elapsed / 100L).coerceAtMost(5L).toFloat() / 5
                        (220L - 188L * progress).toLong()
                            .coerceAtLeast(32L)
                    }
                    DailySignInActivity.SpinPhase.MAX_SPEED -> 32L
                    DailySignInActivity.SpinPhase.DECEL -> {
                        val steps = decelStep?.steps ?: 1
                        if (steps <= 0) {
                            280L
                        } else {
                            // index counts the DECEL moves made so far, so the delay climbs
                            // linearly from 32 ms toward 280 ms: with 20 steps, the eleventh move
                            // (index 10) waits 156 ms.
                            val index = (steps - decelSteps).coerceAtLeast(0)
                            (248L * (index.toFloat() / steps) + 32L).toLong()
                        }
                    }
                }
                delay(delayMs)
                // Follows the same ring used for the step count; 4 and any value outside 0..7 wrap
                // to 0.
                currentPosition = when (currentPosition) {
                    in 0..2 -> currentPosition + 1
                    3 -> 7
                    in 5..7 -> currentPosition - 1
                    else -> 0
                }
                val previous = adapter.selectedPosition
                adapter.selectedPosition = currentPosition
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(currentPosition)
                if (phase == DailySignInActivity.SpinPhase.DECEL) {
                    decelSteps -= 1
                    // Stops as soon as the countdown is spent on the target cell.
                    if (decelSteps <= 0 && currentPosition == target) break
                }
            }
        } finally {
            // Runs after a normal exit, a cancellation or an exception; if binding or its list is
            // null, nothing is posted.
            activity.binding?.rvLuckyDraw?.postDelayed(
                LuckyDrawResultTask(activity, award),
                1000L
            )
        }
    }

}

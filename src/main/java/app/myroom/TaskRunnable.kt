/*
 * Runs one of two jobs chosen by type. Type 0 refreshes the banner play state of a recommend
 * fragment. Any other type runs a background task unless ReflectionGuard blocks that class, and
 * any error it throws is reported to the guard.
 */
package app.myroom

import app.guard.ReflectionGuard
import app.task.BackgroundTask
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment

class TaskRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override final fun run() {
        if (type == 0) {
            (target as TabRecommendRoomFragment).updateBannerPlayState()
            return
        }
        val task = target as BackgroundTask
        if (!ReflectionGuard.isBlocked(BackgroundTask::class.java)) {
            try {
                task.execute()
            } catch (th: Throwable) {
                ReflectionGuard.report(th, BackgroundTask::class.java)
            }
        }
    }
}

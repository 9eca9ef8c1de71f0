/*
 * Sends one callback argument to a target chosen by kind: kind 0 passes an exception to an
 * HttpErrorLogger, and any other kind starts a GoldWheelDialogFragment draw.
 */
package app.room.api

import app.game.HttpErrorLogger
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment

internal class DispatchingCallback(private val target: Any, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // If the target or argument type does not match kind, the as-cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val logger = target as HttpErrorLogger
                val e = p1 as CustomHttpException
                logger.invoke(e)
            }

            else -> {
                val fragment = target as GoldWheelDialogFragment
                val amount = p1 as Int
                val animations = GoldWheelDialogFragment.REWARD_VALUES
                fragment.startDraw(amount)
            }
        }
    }
}

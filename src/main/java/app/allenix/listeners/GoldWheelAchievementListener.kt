/*
 * Hands the status of each AchievementInfo event to the gold wheel fragment's updateTicketPoint,
 * the same call its data fetch makes with the wheel info's red dot.
 */
package app.allenix.listeners

import club.dratenia.mgvoice.core.model.AchievementInfo
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment

import eventbus.EventListener

/**
 * Payloads other than AchievementInfo are ignored.
 */
class GoldWheelAchievementListener(private val fragment: GoldWheelDialogFragment) : EventListener<Any>() {
    override fun onEvent(userWapper: Any) {
        if (userWapper is AchievementInfo) {
            fragment.updateTicketPoint(userWapper.status)
        }
    }
}

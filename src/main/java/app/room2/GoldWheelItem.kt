package app.room2

import club.dratenia.mgvoice.core.model.AchievementInfo

/** The gold-wheel entry of the room's slide list. */
object GoldWheelItem : Prioritized {

    @JvmField
    var data: AchievementInfo? = null

    override fun getPriority(): Int = 50
}

package app.room2

import club.dratenia.mgvoice.core.model.AchievementInfo

/** The achievement entry of the room's slide list. */
object AchievementItem : Prioritized {

    @JvmField
    var data: AchievementInfo? = null

    override fun getPriority(): Int = 70
}

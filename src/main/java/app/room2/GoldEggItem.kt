package app.room2

import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo

/** The golden-eggs entry of the room's slide list. */
object GoldEggItem : Prioritized {

    @JvmField
    var data: ActivityCenterH5ActivityInfo? = null

    override fun getPriority(): Int = 60
}

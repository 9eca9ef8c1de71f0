package app.room2

import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix

/** One limited-time gift pack in the room's slide list (ordered by the "gift_pack" priority, else first). */
class NordaNixItem : Prioritized {

    var nordaNix: LimitedTimeNordaNix? = null

    override fun getPriority(): Int = 0
}

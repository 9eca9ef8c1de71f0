package app.room2

import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack

/** One limited-time gift pack in the room's slide list (ordered by the "gift_pack" priority, else first). */
class GiftPackItem : Prioritized {

    var giftPack: LimitedTimeGiftPack? = null

    override fun getPriority(): Int = 0
}

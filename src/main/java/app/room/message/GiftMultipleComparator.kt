/*
 * Orders lucky gifts by ascending multiple, treating a null gift or a null multiple as 0.
 */
package app.room.message

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import java.util.Comparator

class GiftMultipleComparator : Comparator<GiftMessageBean.LuckyGift> {
    override fun compare(o1: GiftMessageBean.LuckyGift?, o2: GiftMessageBean.LuckyGift?): Int =
        (o1?.multiple ?: 0).compareTo(o2?.multiple ?: 0)
}

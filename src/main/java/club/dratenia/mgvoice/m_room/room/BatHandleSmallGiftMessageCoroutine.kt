/*
 * Shows each gift on the small-gift layout in list order, suspending 16 ms between gifts.
 */
package club.dratenia.mgvoice.m_room.room

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import kotlinx.coroutines.delay

suspend fun batHandleSmallGiftMessageCoroutine(
    list: List<GiftMessage>,
    activity: RoomActivity
) {
    list.forEach {
        activity.smallGiftLayout?.showGift(it)
        delay(16L)
    }
}

package app.room.dialogs

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.lucky.LuckyGiftAnimBean
import java.util.ArrayList
import java.util.TreeSet

/**
 * Expands the V2 details into one entry per counted gift and groups them by three
 * (first gift plus up to two extra gifts). Each group is then handed to the handler
 * on the main thread, 5 ms apart: played at once when idle, queued otherwise.
 */
internal suspend fun CoroutineScope.handleLuckyGiftAnimV2(
    handler: LuckyGiftReturnCoinsHandler,
    bean: GiftMessageBean,
    luckyV2: GiftMessageBean.LuckyGiftV2,
    giftId: Long
) {
    // Groups that compare equal are kept only once.
    val pendingSet = TreeSet<LuckyGiftAnimBean>()
    val luckyList = ArrayList<GiftMessageBean.LuckyGift>()
    val details = luckyV2.details
    if (details != null) {
        for (gift in details) {
            // A count of 0 or less adds nothing; a count of 3 adds the same gift three times.
            for (x in 0 until gift.count) {
                luckyList.add(gift)
            }
        }
    }
    // Seven entries give groups at 0, 3 and 6: [0,1,2], [3,4,5] and [6] with no extra or bonus.
    for (index in 0 until luckyList.size step 3) {
        val gift = luckyList[index]
        val extraGift = luckyList.getOrNull(index + 1)
        val bonusGift = luckyList.getOrNull(index + 2)
        pendingSet.add(
            LuckyGiftAnimBean(
                bean.toUsers[0].id,
                giftId,
                gift,
                extraGift,
                bonusGift
            )
        )
    }
    for (animInfo in pendingSet) {
        // session, busy and the queue are only touched on the main thread.
        withContext(Dispatchers.Main) {
            handler.session = LuckyGiftReturnCoinsHandler.GiftSession(animInfo.toUid, animInfo.giftId)
            if (handler.busy) {
                handler.pendingQueue.add(animInfo)
            } else {
                handler.handleGift(animInfo)
            }
        }
        delay(5)
    }
}

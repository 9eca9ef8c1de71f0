/*
 * Sends one statistics event per awarded item after a box is opened, with the price paid split
 * across the items. A null list still sends a single event with placeholder id and value.
 */
package app.room.award

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem

object LuckyDrawStatsReporter {

    fun reportOpenBox(config: LuckyDrawConfigModel, list: List<LuckyDrawRecordItem>?) {
        // Here the id is the Int -1 rather than a string, unlike the other branches.
        if (list == null) {
            hashMapOf<String, Any?>(
                "torririx_coinNum_var" to config.oneTimePrice,
                "torririx_idIdentify_var" to -1,
                "torririx_allCoin_int" to 0,
            ).also {
                SalamStatManager
                    .getInstance()
                    .statEvent("torririx_openBoxGetAward", it)
            }
        } else if (list.size == 1) {
            list[0]?.run {
                hashMapOf<String, Any?>(
                    "torririx_coinNum_var" to config.oneTimePrice,
                    "torririx_idIdentify_var" to (treasureId ?: -1L).toString(),
                    "torririx_allCoin_int" to (price?.toDoubleOrNull()?.toInt() ?: 0),
                ).also {
                    SalamStatManager
                        .getInstance()
                        .statEvent("torririx_openBoxGetAward", it)
                }
            }
        } else {
            // An empty list sends no events at all. Ten items share tenTimesPrice, so 1000 would
            // give 100 per event. A single item instead reports oneTimePrice.
            list.forEach {
                hashMapOf<String, Any?>(
                    "torririx_coinNum_var" to config.tenTimesPrice / list.size,
                    "torririx_idIdentify_var" to (it.treasureId ?: -1L).toString(),
                    "torririx_allCoin_int" to (it.price?.toDoubleOrNull()?.toInt() ?: 0),
                ).also {
                    SalamStatManager
                        .getInstance()
                        .statEvent("torririx_openBoxGetAward", it)
                }
            }
        }
    }
}

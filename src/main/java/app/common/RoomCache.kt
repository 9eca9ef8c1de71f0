/*
 * Process-wide singleton holding the last room id, strings keyed by room id, and cached week-rank
 * data.
 */
package app.common

import club.dratenia.mgvoice.core.model.WeekRankInfo

object RoomCache {
    var lastRoomId: String=""
    /**
     * key: roomId
     */
    val rooms= HashMap<String, String>()

    fun getRoom(roomId: String):String?{
        return rooms.get(roomId)
    }

    var weekRankList: List<WeekRankInfo>? = null

    var  weekRankLoaded = false
}

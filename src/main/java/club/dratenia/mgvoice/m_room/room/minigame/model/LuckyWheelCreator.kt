/*
 * A room's wheel setup; previewGameModel sits outside data-class equality and copying.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

@Keep
data class LuckyWheelCreator(val roomId: String, val type: Int, val maxCount: Int, val bean: String, val isJoin: Int) {

    var previewGameModel = ""

    /**
     * True only when isJoin is exactly 1.
     */
    fun join() = isJoin == 1
}

package recharge

import club.dratenia.mgvoice.core.model.FullRoomBean
import java.util.concurrent.ConcurrentHashMap

/**
 * The way the user last went up to a mic in each room (keyed by room id), stored on up-mic success:
 * 1 a seat tap, 31/32 the reasons the manage-mic dialog passes on, or the auto up-mic mode.
 */
object RechargeInfoCache {
    val upMicModes = ConcurrentHashMap<String, Int>()

    fun store(upMicMode: Int, room: FullRoomBean) {
        room.id?.let { upMicModes[it] = upMicMode }
    }
}

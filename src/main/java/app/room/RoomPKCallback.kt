/*
 * Reacts to a PK id by fetching the room's current PK inside the activity's lifecycleScope, so the
 * request is cancelled with the activity, then applies it to the room config.
 */
package app.room

import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import app.fenrilia.listeners.StringCallback
import club.dratenia.mgvoice.m_room.room.RoomActivity
import app.room.api.queryCurrentRoomPK
import kotlinx.coroutines.launch

class RoomPKCallback(private val activity: RoomActivity) : StringCallback {
    override fun onResult(pkId: String) {
        activity.lifecycleScope.launch {
            val controller = activity.roomState
            val roomId = activity.roomId
            //直播间更新PK
            val result =
                withHttpResultContext {
                    queryCurrentRoomPK(
                        roomId,
                        pkId
                    )
                }

            val currRoomPK = result.data ?: return@launch
            // Applied only when the stored PK isSamePK as the fetched one; a different PK leaves
            // the state unchanged.
            if (controller.getRoomConfig()?.secondAggregationInfo?.roomPK?.isSamePK(currRoomPK) == true)
                controller.getRoomConfig()?.updatePkState(currRoomPK)
        }
    }
}

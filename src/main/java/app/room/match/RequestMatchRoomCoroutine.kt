/*
 * Requests a room match for the selected topic and sets the step where the match animation stops.
 * Errors go to RoomMatchOrGiftFlyCallback with 0.
 */
package app.room.match

import app.room.api.getRoomMatchResult
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity
import club.dratenia.mgvoice.m_room.model.RoomMatchResultModel
import app.common.withHttpContext
import club.dratenia.mgvoice.common.net.CustomHttpException

suspend fun requestMatchRoom(activity: RoomMatchActivity) {
    // selectedIndex must point into gameTopics here, or this lookup throws.
    val roomId = activity.gameTopics[activity.selectedIndex].topicType
    val result = withHttpContext(
        { getRoomMatchResult(roomId) },
        RoomMatchOrGiftFlyCallback(activity, 0) as (CustomHttpException) -> Unit
    ) as RoomMatchResultModel?
    result?.run {
        // Any result first sets matchStarted to -1; only a result with matchRoom raises it to 2.
        activity.matchStarted = -1
        val list = activity.seatSlots
        if (matchRoom != null) {
            activity.matchStarted = 2
            activity.matchResult = this
            if (users != null) {
                // The matched user goes three slots past the current step. For example, 8 slots
                // and matchStep 6 give slot 1.
                val item = list[(activity.matchStep % list.size + 3) % list.size] as TodoMatchItem
                item.user = users
                item.bindUser()
                activity.stopStep = activity.matchStep + 3
            } else if (matchRoom != null) {
                val step = activity.matchStep
                // Without users, stopStep is step + 1 from step 2 on, else 3 - step. Step 0 gives
                // 3 and step 1 gives 2.
                activity.stopStep = if (step >= 2) {
                    activity.matchStep + 1
                } else {
                    3 - step
                }
            }
        }
    }
}

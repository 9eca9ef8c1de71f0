package room.presenter

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.model.RoomGuideConfig
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowMessage
import club.dratenia.mgvoice.m_room.model.message.RoomClientMicUpGuideMessage
import club.dratenia.mgvoice.m_room.model.message.RoomClientShareGuideMessage
import club.dratenia.mgvoice.m_room.room.RoomService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Runs the configured guides one after another, each at most once per controller.
 */
class RoomGuideController {

    var roomService: RoomService? = null

    var aggregation: RoomAggregationInfo? = null

    var guideConfigs: List<RoomGuideConfig>? = null

    var micList: List<RoomMicBean>? = null

    var shareInfo: RoomShareInfoBean? = null

    var scope: Job? = null

    @JvmField
    @Volatile
    var successCount = 0

    @JvmField
    @Volatile
    var currentIndex = 0

    /**
     * currentIndex moves past a config before its action runs, so a failing or unknown action is
     * never retried; nothing resets it.
     */
    suspend fun runGuides(didSuccess: Boolean) {
        val configList = guideConfigs ?: return
        if (currentIndex >= configList.size) {
            return
        }
        val configAction = configList.get(currentIndex).guideAction
        val action = actionHandlers.get(configAction)
        if (action == null) {
            // Unknown actions are skipped as if they had succeeded, so the next known action still
            // waits.
            currentIndex++
            runGuides(true)
        } else {
            if (didSuccess) {
                //延迟
                val timeDelay = configList.get(currentIndex)?.timeDelay ?: 0
                delay(timeDelay * 1000L)
            }
            currentIndex++
            if (action.invoke()) {
                successCount++
                runGuides(true)
            } else {
                runGuides(false)
            }
        }
    }

    /**
     * A true result counts as a success and delays the next guide.
     */
    val actionHandlers: HashMap<String?, suspend () -> Boolean> = HashMap()

    init {
        //关注房间
        actionHandlers.put("collect") {
            val creatorId = aggregation?.roomInfo?.creator_id
            if (UserCenterManager.isMe(creatorId)) {
                return@put false
            }
            if (aggregation?.userInRoomInfo?.is_collected == true) {
                return@put false
            }
            // The room owner and super roles are not asked to follow.
            if (when (aggregation?.userInRoomInfo?.role) {
                    "owner" -> true
                    else -> aggregation?.userInRoomInfo?.isSuper() == true
                } || aggregation?.userInRoomInfo?.is_collected == true
            ) {
                return@put false
            }
            aggregation?.roomInfo?.let {
                roomService?.postMessage(RoomClientFollowMessage(room = it))
            }
            return@put true
        }
        //上麦
        actionHandlers.put("up_mic") {
            // True when no mic entry holds the current user, including when micInfo is null.
            val upMic = aggregation?.micInfo?.filter { it.user?.id == UserCenterManager.getId() }.isNullOrEmpty()
            if (upMic && aggregation?.hasOpenMic() == true) {
                aggregation?.roomInfo?.let {
                    roomService?.postMessage(
                        RoomClientMicUpGuideMessage(
                            roomId = it.id,
                            hostId = it.creator_id
                        )
                    )
                    return@put true
                } ?: return@put false
            } else {
                return@put false
            }
        }
        //分享房间
        actionHandlers.put("share_room") {
            // Reports success even when shareInfo or roomInfo is null and nothing is posted.
            shareInfo?.let { shareInfo -> aggregation?.roomInfo?.let { roomService?.postMessage(RoomClientShareGuideMessage(roomId = it.id, roomShareInfo = shareInfo, hostId = it.creator_id)) } }
            return@put true
        }
    }
}

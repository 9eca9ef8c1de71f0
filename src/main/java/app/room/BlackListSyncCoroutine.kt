package app.room

import app.common.withHttpContext
import app.room.api.getBlackUserIds
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import kotlinx.coroutines.CoroutineScope

/**
 * Syncs the ids the user has blacklisted, whose room messages are dropped (BaseRoomMessage.needDrop):
 * asks with the version held and keeps the answer when there was none yet or it changed.
 */
class BlackListSyncCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val held = RoomStaticHolder.blackUserIdsBean
        val result = withHttpContext { getBlackUserIds(UserCenterManager.getId(), held?.blackVersion ?: 0) } ?: return
        if (held == null || result.isChange == true) {
            RoomStaticHolder.blackUserIdsBean = result
            RoomStaticHolder.blackUserIds = result.blackIds
        }
    }
}

/*
 * Loads the room PK top-user ranking for the fragment. It reads the date type and room id, queries
 * the server and stops the refresh indicator. On success it replaces the rank adapter's data with
 * the returned users; otherwise it shows a retry state.
 */
package app.fenrilia.listeners

import app.common.withHttpResultContext
import app.room.api.queryRoomPKTopUsers
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKTopList
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKRankDialogFragment

suspend fun PKRankDialogFragment.fetchPkRank() {
    // If either the date type or the room id is null, the fetch returns before any request is
    // made.
    val dateType = rankDataLoader as String? ?: return
    val roomId = roomRankLoader as String? ?: return

    val result = withHttpResultContext {
        queryRoomPKTopUsers(roomId, dateType)
    }
    rankListView?.setRefreshing(false)

    when {
        result.isSuccessFulAndDataNotNull() -> {
            val data = result.data as RoomPKTopList? ?: return
            val topUsers: List<LevelUserBean>? = data.topUsers
            // Skips the update when the list is missing or the fragment is no longer attached, so
            // a detached fragment's adapter is never touched.
            if (topUsers == null || !isAdded) return
            rankListView?.setRefreshing(false)
            emptyView?.empty()
            getRankAdapter().getData().clear()
            getRankAdapter().getData().addAll(topUsers)
            getRankAdapter().notifyDataSetChanged()
        }
        else -> {
            emptyView?.showRetry()
        }
    }
}

/*
 * Each invocation builds a new KickUserAdapter over the activity's kickedUsers list, using the
 * kick-mic history row layout.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.R

class KickMicAdapterFactory(
    private val activity: RoomKickMicLickActivity
) : () -> KickUserAdapter {
    override fun invoke(): KickUserAdapter {
        return KickUserAdapter(
            R.layout.list_item_kick_mic_history,
            activity.kickedUsers
        )
    }
}

/*
 * Creates a new BlackUserAdapter on each call, using the list_item_black_user layout and the
 * activity's blackUsers list.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.R

class BlackUserAdapterFactory(
    val activity: RoomBlackListActivity
) : () -> BlackUserAdapter {
    override fun invoke(): BlackUserAdapter {
        return BlackUserAdapter(
            R.layout.list_item_black_user,
            activity.blackUsers
        )
    }
}

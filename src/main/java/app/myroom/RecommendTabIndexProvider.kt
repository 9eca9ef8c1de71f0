/*
 * Finds the position of the recommend tab among the room tab fragments by scanning in order and
 * stopping at the first match. If nothing matches, the index is clamped to the last position.
 */
package app.myroom

import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment

class RecommendTabIndexProvider(
    val tabRoom: TabRoomFragment
) : () -> Any {

    override final fun invoke(): Any {
        var index = 0
        for (mCurrentFragment in tabRoom.fragments) {
            if (mCurrentFragment is TabRecommendRoomFragment) {
                break
            }
            index++
        }
        val lastIndex = tabRoom.fragments.size - 1
        return if (index > lastIndex) lastIndex else index
    }
}

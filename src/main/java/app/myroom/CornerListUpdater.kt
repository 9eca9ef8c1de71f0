/*
 * Forwards a list to the recommend fragment's corner layout; a null list throws only when that
 * layout exists.
 */
package app.myroom

import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment

class CornerListUpdater(private val fragment: TabRecommendRoomFragment) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        fragment.binding?.cornerLayout?.setData(list!!)
    }
}

/*
 * Builds the three room tab fragments in a fixed order: the my-room tab, then recommend, then new.
 * The my-room slot uses the experiment variant when the stored mine page type equals the OneList
 * type, and a fresh list is created on each call.
 */
package app.myroom

import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.MinePageType
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment
import club.dratenia.mgvoice.m_room.tab.TabNewRoomFragment
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment
import club.dratenia.mgvoice.m_room.tab.experiment.ExperimentTabMyRoomFragment

class ViewTagStore : () -> Any {

    override final fun invoke(): Any {
        val fragments = arrayListOf<BaseStatFragment>(
            if (AppContentHolder.experimentMinePageType == MinePageType.OneList.type) ExperimentTabMyRoomFragment()
            else TabMyRoomFragment(),
            TabRecommendRoomFragment(),
            TabNewRoomFragment()
        )
        return fragments
    }
}

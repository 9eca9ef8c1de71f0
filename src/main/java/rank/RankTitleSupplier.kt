/*
 * Supplies RankAllFragment's tab titles: four built-in string resources when either urlList or
 * rankArgument is empty, otherwise the rankArgument entries in order.
 */
package rank

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment

class RankTitleSupplier(private val fragment: RankAllFragment) : () -> Any? {
    override fun invoke(): Any? {
        val rankFragment = fragment
        val tabTitles = rankFragment.rankArgument as List<String>
        val generateTabTitle = mutableListOf<String>()

        if ((rankFragment.urlList as List<String>).isEmpty() || tabTitles.isEmpty()) {
            return listOf(
                rankFragment.resources.getString(R.string.title_rank_charm),
                rankFragment.resources.getString(R.string.title_rank_contribution),
                rankFragment.resources.getString(R.string.title_rank_room),
                rankFragment.resources.getString(R.string.title_rank_game)
            )
        }

        // The copy goes into a new list, and its length follows rankArgument, while
        // RankTabSupplier's tab count follows urlList.
        for (e in tabTitles) {
            generateTabTitle.add(e)
        }

        return generateTabTitle
    }
}

/*
 * Gives the pager exactly two pages: quarter at position 0 and history at any other position. It
 * returns fragments the activity already holds, which must be set before the pager asks for them.
 */
package app.medal

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity

/**
 * Pager adapter providing the two medal ranking list fragments.
 */
class MedalRankingPagerAdapter(private val activity: MedalRankingListActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int { return 2 }

    override fun createFragment(position: Int): Fragment {
        if (position == 0) return activity.quarterFragment!!
        else return activity.historyFragment!!
    }
}

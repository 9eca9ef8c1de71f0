/*
 * Serves a ViewPager2 with the fragments already stored in the activity's medalFragments list,
 * returning the fragment at each position and counting pages by that list's current size.
 */
package app.medal

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.m_userhome.badge.BadgeListActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BadgeListPagerAdapter(val activity: BadgeListActivity) : FragmentStateAdapter(activity
  .supportFragmentManager, activity.lifecycle) {
  override fun createFragment(position: Int): Fragment = activity.medalFragments[position]

  override fun getItemCount(): Int = activity.medalFragments.size
}

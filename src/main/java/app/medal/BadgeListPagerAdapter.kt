package app.medal

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.m_userhome.badge.BadgeListActivity
import p2.b_2

class BadgeListPagerAdapter(val activity: BadgeListActivity) : b_2(activity
  .supportFragmentManager, activity.lifecycle) {
  /**
   * Pages are the activity's own fragment list, so positions must stay within its current size.
   */
  override fun f(position: Int): Fragment = activity.medalFragments[position]

  override fun getItemCount(): Int = activity.medalFragments.size
}

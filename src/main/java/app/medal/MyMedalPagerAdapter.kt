package app.medal

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity
import p2.b_2

class MyMedalPagerAdapter(val activity: MyMedalActivity) : b_2(activity
  .supportFragmentManager, activity.lifecycle) {
  /**
   * Pages are the activity's own fragment list, so positions must stay within its current size.
   */
  override fun f(position: Int): Fragment = activity.fragments[position]

  override fun getItemCount(): Int = activity.fragments.size
}

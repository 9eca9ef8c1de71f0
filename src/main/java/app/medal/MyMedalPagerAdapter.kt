/*
 * Serves a ViewPager2 with the activity's stored fragments list, returning the fragment at each
 * position and counting pages by that list's current size.
 */
package app.medal

import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyMedalPagerAdapter(val activity: MyMedalActivity) : FragmentStateAdapter(activity
  .supportFragmentManager, activity.lifecycle) {
  override fun createFragment(position: Int): Fragment = activity.fragments[position]

  override fun getItemCount(): Int = activity.fragments.size
}

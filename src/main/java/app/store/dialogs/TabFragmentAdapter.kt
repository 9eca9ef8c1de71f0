/*
 * Backs a ViewPager2 with fragments that already exist. The RechargeActivity constructor takes
 * them from that activity's getFragments().
 */
package app.store.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity

/**
 * One page per fragment of the list, in list order.
 */
class TabFragmentAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    constructor(activity: RechargeActivity) : this(activity, activity.getFragments())

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the listed instance instead of creating one, and an index outside the list
     * throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}

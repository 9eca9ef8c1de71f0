/*
 * When a ViewPager2 page is selected, reports that page's fragment to the activity. If the
 * fragment is an added GoldRechargeFragment, it also reloads its recharge data.
 */
package recharge

import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeFragment
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity

class RechargePageChangeListener(private val activity: RechargeActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Out-of-range positions are ignored, so an empty fragment list leads to no action.
        if (position in 0 until activity.getFragments().size) {
            (activity.getFragments()[position].also {
                activity.reportPageEnter(it)
            } as? GoldRechargeFragment)?.also { fragment ->
                if (fragment.isAdded) {
                    fragment.rechargeView?.loadData()
                }
            }
        }
    }
}

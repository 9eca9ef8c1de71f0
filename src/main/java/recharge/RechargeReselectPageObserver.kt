/*
 * On any event, reports the pager's current fragment to the activity again. Nothing happens when
 * there is no binding or pager, or when the index is out of range.
 */
package recharge

import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity
import eventbus.EventListener

class RechargeReselectPageObserver(private val activity: RechargeActivity) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        activity.binding?.viewPager?.let { pager ->
            if (pager.currentItem in 0 until activity.getFragments().size) {
                activity.getFragments()[pager.currentItem].also {
                    activity.reportPageEnter(it)
                }
            }
        }
    }
}

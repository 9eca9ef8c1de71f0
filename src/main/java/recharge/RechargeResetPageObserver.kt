package recharge

import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity
import eventbus.EventListener

/**
 * On any event, moves the pager back to the first page, unless the activity is finishing or has no
 * fragments.
 */
class RechargeResetPageObserver(private val activity: RechargeActivity) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        if (activity.getFragments().size > 0 && !activity.isFinishing) {
            // 重置viewPager
            activity.binding?.viewPager?.setCurrentItem(0)
        }
    }
}

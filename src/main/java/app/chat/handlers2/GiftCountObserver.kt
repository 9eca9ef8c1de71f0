/*
 * Keeps the tab badge in step with a gift count: the count is stored in tabBadgeState.lastIndex,
 * and the badge view is shown only while firstIndex is 0 and the count is positive.
 */
package app.chat.handlers2

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_message.ui.message.TabMessageFragment

class GiftCountObserver(
    private val tabFragment: TabMessageFragment
) : Observer<Int> {
    override fun onChanged(giftCount: Int) {
        tabFragment.tabBadgeState.lastIndex = giftCount
        if (tabFragment.tabBadgeState.firstIndex == 0 && giftCount > 0) {
            tabFragment.tabBadgeState.state?.isVisible = true
        } else {
            tabFragment.tabBadgeState.state?.isVisible = false
        }
    }
}

/*
 * When a tab is selected, sends one red-dot click report for its category, but only if that
 * category is marked as needing a red dot. Unselecting a tab does nothing.
 */
package app.gift.panel3

import androidx.lifecycle.lifecycleScope
import app.net.giftCategoryRedPointClickCoroutine
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout
import club.dratenia.mgvoice.gift.panel.tab.GiftTabView
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import kotlinx.coroutines.launch
import app.common.fragment.FragmentUtils
import app.common.withHttpContext

class GiftTabSelectListener(
    private val panel: IMGiftPanelV2
) : GiftTabLayout.TabListener {
    override fun onTabSelected(tabView: GiftTabView) {
        val giftCategoryItem = tabView.tabItem ?: return

        // 点击红点上报后端
        if (!giftCategoryItem.isNeedRedDot) return
        // The request runs in the fragment's lifecycleScope, so it is cancelled with the fragment.
        // Without a host fragment nothing is sent.
        FragmentUtils.findFragment(panel)?.let {
            it.lifecycleScope.launch {
                // The category id goes out as a string, and the result is not read.
                withHttpContext { giftCategoryRedPointClickCoroutine(giftCategoryItem.id.toString()) }
            }
        }
    }

    override fun onTabUnselected(tabView: GiftTabView) {
        // noop
    }
}

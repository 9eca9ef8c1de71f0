/*
 * Reports a gift category's red-dot click to the server when a tab flagged as needing a red dot is
 * selected; deselecting a tab does nothing.
 */
package app.gift8

import androidx.lifecycle.lifecycleScope
import app.common.fragment.FragmentUtils
import app.common.withHttpContext
import app.net.giftCategoryRedPointClickCoroutine
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout
import club.dratenia.mgvoice.gift.panel.tab.GiftTabView
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import kotlinx.coroutines.launch

class GiftPanelTabListener(private val panel: GiftPanel) : GiftTabLayout.TabListener {

    override fun onTabSelected(tab: GiftTabView) {
        val item = tab.tabItem
        if (item != null && item.isNeedRedDot) {
            // If no activity is found for the panel, nothing is reported; the launch is tied to
            // that activity's lifecycle scope.
            FragmentUtils.findActivity(panel)?.lifecycleScope?.launch {
                withHttpContext { giftCategoryRedPointClickCoroutine("${item.id}") }
            }
        }
    }

    override fun onTabUnselected(tab: GiftTabView) {

    }
}

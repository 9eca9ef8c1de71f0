/*
 * When a gift tab with a red dot is selected, tells the server the dot was clicked. The request
 * runs in a coroutine tied to the host activity's lifecycle. Unselecting a tab does nothing.
 */
package app.quadelio

import androidx.lifecycle.lifecycleScope
import app.common.fragment.FragmentUtils
import app.common.withHttpContext
import app.net.giftCategoryRedPointClickCoroutine
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout
import club.dratenia.mgvoice.gift.panel.tab.GiftTabView
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import kotlinx.coroutines.launch

class GiftTabSelectListener (val panel: OvoGiftPanel) :
    GiftTabLayout.TabListener {
    override fun onTabSelected(tab: GiftTabView) {
        // A tab without an item is ignored, and so is the request when no host activity is found.
        val categoryItem = tab.tabItem ?: return
        if (categoryItem.isNeedRedDot) {
            (FragmentUtils.findActivity(panel) ?: return).lifecycleScope.launch {
                // 红点小红点已点击，请求数据
                withHttpContext {
                    giftCategoryRedPointClickCoroutine(categoryItem.id.toString())
                }
            }
        }
    }

    override fun onTabUnselected(categoryItemTabView: GiftTabView) {
    }
}

/*
 * Reacts to each new list of gift categories by refreshing or rebuilding the OvoGiftPanel's
 * category pager, then rebinding its tabs. The call stops early if the panel has no hosting
 * activity, and an empty list shows the loading view instead. If the current adapter exists, holds
 * items and has as many categories as the new list, its items are replaced in place. Otherwise one
 * fragment is built per category and a new GiftCategoryPagerAdapter is stored on the panel and
 * attached to the pager. Tabs are reset before either path and bound after it.
 */
package app.quadelio

import android.os.Bundle
import androidx.lifecycle.Observer
import app.chat.view.setGone
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import app.gift.panel2.FragmentCategoryKey
import app.gift.panel2.GiftCategoryMapper
import app.gift.panel2.GiftCategoryPagerAdapter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBoxFragment
import club.dratenia.mgvoice.ovo.gift.panel.decoration.IMGiftDecorationFragment

class GiftCategoryObserver(private val panel: OvoGiftPanel) : Observer<List<GiftCategoryItem>> {

    override fun onChanged(categoryItems: List<GiftCategoryItem>) {
        val list = categoryItems

        // The panel is marked not initialized before any early return, so it stays false even when
        // no activity is found.
        panel.initialized = false

        val activity = FragmentUtils.findActivity(panel) ?: return

        val catItems = list
        // The activity lookup runs first, so an empty list without an activity shows nothing.
        if (catItems.isEmpty()) {
            panel.showCategoryLoading()
            return
        }

        // show the pager and tabs, hide the category loading view
        panel.binding?.giftPanel?.giftPanelViewpager2?.showView()
        panel.binding?.giftPanel?.giftPanelTabsV2?.showView()
        panel.binding?.giftPanel?.giftPanelCategoryLoading?.setGone()

        val oldAdaper = panel.pagerAdapter
        val oldList = oldAdaper?.getCategoryItems() ?: emptyList()
        panel.binding?.giftPanel?.giftPanelTabsV2?.reset()

        // Example: an adapter holding 5 categories that receives 5 new ones is reused. Receiving
        // 6, or having no adapter or an empty one, takes the rebuild branch.
        if (!(oldAdaper == null || oldAdaper.items.size == 0 || oldList.size != catItems.size)) {
            // same number of categories: update the items and refresh every page
            val equals = oldList.equals(catItems)
            oldAdaper.updateCategoryItems(catItems).let {
                // Every page index is notified with payload 16, so existing pages are rebound
                // rather than recreated. Old and new lists have the same size here.
                oldList.forEachIndexed { index, giftCategoryItem ->
                    oldAdaper.notifyItemChanged(index, 16)
                }
            }
        } else {
            val newFragmentKeyList = arrayListOf<FragmentCategoryKey>()
            catItems.forEachIndexed { index, giftCategoryItem ->
                val fragment = if (giftCategoryItem.categoryId == -99999) {
                    IMGiftDecorationFragment().apply {
                        arguments = Bundle().apply {
                            putInt("type", -99999)
                        }
                    }.also {
                        newFragmentKeyList.add(FragmentCategoryKey(giftCategoryItem,it))
                    }
                } else {
                    OvoGiftBoxFragment().apply {
                        val bundle = Bundle()
                        bundle.putParcelable("data", giftCategoryItem)
                        arguments = bundle
                        // The box fragment's presenter is a GiftBoxSelectListener built on this
                        // panel.
                        presenter = GiftBoxSelectListener(panel)
                    }.also{
                        newFragmentKeyList.add(FragmentCategoryKey(giftCategoryItem,it))
                    }
                }

            }
            // The offscreen limit equals the page count, so every category page stays created.
            // ViewPager2 rejects a limit of 0, which the size check avoids.
            if (newFragmentKeyList.isNotEmpty()) {
                panel.binding?.giftPanel?.giftPanelViewpager2?.offscreenPageLimit = newFragmentKeyList.size
            }
            val pagerAdapter = GiftCategoryPagerAdapter(activity, newFragmentKeyList)
            // The adapter is stored on the panel before it is attached, so the next call compares
            // against it even if attaching throws.
            panel.pagerAdapter = pagerAdapter
            // If attaching throws, the loading view is shown and the tabs are left unbound.
            try {
                panel.binding?.giftPanel?.giftPanelViewpager2?.adapter = pagerAdapter
            } catch (e: Exception) {
                panel.showCategoryLoading()
                return
            }
        }
        // Tab items come from the incoming list in both branches. They are bound only when the
        // pager view exists.
        val currentTabItems = GiftCategoryMapper.toTabItems(list)
        panel.binding?.giftPanel?.giftPanelViewpager2?.let { viewPager2 ->
            panel.binding?.giftPanel?.giftPanelTabsV2?.bind(viewPager2, currentTabItems)
        }
    }
}

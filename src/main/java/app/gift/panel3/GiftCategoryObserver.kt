/*
 * Receives each category list loaded for the gift panel.
 */
package app.gift.panel3

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import app.common.fragment.FragmentUtils
import app.chat.view.setGone
import app.chat.view.setInvisible

/**
 * 后端分类数据回调：非空则绑定，为空则隐藏分页与标签并显示错误视图
 */
class GiftCategoryObserver(private val panel: IMGiftPanelV2) : Observer<List<GiftCategoryItem>> {
    override fun onChanged(categories: List<GiftCategoryItem>) {
        // The flag is cleared before the fragment lookup. A list that arrives after the panel has
        // lost its fragment is dropped, but a new request is still allowed.
        panel.categoryRequested = false
        val fragment = FragmentUtils.findFragment(panel) ?: return
        if (categories.isEmpty()) {
            panel.viewPager?.setGone()
            panel.tabLayout?.setInvisible()
            panel.loadingView?.showError()
        } else {
            // bindCategories needs the host activity, taken from the fragment found above.
            panel.bindCategories(fragment.requireActivity(), categories)
        }
    }
}

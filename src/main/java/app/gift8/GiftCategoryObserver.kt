/*
 * Observer for the gift category list: it clears the panel's load-failed flag, then acts only once
 * loading has started and an activity is found for the panel. An empty list shows the error state;
 * a non-empty one posts a GiftPagesRefresher to rebuild the pages.
 */
package app.gift8

import androidx.lifecycle.Observer
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel

/**
 * 礼物分类数据观察者
 */
class GiftCategoryObserver(private val panel: GiftPanel) : Observer<Any?> {

    override fun onChanged(item: Any?) {
        // The cast throws if the emitted value is not a List.
        val list = item as List<*>
        panel.categoryLoadFailed = false
        if (panel.loadStarted.get()) {
            val fm = FragmentUtils.findActivity(panel)
            if (fm != null) {
                if (list.isEmpty()) {
                    panel.giftViewPager.setGone()
                    panel.tabLayout.setInvisible()
                    panel.loadingView?.showError()
                } else {
                    // If giftViewPager is null, nothing is posted.
                    panel.giftViewPager?.post(GiftPagesRefresher(panel, fm, list))
                }
            }
        }
    }
}

/*
 * Shows one IM gift category as a page of the gift panel, in an IMGiftBoxV2. In onViewCreated the
 * box is found, tagged with the category id and given a GiftBoxClickListener. The gift list is
 * then loaded through GiftListStateSyncer on an io thread, and GiftSelectionHandler handles the
 * results on the main thread. onCategorySelected runs the same load for a given item. Panel
 * callbacks either select a gift in the box or switch its giftBoxViewStatus between "gone" and
 * "visible". onGiftSelected copies download state into the matching adapter items.
 */
package club.dratenia.mgvoice.m_message.gift.panel_v2.box

import android.view.View
import app.gift.panel3.GiftBoxSelectListener
import app.gift.panel3.GiftCategoryPage
import app.gift2.resolveChannel
import app.gift5.GiftCategoryIdProvider
import app.gift5.GiftListStateSyncer
import app.gift5.GiftSelectionHandler
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IMGiftBoxFragment : BaseFragment(), GiftCategoryPage {
    @JvmField var giftBoxView: IMGiftBoxV2? = null
    /**
     * Computed once, on first use, which is the tag assignment in onViewCreated. The cast throws
     * ClassCastException if the provider returns a non-Int.
     */
    private val categoryId: Int by lazy { GiftCategoryIdProvider(this).invoke() as Int }
    var listener: GiftBoxSelectListener? = null
    /**
     * Written by GiftBoxClickListener and compared there by gift id.
     */
    var lastSelected: Pair<Int, GiftResBean>? = null
    override fun getLayoutId() = R.layout.gift_panel_item_box_viewpager2_message

    override fun onViewCreated(view: View) {
        giftBoxView = view.findViewById(R.id.gift_box)
        // IMGiftBoxV2.getGiftCategoryId reads this tag, falling back to -1. It must therefore be
        // set before the box builds its adapter or resolves its category.
        giftBoxView?.tag = categoryId

        giftBoxView?.let { giftBoxView ->
            giftBoxView.setOnGiftBoxItemClickListener(GiftBoxClickListener(this))
            // 后台加载礼物列表，主线程填充礼物盒子
            Observable.create(GiftListStateSyncer(this, getSelectedCategory()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GiftSelectionHandler(this)::invoke)
        }
    }

    override fun onTimerTick(index: Int, giftId: Long) {
        // The index is ignored; the box picks the gift by id and falls back to its default choice
        // when the id is not found.
        giftBoxView?.selectGiftById(giftId)
    }

    override fun onFrameLayoutClosed(layout: BaseTouchFrameLayout?) {
    }

    override fun onFrameLayoutCollapsed(layout: BaseTouchFrameLayout?) {
        giftBoxView?.giftBoxViewStatus = IMGiftBoxV2.GIFT_BOX_VIEW_GONE
    }

    override fun onFrameLayoutExpanded(layout: BaseTouchFrameLayout?) {
        giftBoxView?.giftBoxViewStatus = IMGiftBoxV2.GIFT_BOX_VIEW_VISIBLE
    }


    override fun onCategorySelected(item: GiftCategoryItem?) {
        Observable.create(GiftListStateSyncer(this, item))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GiftSelectionHandler(this)::invoke)
    }

    override fun onViewAction(view: View, targetCategoryId: Int, giftFrom: String) {
        // Only the page whose category id matches the target reselects its gift. Other pages
        // ignore the action.
        if (getSelectedCategory().categoryId == targetCategoryId) {// 只刷新礼物盒子
            giftBoxView?.reselectGift(giftFrom)
        }
    }

    override fun getSelectedCategory(): GiftCategoryItem {
        // 当前页面对应的礼物类别
        return resolveChannel("im").findCategory(categoryId)
    }

    override fun onCategoryAction(item: GiftCategoryItem?, position: Int, giftFrom: String) {
        // If the action is for this page's category, the box reselects its gift and is marked
        // visible. Any other category marks this box "gone", so only one page counts as visible.
        if (getSelectedCategory().isSame(item)) {
            // 如果类别没有变化，只刷新礼物盒子
            giftBoxView?.reselectGift(giftFrom)
            giftBoxView?.giftBoxViewStatus = IMGiftBoxV2.GIFT_BOX_VIEW_VISIBLE
        } else {
            giftBoxView?.giftBoxViewStatus = IMGiftBoxV2.GIFT_BOX_VIEW_GONE
        }
    }

    override fun onGiftSelected(giftResBean: GiftResBean) {
        // Invalid beans are dropped before touching the adapter.
        if (!giftResBean.isValid()) {
            return
        }
        giftBoxView?.getGiftAdapter()?.let {
            // Every item with a matching id is updated, not just the first. The fields are changed
            // in place before the item is refreshed.
            it.gifts.forEachIndexed { index, e ->
                if (e.id == giftResBean.id) {
                    e.status = giftResBean.status
                    e.subStatus = giftResBean.subStatus
                    e.downloadProgress = giftResBean.downloadProgress
                    // 改变item的底部进度条
                    if (e.status == "loading") {
                        it.refreshItemAt(index, "PAYLOADS_DOWNLOAD_PROGRESS")
                    } else {
                        it.refreshItemAt(index, "PAYLOADS_STATUS")
                    }
                }
            }
        }
    }

}

/*
 * Supplies a gift-panel page for the decoration category whose only work is tagging its root view
 * with a category id; every other page callback does nothing.
 */
package club.dratenia.mgvoice.ovo.gift.panel.decoration

import android.view.View
import app.quadelio.GiftPageContent
import app.belmelix.GiftDecorationTypeSupplier
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

class IMGiftDecorationFragment : BaseFragment(), GiftPageContent {

    /**
     * Computed on first access by GiftDecorationTypeSupplier, and that access happens in initView.
     */
    private val categoryId: Int by lazy(GiftDecorationTypeSupplier(this))

    override fun getLayoutId(): Int {
        return R.layout.ovo_gift_item_panel_decoration_viewpager2
    }

    override fun initView(fragmentRootView: View) {
        // The id is stored under key_tag_gift_category so that code holding only the root view can
        // read which category this page shows.
        fragmentRootView.setTag(R.id.key_tag_gift_category, categoryId)
    }

    override fun onTimerTick(tag: Int, timeRemaining: Long) = Unit

    override fun onFrameLayoutClosed(frameLayout: BaseTouchFrameLayout?) = Unit

    override fun onGiftSelected(giftResBean: GiftResBean) = Unit

    override fun onCategorySelected(item: GiftCategoryItem?) = Unit

    override fun onCategoryAction(item: GiftCategoryItem?, type: Int, eventData: String) = Unit

    override fun onViewAction(byView: View, action: Int, eventData: String) = Unit

    /**
     * Builds a new decoration category on each call instead of tracking any selection.
     */
    override fun getSelectedCategory(): GiftCategoryItem {
        return GiftCategoryItem.createDecorationCategory()
    }

    override fun onFrameLayoutCollapsed(frameLayout: BaseTouchFrameLayout?) = Unit

    override fun onFrameLayoutExpanded(frameLayout: BaseTouchFrameLayout?) = Unit
}

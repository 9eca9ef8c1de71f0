/*
 * A gift-panel page that only inflates its layout and tags its root view with a decoration
 * category id. All of its frame-layout, timer, selection and action callbacks are empty, so none
 * of them does anything. It reports a freshly created decoration category as the selected one.
 */
package club.dratenia.mgvoice.m_message.gift.panel_v2.decoration

import android.view.View
import app.gift.decoration.GiftDecorationTypeProvider
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import app.gift.panel3.GiftCategoryPage

class IMGiftDecorationFragment : BaseFragment(), GiftCategoryPage {
    override fun getLayoutId(): Int {
        return R.layout.gift_item_panel_decoration_viewpager2
    }

    override fun onFrameLayoutClosed(touchFrameLayout: BaseTouchFrameLayout?) {

    }

    /**
     * Computed once, on first access in initView, by invoking a GiftDecorationTypeProvider built
     * with this fragment, and the result is cast to Int.
     */
    private val categoryId: Int by lazy {
        GiftDecorationTypeProvider(this).invoke() as Int
    }

    override fun initView(view: View) {
        // Stores the category id on the root view under the category tag key, so code that holds
        // only the view can read it.
        view.setTag(R.id.key_tag_gift_category, categoryId)
    }

    override fun onFrameLayoutExpanded(touchFrameLayout: BaseTouchFrameLayout?) {
    }

    override fun onFrameLayoutCollapsed(touchFrameLayout: BaseTouchFrameLayout?) {
    }

    override fun getSelectedCategory(): GiftCategoryItem {
        // A new decoration category object is created on every call.
        return GiftCategoryItem.createDecorationCategory()
    }

    override fun onCategorySelected(categoryItem: GiftCategoryItem?) {
    }

    override fun onGiftSelected(giftResBean: GiftResBean) {
    }

    override fun onTimerTick(time: Int, count: Long) {

    }

    override fun onViewAction(view: View, position: Int, giftFrom: String) {

    }

    override fun onCategoryAction(category: GiftCategoryItem?, categoryIndex: Int, giftFrom: String) {
    }
}

/*
 * Acts as the decoration tab of the gift panel. It inflates a fixed ViewPager2 layout, tags its
 * root view with the category id from its arguments, and always reports a decoration category as
 * its selected category. The selection, action, frame-layout, timer-tick and gift-selection
 * callbacks have empty bodies, so calling them changes nothing here. The room manager context is
 * the hosting activity.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.decoration

import android.view.View
import androidx.fragment.app.FragmentActivity
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.BaseTouchFrameLayout
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import app.gift8.GiftCategoryPage
import torririx.RoomManagerContextProvider

class GiftDecorationFragment : BaseFragment(),
    GiftCategoryPage,
    RoomManagerContextProvider {
    override fun getLayoutId(): Int {
        return R.layout.gift_item_panel_decoration_viewpager2
    }

    /**
     * Fragment.activity is null before the fragment is attached and after it is detached, so
     * callers get null then.
     */
    override fun getRoomManagerContext(): FragmentActivity? = activity

    /**
     * Lazy, so the arguments are read on first access only. Missing arguments or a missing key
     * both yield 0.
     */
    private val categoryId: Int by lazy { arguments?.getInt("category_id") ?: 0 }

    override fun initView(view: View) {
        // The id is stored on the root view under key_tag_gift_category, so the category can be
        // read back from the view alone.
        view.setTag(R.id.key_tag_gift_category, categoryId)
    }

    override fun onCategorySelected(giftCategoryItem: GiftCategoryItem?) {
    }

    override fun onCategoryAction(
        categoryItem: GiftCategoryItem?,
        selectedReceiverCount: Int,
        giftFrom: String
    ) {
    }

    override fun onViewAction(
        view: View?,
        count: Int,
        giftFrom: String
    ) {

    }

    override fun getSelectedCategory(): GiftCategoryItem {
        return GiftCategoryItem.createDecorationCategory()
    }

    override fun onFrameLayoutCollapsed(rootLayout: BaseTouchFrameLayout?) {
    }

    override fun onFrameLayoutClosed(rootLayout: BaseTouchFrameLayout?) {
    }

    override fun onFrameLayoutExpanded(rootLayout: BaseTouchFrameLayout?) {
    }

    override fun onTimerTick(time: Int, buttonId: Long) {
    }

    override fun onGiftSelected(giftResBean: GiftResBean) {
    }

}

/*
 * Loads page 1 of the user's goods with a loading indicator and passes the returned objects to
 * MyGoodsManager. It then fills the vpMyGoods pager with one fragment per category, sets up the
 * tab strip with matching titles, and opens the requested category's tab. The pager step runs even
 * after a failed request, so it works from whatever MyGoodsManager already holds. With no category
 * types, six fixed categories are used; otherwise the order of categoryTypes sets the order of the
 * pages. Page changes are passed on to the fragments through TabPageChangeListener.
 */
package app.store.dialogs

import androidx.fragment.app.Fragment
import app.chat.view.logDebug
import app.common.TabPageChangeListener
import app.common.setupDefaultTabs
import app.common.withHttpResultContext
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.model.StoreMyGoods
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment
import club.dratenia.mgvoice.store.my.StoreMyGoodsActivity
import store.goods.MyGoodsManager
import app.store.listing.FragmentListPagerAdapter
import store.net.suspend.MyGoodsListContinuation

suspend fun StoreMyGoodsActivity.myGoodsInitData() {
    showLoading()
    val result = withHttpResultContext(MyGoodsListContinuation(1))
    // The indicator is hidden before the result is checked, so it goes away on both success and
    // failure.
    dismissLoading()
    if (result.isSuccessFulAndDataNotNull()) {
        MyGoodsManager.updateCategories(result.data?.objects)
    } else {
        logDebug(result.errMsg)
    }
    //结束网络请求，更新 Fragment 数据
    if (binding?.vpMyGoods != null) {
        val fragments = java.util.ArrayList<StoreBaseMyGoodsFragment>()

        val categoryTypes = MyGoodsManager.categoryTypes
        // Fallback pages run avatar box, room theme, vehicle, chat box, enter effect, others. This
        // is not the order they are created in, but it is the order of the fallback titles below,
        // so tabs and pages line up.
        if (categoryTypes.isEmpty()) {
            val avatarBoxFragment = StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(MyGoodsManager.avatarBoxGoods)
            val roomThemeFragment = StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(MyGoodsManager.roomThemeGoods)
            val chatBoxFragment = StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(MyGoodsManager.chatBoxGoods)
            val enterEffectFragment = StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(MyGoodsManager.enterEffectGoods)
            val vehicleFragment = StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(MyGoodsManager.vehicleGoods)
            val roomOthersFragment = StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(MyGoodsManager.roomOthersGoods)

            fragments.add(avatarBoxFragment)
            fragments.add(roomThemeFragment)
            fragments.add(vehicleFragment)
            fragments.add(chatBoxFragment)
            fragments.add(enterEffectFragment)
            fragments.add(roomOthersFragment)
        } else {
            val categories = ArrayList<StoreMyGoods>()
            // A type not matched here adds no page. data_card appears only on this path, never
            // among the fallback pages.
            for (type in categoryTypes) {
                when (type) {
                    "avatar_box" -> categories.add(MyGoodsManager.avatarBoxGoods)
                    "room_theme" -> categories.add(MyGoodsManager.roomThemeGoods)
                    "vehicle" -> categories.add(MyGoodsManager.vehicleGoods)
                    "chat_box" -> categories.add(MyGoodsManager.chatBoxGoods)
                    "enter_effect" -> categories.add(MyGoodsManager.enterEffectGoods)
                    "others" -> categories.add(MyGoodsManager.roomOthersGoods)
                    "data_card" -> categories.add(MyGoodsManager.dataCardGoods)
                }
            }
            for (category in categories) {
                fragments.add(StoreBaseMyGoodsFragment.GoodsFragmentFactory.createFragment(category))
            }
        }

        val adapter = FragmentListPagerAdapter(this, fragments)
        binding?.vpMyGoods?.adapter = adapter

        // When categoryTitles is empty, the same six titles are used in the same order as the
        // fallback pages.
        binding?.tabMyGoods?.setupDefaultTabs(
                binding!!.vpMyGoods,
                if (MyGoodsManager.categoryTitles.isEmpty()) listOf(
                        MyGoodsManager.avatarBoxGoods.categoryTitle,
                        MyGoodsManager.roomThemeGoods.categoryTitle,
                        MyGoodsManager.vehicleGoods.categoryTitle,
                        MyGoodsManager.chatBoxGoods.categoryTitle,
                        MyGoodsManager.enterEffectGoods.categoryTitle,
                        MyGoodsManager.roomOthersGoods.categoryTitle
                ) else MyGoodsManager.categoryTitles.toList(),
                R.color.colorWhite,
                R.color.transparent_60_percent_white
        )

        binding?.vpMyGoods?.run {
            // Opens the tab whose category type matches the requested one, otherwise the first tab
            val categoryType = mCategoryType
            var currentFragmentIndex = 0
            if (!categoryType.isNullOrBlank()) {
                // The tab index is the position of mCategoryType in getCategoryTypes. For example,
                // with types room_theme, vehicle and mCategoryType vehicle, the index is 1. A
                // blank or unmatched type keeps index 0.
                val size = MyGoodsManager.getCategoryTypes().size
                for (i in 0 until size) {
                    if (MyGoodsManager.getCategoryTypes()[i] == categoryType) {
                        currentFragmentIndex = i
                        break
                    }
                }
            }
            // false makes the switch without a smooth-scroll animation.
            setCurrentItem(currentFragmentIndex, false)

            // The callback is registered after the initial page is set.
            registerOnPageChangeCallback(TabPageChangeListener(fragments))
        }
    }
}

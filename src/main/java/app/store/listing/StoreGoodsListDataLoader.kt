/*
 * Runs as a suspend function on a coroutine scope to fill the goods list screen. It shows loading,
 * requests the store type list, and on success builds one pager fragment per returned entry,
 * installs them with tab titles and colours, and picks the starting tab. On failure it shows the
 * error message in the loading layout. Loading is dismissed after either branch.
 */
package app.store.listing

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

import app.common.setupDefaultTabs
import app.common.withHttpResultContext

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.list.StoreGoodsListActivity
import club.dratenia.mgvoice.store.list.StoreGoodsListAvatarBoxFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListChatBubbleBoxFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListEnterEffectFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListRoomLockFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListRoomThemeFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListRoomVehicleFragment

import store.net.suspend.StoreTypeListContinuation

class StoreGoodsListDataLoader(
    private val activity: StoreGoodsListActivity,
    private val storeType: String?,
    private val categoryId: Int?
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()

        // A null category id is sent as 0.
        val result = withHttpResultContext(
            StoreTypeListContinuation(
                storeType,
                categoryId ?: 0
            )
        )

        if (result.isSuccessFulAndDataNotNull()) {
            activity.binding?.loadingLayout?.hide()

            val data = result.data
            if (data != null) {
                val fragmentList = arrayListOf<Fragment>()
                // Each fragment takes the activity's category id, type and title. Only
                // currencyType comes from the entry, so every fragment in one load is of the same
                // class.
                data.list?.forEach { goods ->
                    val categoryId = activity.mCategoryId
                    val categoryType = activity.mCategoryType ?: ""
                    val categoryTitle = activity.mCategoryTitle ?: ""
                    val currencyType = goods.currencyType ?: ""
                    
                    // An unknown or empty category type falls back to the avatar box fragment.
                    val fragment = when (categoryType) {
                        "room_lock" -> StoreGoodsListRoomLockFragment()
                        "enter_effect" -> StoreGoodsListEnterEffectFragment()
                        "avatar_box" -> StoreGoodsListAvatarBoxFragment()
                        "vehicle" -> StoreGoodsListRoomVehicleFragment()
                        "room_theme" -> StoreGoodsListRoomThemeFragment()
                        "chat_box" -> StoreGoodsListChatBubbleBoxFragment()
                        else -> StoreGoodsListAvatarBoxFragment()
                    }
                    
                    // The fragment reads these keys; a null category id is stored as 0.
                    fragment.arguments = bundleOf(
                        "category_type" to categoryType,
                        "category_id" to (categoryId ?: 0),
                        "category_title" to categoryTitle,
                        "currency_type" to currencyType
                    )
                    fragmentList.add(fragment)
                }

                val adapter = FragmentListPagerAdapter(activity, fragmentList)
                activity.binding?.vpGoodsPager?.adapter = adapter

                activity.binding?.vpGoodsPager?.let { viewPager ->
                    activity.binding?.tabGoods?.setupDefaultTabs(
                        pager = viewPager,
                        tabTitles = if (data.size() < 2) {
                            // With fewer than two entries, the tab bar shows one title, the
                            // activity's category title, instead of the titles from the response.
                            mutableListOf(activity.mCategoryTitle ?: "")
                        } else {
                            data.titles
                        },
                        selectedTextColorRes = if (activity.needsDefaultStatusBar()) {
                            R.color.primaryText
                        } else {
                            R.color.colorWhite
                        },
                        unselectedTextColorRes = if (activity.needsDefaultStatusBar()) {
                            R.color.primaryText
                        } else {
                            R.color.transparent_60_percent_white
                        }
                    )
                }

                // With no requested page, or with no entries, the pager opens on the first tab
                // without animation.
                if (activity.page.isNullOrEmpty() || data.size() <= 0) {
                    activity.binding?.vpGoodsPager?.setCurrentItem(0, false)
                } else {
                    // Open the last tab whose currency type matches the requested page.
                    var index = 0
                    // Keeps the last match. For currency types [A, B, B] and page B, index ends at
                    // 2. With no match it stays 0.
                    for (i in 0 until data.size()) {
                        if (activity.page == data.list?.get(i)?.currencyType) {
                            // Only indices that have a built fragment are accepted, so the pager
                            // is never asked for a page it lacks.
                            if (i in 0 until fragmentList.size) {
                                index = i
                            }
                        }
                    }
                    activity.binding?.vpGoodsPager?.setCurrentItem(index, false)
                }
            }
        } else {
            // A failed or empty response leaves the pager unchanged.
            activity.binding?.loadingLayout?.showError(result.errMsg)
        }
        // Runs after both branches, so the loading started above is always dismissed unless the
        // request throws.
        activity.dismissLoading()
    }
}

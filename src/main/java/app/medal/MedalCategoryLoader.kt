/*
 * Fetches the medal category list and builds the medal screen from it. Category titles become tab
 * titles. Each category gets a MyMedalListFragment whose arguments carry the category id and whose
 * item clicks go to MedalBeanChosenHandler. The fragments are appended to the activity's list
 * before the pager adapter is created and the tabs are bound to the pager. When the request fails
 * or returns no data, nothing on the screen changes.
 */
package app.medal

import android.os.Bundle
import app.api.getMedalCategoryList
import app.common.withHttpResultContext
import app.common.setupIndicatorTabs
import app.image.DpConverter as DimensionUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RspMedalCategoryList
import club.dratenia.mgvoice.m_userhome.badge.MyMedalActivity
import club.dratenia.mgvoice.m_userhome.badge.MyMedalListFragment

suspend fun loadMedalCategories(activity: MyMedalActivity) {
    val categoryResponse = withHttpResultContext { getMedalCategoryList() }
    if (categoryResponse.isSuccessFulAndDataNotNull()) {
        activity.categories = (categoryResponse.data as RspMedalCategoryList).categoryList

        val tabTitles: MutableList<String> = ArrayList()
        // Titles and fragments are built in two passes over the same list, so tab i corresponds to
        // fragment i.
        if (activity.categories != null) {
            for (item in activity.categories!!) {
                tabTitles.add(item.title)
            }
        }

        if (activity.categories != null) {
            for (category in activity.categories!!) {
                val categoryId = category.id
                val fragment = MyMedalListFragment()
                val bundle = Bundle()
                bundle.putInt("key_category_id", categoryId)
                fragment.arguments = bundle
                fragment.itemClickListener = MedalBeanChosenHandler(activity)
                activity.fragments.add(fragment)
            }
        }

        val medalPagerAdapter = MyMedalPagerAdapter(activity)
        activity.viewPager?.adapter = medalPagerAdapter
        activity.tabLayout?.let {
            // The text size arguments receive pixel values from dp2px(16), not resource ids.
            it.setupIndicatorTabs(
                viewPager = activity.viewPager!!,
                tabTitles = tabTitles,
                selectedTextColorRes = R.color.color_E69509,
                unselectedTextColorRes = R.color.transparent_40_percent_white,
                selectedTabTextSizeRes = DimensionUtils.dp2px(16),
                unselectedTabTextSizeRes = DimensionUtils.dp2px(16),
                showIndicator = true,
                indicatorResId = R.drawable.shape_medal_indicator)
        }
    }
}

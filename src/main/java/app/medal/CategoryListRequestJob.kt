/*
 * Loads the medal categories and turns each category into a MedalListFragment that carries the
 * category's id. It then attaches a pager adapter over those fragments and binds the tab layout
 * with the category titles. Titles and fragments are built from the same list in the same order,
 * so tab i always labels fragment i.
 */
package app.medal

import android.os.Bundle
import androidx.lifecycle.whenCreated
import app.api.getMedalCategoryList
import app.common.setupIndicatorTabs
import app.common.withHttpResultContext
import app.image.DpConverter as DimensionUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.RspMedalCategoryList
import club.dratenia.mgvoice.m_userhome.badge.BadgeListActivity
import club.dratenia.mgvoice.m_userhome.badge.MedalListFragment

suspend fun BadgeListActivity.requestCategoryList() {
  // whenCreated suspends this block until the activity's lifecycle is at least CREATED, and it
  // runs only while that holds.
  whenCreated {
      val result = withHttpResultContext { getMedalCategoryList() } as CoroutineHttpResult<*>
      if (result.isSuccessFulAndDataNotNull()) {
        val categories = (result.data as RspMedalCategoryList).categoryList
        val titles = ArrayList<String>()
        categories?.forEach { titles.add(it.title) }
        // The fragment reads its category through "key_category_id". A null category list adds no
        // fragments and no titles.
        categories?.forEach {
          val fragment = MedalListFragment()
          fragment.arguments = Bundle().apply { putInt("key_category_id", it.id) }
          medalFragments.add(fragment)
        }
        val pagerAdapter = BadgeListPagerAdapter(this@requestCategoryList)
        viewPager?.adapter = pagerAdapter
        tabLayout?.apply {
          setupIndicatorTabs(
              viewPager!!,
              titles,
              R.color.color_E69509,
              R.color.transparent_40_percent_white,
              DimensionUtils.dp2px(16),
              DimensionUtils.dp2px(16),
              true,
              R.drawable.shape_medal_indicator
          )
        }
      }
    }
}

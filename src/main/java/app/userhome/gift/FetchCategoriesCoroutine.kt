/*
 * Loads welcome-gift categories for the activity's type and rebuilds the goods pager from them.
 * Each category either reuses its cached fragment from categoryFragmentMap, with its adapter data
 * refreshed, or gets a new fragment that is then cached. categoryFragments is rebuilt in server
 * order. The pager adapter is created on the first load and only notified on later loads, and the
 * tab strip is then set up again with colours chosen by type and adminIdentify. A failed response
 * is only logged.
 */
package app.userhome.gift

import app.chat.view.logDebug
import app.common.FragmentListPagerAdapter
import app.common.setupIndicatorTabs
import app.common.withHttpResultContext
import app.net.getWelcomeGiftListCoroutine
import app.room.mic2.ViewPagerAnimationRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.WelcomeGoodsCategoryItem
import club.dratenia.mgvoice.core.model.WelcomeGoodsItem
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftCategoryFragment
import app.image.DpConverter as DensityUtils

suspend fun fetchCategories(activity: GiveWelcomeGiftActivity) {
    val response = withHttpResultContext { getWelcomeGiftListCoroutine(activity.type) }
    if (response.isSuccessFulAndDataNotNull()) {

        val listBeanResponse = response.data as ListBeanResponse<WelcomeGoodsCategoryItem>?

        val list = listBeanResponse?.objects
        val fragmentMap = activity.categoryFragmentMap
        val titles = mutableListOf<String>()
        // Clearing first leaves categoryFragments holding only this response's categories, while
        // fragmentMap keeps every fragment created so far, keyed by category name; a category name
        // repeated in one response adds the same fragment twice.
        activity.categoryFragments.clear()
        list?.forEach {
            titles.add(it.category)
            val goodsItems = ArrayList<WelcomeGoodsItem>()
            // A null or empty data list gives the category an empty goods list; the category is
            // still kept.
            if (!it.data.isNullOrEmpty()) {
                goodsItems.addAll(it.data!!)
            }
            if (fragmentMap.containsKey(it.category)) {
                val fragment = fragmentMap[it.category]!! as GiveWelcomeGiftCategoryFragment
                fragment.goodsAdapter?.setNewData(goodsItems.toMutableList<WelcomeGoodsItem?>())
                activity.categoryFragments.add(fragment)
            } else {
                val category = it.category
                val fragment = GiveWelcomeGiftCategoryFragment.newInstance(activity.type, category, goodsItems)
                fragmentMap.put(it.category, fragment)
                activity.categoryFragments.add(fragment)
            }
        }

        if (activity.presenter == null) {
            val presenter = FragmentListPagerAdapter(activity, activity.categoryFragments)
            activity.presenter = presenter
            activity.binding?.vpGoods?.adapter = presenter
        } else {
            // The current page index is captured before notifyDataSetChanged and passed to
            // ViewPagerAnimationRunnable, which is posted so it runs after the pager has handled
            // the change.
            val index = activity.binding?.vpGoods?.currentItem
            activity.presenter!!.notifyDataSetChanged()
            activity.binding?.vpGoods?.post(
                ViewPagerAnimationRunnable(index, activity, 1)
            )
        }


        // The normal colour is color_FFE495 for type 1 and color_FF9A00 otherwise; the selected
        // colour is color_BA9854 only when type is 1 and adminIdentify is 1. For example, type 2
        // gives color_FF9A00 with color_99.
        val normalIndicatorRes = if(activity.type == 1) R.color.color_FFE495 else R.color.color_FF9A00

        val selectedIndicatorIndicatorRes = if(activity.type == 1){
            if(activity.adminIdentify == 1){
                R.color.color_BA9854
            }else{
                R.color.color_99
            }
        }else{
            R.color.color_99
        }

        // The tabs are set up only when the binding and its pager exist, with 18dp and 16dp passed
        // as sizes and an indicator drawable that matches the type.
        activity.binding?.vpGoods?.takeIf { activity.binding != null }?.let {
            activity.binding?.tlGoods?.setupIndicatorTabs(
                activity.binding!!.vpGoods,
                titles,
                normalIndicatorRes,
                selectedIndicatorIndicatorRes
                , DensityUtils.dpToPx(18)
                , DensityUtils.dpToPx(16), showIndicator = true
                , indicatorResId = if(activity.type == 1) R.drawable.bg_ffe495_tab_indicator else R.drawable.bg_ff9a00_tab_indicator
            )
        }

    } else {
        logDebug(response.errMsg)
    }
}

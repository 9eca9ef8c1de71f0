/*
 * Loads the wealth-level data over HTTP and rebuilds the fragment's row list. A progress state
 * shows while the request runs. A failed or empty response shows its error and leaves the list
 * untouched. Success hides the loader and replaces all rows in this order: card, medal title, one
 * medal per range, custom section, then upgrade section.
 */
package club.dratenia.mgvoice.m_userhome.wealth

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.api.levelWealthInfo

import club.dratenia.mgvoice.R

internal suspend fun WealthFragment.fetchWealthData() {
    loadingLayout?.showProgress()
    val response = withHttpResultContext {
        levelWealthInfo()
    }
    if (!response.isSuccessFulAndDataNotNull()) {
        loadingLayout?.showError(response.errMsg)
        return
    }
    loadingLayout?.hide()
    val data = response.data
    val list = ArrayList<WealthItem>()
    list.add(WealthItem.WealthCard(data?.myLevelInfo))
    val meida_title = ResourceHelper.getStr(R.string.user_wealth_medal_title)
    list.add(WealthItem.WealthTitle(meida_title))
    data?.levelRangeList?.forEach {
        list.add(WealthItem.WealthMedal(it))
    }

    val custom_title = ResourceHelper.getStr(R.string.user_wealth_custom_title)
    list.add(WealthItem.WealthCustom(custom_title, data?.levelCustomDesc))

    val up_way_title = ResourceHelper.getStr(R.string.user_wealth_up_title)
    list.add(WealthItem.WealthUp(up_way_title, data?.levelUpWayDesc, data?.levelRatioDesc))
    // Replacing the data wholesale means a retry never stacks rows on top of earlier ones.
    adapter.setNewData(list)
}

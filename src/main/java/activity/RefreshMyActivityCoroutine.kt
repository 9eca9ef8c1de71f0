/*
 * Loads the user's activities and flattens them into one list for ActivityMineFragment. Sections
 * are appended in a fixed order: checking, partying, coming, ending, rejected. The first entry of
 * each non-empty section gets local_show_tag set, which marks where that section starts. On
 * failure the fragment shows its retry view and ends load-more instead.
 */
package activity

import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.m_room.subscribe.ActivityMineFragment
import app.common.withHttpResultContext
import app.net.getMineActivity

internal suspend fun refreshMyActivity(fragment: ActivityMineFragment) {
    val result = getMineActivity()
    val commonRequestParamStaticDataList = ArrayList<FullPartyBean>()
    // The data fields are still read with safe calls because their declared types stay nullable
    // after this check.
    if (result.isSuccessFulAndDataNotNull()) {
        // The first item of each non-empty section gets its tag shown
        if (result.data?.checking?.isNotEmpty() == true) {
            result.data?.checking?.get(0)?.local_show_tag = true
            commonRequestParamStaticDataList.addAll(result.data?.checking ?: ArrayList())
        }
        if (result.data?.partying?.isNotEmpty() == true) {
            result.data?.partying?.get(0)?.local_show_tag = true
            commonRequestParamStaticDataList.addAll(result.data?.partying ?: ArrayList())
        }
        if (result.data?.coming?.isNotEmpty() == true) {
            result.data?.coming?.get(0)?.local_show_tag = true
            commonRequestParamStaticDataList.addAll(result.data?.coming ?: ArrayList())
        }
        if (result.data?.ending?.isNotEmpty() == true) {
            result.data?.ending?.get(0)?.local_show_tag = true
            commonRequestParamStaticDataList.addAll(result.data?.ending ?: ArrayList())
        }
        if (result.data?.rejected?.isNotEmpty() == true) {
            result.data?.rejected?.get(0)?.local_show_tag = true
            commonRequestParamStaticDataList.addAll(result.data?.rejected ?: ArrayList())
        }
        // Positions follow the append order. For example, 2 checking entries and 1 coming entry
        // give 3 items, with the tag set on positions 0 and 2.
        fragment.onDataLoaded(true, commonRequestParamStaticDataList, false)
    } else {
        result.exception
        // On failure the list is left untouched, and loadMoreEnd stops the adapter from asking for
        // further pages.
        fragment.emptyView?.showRetry()
        fragment.refreshRecyclerView?.setRefreshing(false)
        fragment.adapter.loadMoreEnd()
    }
    // This runs on both paths, so the refresh spinner stops once the request has finished.
    fragment.refreshRecyclerView?.setRefreshing(false)
}

/*
 * Loads the first page of medals for one category into the fragment's list. The refresh indicator
 * is stopped first, whatever the outcome. A non-empty result hides the empty view and replaces the
 * adapter data. An empty list, a failed request or missing data hides the list and shows the empty
 * state instead.
 */
package app.medal

import android.view.View
import app.api.getMedalList
import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.m_userhome.badge.MyMedalListFragment

suspend fun fetchMedalList(categoryId: Int, myMedalListFragment: MyMedalListFragment) {
    val medalResponse = withHttpResultContext { getMedalList(categoryId, 1) }
    myMedalListFragment.refreshRecyclerView?.setRefreshing(false)
    if (medalResponse.isSuccessFulAndDataNotNull()) {
        // A null objects list is treated as an empty one.
        val medals = (medalResponse.data as ListBeanResponse<MedalBean>).objects ?: arrayListOf()
        if (medals.isNotEmpty()) {
            myMedalListFragment.emptyView?.visibility = View.GONE
            myMedalListFragment.refreshRecyclerView?.visibility = View.VISIBLE
            myMedalListFragment.adapter?.setNewData(medals)
        } else {
            myMedalListFragment.refreshRecyclerView?.visibility = View.GONE
            MyMedalListFragment.showEmpty(myMedalListFragment)
        }
    } else {
        myMedalListFragment.refreshRecyclerView?.visibility = View.GONE
        MyMedalListFragment.showEmpty(myMedalListFragment)
    }
}

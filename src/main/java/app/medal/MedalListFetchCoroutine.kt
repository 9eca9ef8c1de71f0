/*
 * Loads a user's medal list into the fragment. The spinner stops whatever the outcome. The list is
 * shown only when the call succeeds and returns entries; a failure or an empty list hides the list
 * and shows the empty state instead.
 */
package app.medal

import android.view.View
import app.api.getMedalList
import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.m_userhome.badge.MedalListFragment

internal suspend fun MedalListFragment.fetchData(uid: Int) {
    val httpResult = withHttpResultContext { getMedalList(uid, 0) } as CoroutineHttpResult
    val recyclerView = recyclerView
    recyclerView?.setRefreshing(false)
    if (httpResult.isSuccessFulAndDataNotNull()) {
        // A null objects list becomes an empty list, so it goes to the empty-state branch rather
        // than failing.
        val dataList = (httpResult.data!! as ListBeanResponse<MedalBean>).objects.orEmpty()
        if (dataList.isNotEmpty()) {
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            adapter?.setNewData(dataList)
        } else {
            recyclerView?.visibility = View.GONE
            with(MedalListFragment) { this@fetchData.showEmptyState() }
        }
    } else {
        recyclerView?.visibility = View.GONE
        with(MedalListFragment) { this@fetchData.showEmptyState() }
    }
}
